// Stand-in for the player widget's VideoListeners, written from this app's calls; not the
// library's code. Same listeners as player.PlayerCallbacks, under this name, plus buffering.
package com.kb.widget.listener;

import com.kb.widget.player.PlayerCallbacks;

public class VideoListeners {
    public interface OnTimeChangeListener extends PlayerCallbacks.OnTimeChangeListener {
    }

    public interface OnPlayStateChangeListener extends PlayerCallbacks.OnPlayStateChangeListener {
    }

    /** How much of the video is loaded, in percent. */
    public interface OnBufferingRateUpdateListener {
        void onBufferingRateUpdate(int percent);
    }
}

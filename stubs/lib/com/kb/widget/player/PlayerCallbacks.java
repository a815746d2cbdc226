// Stand-in for the player widget's PlayerCallbacks, written from this app's calls; not the
// library's code. Its two listener types are the ones IjkVideoView takes;
// listener.PlayerListeners and listener.VideoListeners extend them.
package com.kb.widget.player;

public class PlayerCallbacks {
    /** Called about once a second while the video plays, and on seeks. */
    public interface OnTimeChangeListener {
        void timeChange();
    }

    /**
     * The play state: 0 idle (nothing loaded, stopped or finished), 1 preparing, 2 playing,
     * 3 paused.
     */
    public interface OnPlayStateChangeListener {
        void playStateChange(int state);
    }
}

// Stand-in for the player widget's PlayerListeners, written from this app's calls; not the
// library's code. Same listeners as player.PlayerCallbacks, under this name.
package com.kb.widget.listener;

import com.kb.widget.player.PlayerCallbacks;

public class PlayerListeners {
    public interface OnTimeChangeListener extends PlayerCallbacks.OnTimeChangeListener {
    }

    public interface OnPlayStateChangeListener extends PlayerCallbacks.OnPlayStateChangeListener {
    }
}

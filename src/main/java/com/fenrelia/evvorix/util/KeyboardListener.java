package com.fenrelia.evvorix.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity: the keyboard is taken as open
 * while it covers more than a quarter of the window.
 */
public class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean isShown, int height);
    }

    private final View rootView;
    private OnKeyboardStateListener listener;
    private boolean shown;

    public KeyboardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // The height from the bottom of the visible frame to the bottom of the decor view. With a
        // 1920 px view, the keyboard counts as shown above 480 px.
        int height = rootView.getHeight() - visible.bottom;
        boolean nowShown = height > rootView.getHeight() / 4;
        // Only changes are reported. shown starts false, so nothing is reported until the keyboard
        // first opens.
        if (nowShown != shown) {
            shown = nowShown;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown, height);
            }
        }
    }
}

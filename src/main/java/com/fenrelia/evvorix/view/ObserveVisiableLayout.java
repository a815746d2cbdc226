/*
 * RelativeLayout that reports each setVisibility call to one optional listener, after the change
 * is applied, passing on the same VISIBLE, INVISIBLE or GONE value.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @className: ObserveVisiableLayout
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 可观察状态变化的控件
 */
public class ObserveVisiableLayout extends RelativeLayout {

    /**
     * Holds a single listener; setting a new one replaces the old one.
     */
    private OnVisibleChangedListener onVisibleChangedListener;

    public ObserveVisiableLayout(Context context) {
        this(context, null);
    }

    public ObserveVisiableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObserveVisiableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnVisibleChangedListener(OnVisibleChangedListener onVisibleChangedListener) {
        this.onVisibleChangedListener = onVisibleChangedListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Fires on every call, even when the value equals the current visibility, and does not
        // fire when a parent's visibility hides this view.
        if (onVisibleChangedListener != null)
            onVisibleChangedListener.onVisibleChanged(visibility);
    }

    public interface OnVisibleChangedListener {
        void onVisibleChanged(int visible);
    }
}

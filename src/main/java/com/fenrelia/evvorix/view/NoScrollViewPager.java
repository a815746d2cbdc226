/*
 * ViewPager that ignores swipe gestures unless setScrollable(true) is called, so pages change only
 * through code such as setCurrentItem.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @className: NoScrollViewPager
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 不可滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager does not react to swipes.
     */
    private boolean isScrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the short-circuit never reaches the parent, so ViewPager never
        // starts tracking a drag and touches go to the page content.
        return isScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return isScrollable && super.onTouchEvent(ev);
    }

    /**
     * 设置是否滑动
     *
     * @param isScrollable
     */
    public void setScrollable(boolean isScrollable) {
        this.isScrollable = isScrollable;
    }
}

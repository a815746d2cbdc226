/*
 * Floating action button behavior that joins only vertical nested scrolls and toggles the button
 * by scroll direction: scrolling toward the end of the content shows it, scrolling back hides it.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScaleUpShowBehavior extends FloatingActionButton.Behavior {

    public ScaleUpShowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Exactly one of the two deltas must be non-zero. Example: dyConsumed 12 with dyUnconsumed
        // 0 shows the button; 0 with -5 hides it; 8 with 4 leaves it as it is.
        if (dyConsumed > 0 && dyUnconsumed == 0 || dyConsumed == 0 && dyUnconsumed > 0) {
            if (child.getVisibility() != View.VISIBLE) {
                child.show();
            }
        } else if (dyConsumed < 0 && dyUnconsumed == 0 || dyConsumed == 0 && dyUnconsumed < 0) {
            if (child.getVisibility() != View.GONE) {
                child.hide();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Uses equality rather than a mask test, so a scroll that reports both axes is not joined.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }
}

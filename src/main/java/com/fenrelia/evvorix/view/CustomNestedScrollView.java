/*
 * Adds nothing to NestedScrollView; both constructors pass straight through, the attribute one
 * serving layout inflation.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scrolling container of the mine page.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

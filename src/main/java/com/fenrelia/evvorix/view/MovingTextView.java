/*
 * TextView that always reports itself as selected, which lets a marquee ellipsize keep scrolling
 * without the view having focus.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MovingTextView extends TextView {
    public MovingTextView(Context context) {
        super(context);
    }

    public MovingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isSelected() {
        return true;
    }
}

/*
 * TextView whose three constructors mirror the platform ones and each call loadTypeface after the
 * super call; since that method is empty, the view draws exactly as a plain TextView.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SCCustomTextView extends TextView {
    public SCCustomTextView(Context context) {
        super(context);
        loadTypeface();
    }

    public SCCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public SCCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    // no custom typeface is applied
    private void loadTypeface() {
    }
}

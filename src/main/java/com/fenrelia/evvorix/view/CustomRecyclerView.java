package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView of the column pages that tells how far its content is scrolled down (0 at the top).
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTotalScrollY() {
        // This delegates to the layout manager's offset, in pixels. Without a layout manager it is
        // 0.
        return computeVerticalScrollOffset();
    }
}

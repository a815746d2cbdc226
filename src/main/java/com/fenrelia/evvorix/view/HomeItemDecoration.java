/*
 * Adds vertical spacing to RecyclerView items: a bottom gap for every item, plus a top gap for the
 * first size items. With skipFirst set, only items after position 0 get a gap, and only at the
 * bottom.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSize = 0;
    private int topSize = 0;
    private int size = 0;
    private boolean skipFirst = false; //是否忽略第一个item

    public HomeItemDecoration(int bottom, int topSize) {
        this.bottomSize = bottom;
        // The second argument is stored as the count of leading items; topSize stays 0, so those
        // items get no top gap.
        this.size = topSize;
    }

    public HomeItemDecoration(int bottom, int top, int topSize) {
        this.bottomSize = bottom;
        this.topSize = top;
        this.size = topSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // Views with no layout position (-1) get no offsets.
        if (pos != -1) {
            if (skipFirst) {
                if (pos != 0) {
                    outRect.bottom = bottomSize;
                }
            } else {
                // Example: (10, 8, 2) gives positions 0 and 1 a top of 8, and every item a bottom
                // of 10.
                if (pos < size) {
                    outRect.top = topSize;
                }
                outRect.bottom = bottomSize;
            }
        }
    }

    public void setSkipItem(boolean enable) {
        this.skipFirst = enable;
    }

}

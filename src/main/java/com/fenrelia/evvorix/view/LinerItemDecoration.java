/*
 * Separates RecyclerView items by offsetting every item except position 0: a top gap in vertical
 * mode, or a left gap in horizontal mode.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinerItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace = 0;
    private int leftSpace = 0;
    private boolean isVertical; //是否为垂直item

    public LinerItemDecoration(int top, int left, boolean isVertical) {
        this.topSpace = top;
        this.leftSpace = left;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        if (isVertical) {
            // Example: topSpace 12 with three items gives 12 px before items 1 and 2 and none
            // above item 0.
            if (pos != 0) {
                outRect.top = topSpace;
            }
        } else {
            if (pos != 0) {
                outRect.left = leftSpace;
            }
        }
    }
}

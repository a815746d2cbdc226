/*
 * Adds bottomSize pixels of space under every RecyclerView item except the last. Views with no
 * layout position get no space.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * desc 底部间距设置
 */
public class BottomDecoration extends RecyclerView.ItemDecoration{
    int bottomSize;

    public BottomDecoration(int bottomSize){
        this.bottomSize = bottomSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4, the last, gets none. This
        // relies on the RecyclerView having a layout manager.
        if(RecyclerView.NO_POSITION != position &&
                (position + 1 < parent.getLayoutManager().getItemCount())){
            outRect.bottom = bottomSize;
        }
    }
}

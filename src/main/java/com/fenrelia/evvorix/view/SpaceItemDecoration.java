/*
 * Adds grid spacing, with sizeLen as the number of items per row: every item after the first row
 * gets a top gap, and every item except the last in its row gets a right gap.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpace;
    private int rightSpace;
    private int sizeLen;

    public SpaceItemDecoration(int topSp,int rightSp,int sizeL){
        this.topSpace = topSp;
        this.rightSpace = rightSp;
        this.sizeLen = sizeL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //这里因为使用了RecyclerView.ItemDecoration,getItemOffsets方法有4个参数
        //outRect:每一个item，对应于recycleview底部的偏移
        //view：每一个子view
        //parent：是recycleview本身
        //state：recycleview的一些状态
        int position = parent.getChildLayoutPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            // Example with sizeLen 3: position 2 gets no top gap and, since (2+1)%3 is 0, no right
            // gap; position 3 gets both. sizeLen must be positive, because 0 makes the modulo
            // throw.
            if (position + 1 > sizeLen){
                outRect.top = topSpace;
            }
            if ((position+1)%sizeLen != 0){
                outRect.right = rightSpace;
            }
        }
    }
}

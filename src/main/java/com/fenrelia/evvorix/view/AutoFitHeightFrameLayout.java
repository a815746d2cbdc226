/*
 * In portrait mode it forces this frame to the width it is offered and a height of half that
 * width, then measures children with those exact sizes. In landscape it measures normally.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * desc 根据屏幕宽度自适应高度（视频播放用）
 */
public class AutoFitHeightFrameLayout extends FrameLayout{

    private boolean isPortrait = true; //默认竖屏

    public AutoFitHeightFrameLayout(Context context) {
        super(context);
    }

    public AutoFitHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(isPortrait){
            // The size comes from the parent's specs alone. E.g. a 1080-pixel width gives
            // 1080*8/16 = 540 pixels of height; for odd widths integer division rounds down.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));
            int childWidthSize = getMeasuredWidth();
            //高度和宽度的比例是8:16
            int childHeightSize = childWidthSize*8 / 16;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        }
        // Both modes end here, so children are measured against whichever specs were chosen.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 判断横竖屏
     * @param isPortrait 是否是竖屏
     */
    public void setIsPortrait(boolean isPortrait){
        this.isPortrait = isPortrait;
        // invalidate asks for a redraw; the new mode affects size only on the next measure pass.
        invalidate();
    }
}

// Stand-in for RollViewPager's ColorPointHintView, written from this app's calls; not the
// library's code.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.Util;

/** A row of dots, one per page; the current page's dot is drawn with the focus drawable. */
public class ColorPointHintView extends LinearLayout {
    private final int focusColor;
    private final int normalColor;
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int current = -1;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
    }

    public Drawable makeFocusDrawable() {
        return dot(focusColor);
    }

    public Drawable makeNormalDrawable() {
        return dot(normalColor);
    }

    private Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(Util.dip2px(getContext(), 6), Util.dip2px(getContext(), 6));
        return drawable;
    }

    /** Makes one dot per page. */
    public void initView(int length) {
        if (focusDrawable == null) {
            focusDrawable = makeFocusDrawable();
            normalDrawable = makeNormalDrawable();
        }
        removeAllViews();
        current = -1;
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Util.dip2px(getContext(), 4);
            dot.setLayoutParams(lp);
            dot.setImageDrawable(normalDrawable);
            addView(dot);
        }
    }

    public void setCurrent(int position) {
        if (current >= 0 && current < getChildCount()) {
            ((ImageView) getChildAt(current)).setImageDrawable(normalDrawable);
        }
        current = position;
        if (position >= 0 && position < getChildCount()) {
            ((ImageView) getChildAt(position)).setImageDrawable(focusDrawable);
        }
    }
}

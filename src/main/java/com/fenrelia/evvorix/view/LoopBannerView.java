/*
 * Auto-scrolling banner pager that moves on every 5 seconds and draws its page indicators as small
 * round coloured dots. All three constructors run the same init, so XML-inflated and code-built
 * banners look alike.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.fenrelia.evvorix.R;
import com.zhy.autolayout.utils.AutoUtils;

public class LoopBannerView extends RollPagerView {
    public LoopBannerView(Context context) {
        super(context);
        init();
    }

    public LoopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 5000 ms between automatic page changes.
        setPlayDelay(5000);

        // The current page's dot uses color_selected and the other dots are white.
        setHintView(new CustomColorHintView(getContext(), getResources().getColor(R.color.color_selected), getResources().getColor(R.color.white)));
        // Right and bottom insets are 24 and 16 design units, scaled to the screen by AutoUtils.
        setHintPadding(0, 0, AutoUtils.getPercentWidthSize(24), AutoUtils.getPercentHeightSize(16));
    }

    /**
     * pointView
     */
    static class CustomColorHintView extends ColorPointHintView {
        private int focusColor;
        private int normalColor;

        public CustomColorHintView(Context context, int focusColor, int normalColor) {
            super(context, focusColor, normalColor);
            this.focusColor = focusColor;
            this.normalColor = normalColor;
        }

        @NonNull
        @Override
        public Drawable makeFocusDrawable() {
            // A 5dp square with 4dp corners; GradientDrawable limits the radius to half the side,
            // so it draws a round dot.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(focusColor);
            drawable.setCornerRadius(Util.dip2px(getContext(), 4));
            drawable.setSize(Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5));
            return drawable;
        }

        @NonNull
        @Override
        public Drawable makeNormalDrawable() {
            // Same shape as the focus dot, so the current page is marked by colour alone.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(normalColor);
            drawable.setCornerRadius(Util.dip2px(getContext(), 4));
            drawable.setSize(Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5));
            return drawable;
        }
    }

}

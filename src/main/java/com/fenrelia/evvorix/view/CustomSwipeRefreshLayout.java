/*
 * Pull-to-refresh layout whose spinner uses the app's selected colour. The one-argument
 * constructor passes to the two-argument one, so both set the colour.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.fenrelia.evvorix.R;

/**
 * desc 自定义下拉刷新
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout{

    public CustomSwipeRefreshLayout(Context context) {
        this(context,null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置下拉圆圈的颜色
        setColorSchemeResources(R.color.color_selected);
    }
}

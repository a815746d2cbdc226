/*
 * Builds a full-width popup around a DatePicker. The constructor inflates the layout first, then
 * sets up the window, then wires the picker and the confirm button; this order is needed because
 * initPop and initView both read rootView. Dates after the moment the popup is built cannot be
 * picked. The date-change listener is called once straight away with the starting date, so the
 * caller's display matches before the user touches the picker.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * Desc 生日选择器
 */
public class BirthSelectPop extends PopupWindow {
    private Context context;
    private View rootView;
    private DatePicker datePicker;
    private TextView tv_select_ensure;

    /**
     * monthOfYear is zero-based, as DatePicker uses it. onDateChangedListener must not be null,
     * because initView calls it directly.
     */
    public BirthSelectPop(Context context, int year, int monthOfYear, int dayOfMonth,
                          View.OnClickListener selectEnsureListener,
                          DatePicker.OnDateChangedListener onDateChangedListener){
        this.context = context;
        initRootView();
        initPop();
        initView(year,monthOfYear,dayOfMonth,selectEnsureListener,onDateChangedListener);
        setOutsideTouchable(true);
    }

    public void initPop(){
        setContentView(rootView);//设置布局
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置pop宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置pop高度
        setFocusable(true);//pop可点击
        setBackgroundDrawable(new BitmapDrawable());//pop设置实体背景（要设置，否则点击外部区域pop不会消失）
        setAnimationStyle(R.style.SharePopupAnimation);//设置动画
    }

    public void initRootView(){
        // Inflated with no parent, so the size set in initPop is what controls the popup.
        rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_select_birth,null);
    }

    public void initView(int year, int monthOfYear, int dayOfMonth,
                         View.OnClickListener selectEnsureListener,
                         DatePicker.OnDateChangedListener onDateChangedListener){
        datePicker = rootView.findViewById(R.id.dataPicker);
        //设置最大的选择范围为当前时间
        datePicker.setMaxDate(System.currentTimeMillis());
        //初始化DatePicker
        datePicker.init(year,monthOfYear,dayOfMonth,onDateChangedListener);
        tv_select_ensure = rootView.findViewById(R.id.tv_select_ensure);
        //监听确定选择按钮
        tv_select_ensure.setOnClickListener(selectEnsureListener);
        //更新日期
        onDateChangedListener.onDateChanged(datePicker,year,monthOfYear,dayOfMonth);
    }
}

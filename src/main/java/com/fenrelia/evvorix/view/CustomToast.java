/*
 * Shows a short toast, centred on screen, whose view is inflated from a layout the caller chooses.
 * Each setText overload looks up a TextView in that layout every time it is called and writes to
 * it. setText(int) and setText(String) need a view with id tv_toast in the layout; setText(String,
 * int) lets the caller name the id.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelia.evvorix.R;

/**
 * desc 自定义吐司
 */
public class CustomToast extends Toast{
    private TextView tv_toast;
    private View layout;

    /**
     * layoutId is inflated with no parent and becomes the toast's whole view.
     */
    public CustomToast(Context context, int layoutId) {
        super(context);
        initLayout(context,layoutId);
    }

    /**
     * 初始化布局
     */
    private void initLayout(Context context, int layoutId){
        //加载自定义布局
        layout= LayoutInflater.from(context).inflate(layoutId,null);
        //设置Toast显示自定义View
        setView(layout);
        //设置Toast显示位置，居中
        setGravity(Gravity.CENTER, 0, 0);
        //设置吐司显示的时间，较短
        setDuration(Toast.LENGTH_SHORT);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void setDuration(int duration) {
        super.setDuration(duration);
    }

    /**
     * Replaces Toast's own setText, so the text goes to tv_toast in the custom layout and not to
     * the platform's default message view.
     */
    @Override
    public void setText(int resId) {
        //获取吐司上的文字控件
        tv_toast = layout.findViewById(R.id.tv_toast);
        //设置显示的文字内容
        tv_toast.setText(resId);
    }

    public void setText(String text){
        tv_toast = layout.findViewById(R.id.tv_toast);
        tv_toast.setText(text);
    }

    public void setText(String text,int viewId){
        // viewId must name a TextView inside the inflated layout; if it is absent, findViewById
        // returns null.
        tv_toast = layout.findViewById(viewId);
        tv_toast.setText(text);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
    }

}

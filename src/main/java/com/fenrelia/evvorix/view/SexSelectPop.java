/*
 * Popup for choosing between a men option and a women option, with a cancel entry. All three rows
 * report to one listener supplied by the caller, which tells them apart by view id. The popup
 * itself only places a check mark on the current choice: the initial string sets it, and
 * selectMenSex or selectWomenSex moves it.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

public class SexSelectPop extends PopupWindow {

    private Context context;
    private View rootView;
    private ImageView iv_sex_men;
    private ImageView iv_sex_women;
    private RelativeLayout rl_women_sex;
    private RelativeLayout rl_men_sex;
    private TextView  tv_cancel;

    /**
     * initRootView must run before initPop and initView, since both read rootView; outside touches
     * are enabled after setup.
     */
    public SexSelectPop(Context context, String sex, View.OnClickListener onClickListener) {
        this.context = context;
        initRootView();
        initPop();
        initView(sex, onClickListener);
        this.setOutsideTouchable(true);
    }

    public void initPop() {
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.SharePopupAnimation);
    }

    public void initRootView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.pop_select_sex, null);
    }

    /**
     * The women mark is shown only when sex equals the localized woman string; any other value,
     * null included, shows the men mark.
     */
    public void initView(String sex ,View.OnClickListener listener) {
        rl_women_sex =rootView.findViewById(R.id.rl_women_sex);
        rl_women_sex.setOnClickListener(listener);
        iv_sex_women =rootView.findViewById(R.id.iv_sex_women);
        rl_men_sex =rootView.findViewById(R.id.rl_men_sex);
        rl_men_sex.setOnClickListener(listener);
        iv_sex_men =rootView.findViewById(R.id.iv_sex_men);
        tv_cancel =rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(listener);

        if(context.getString(R.string.user_center_sex_woman).equals(sex)){
            iv_sex_women.setVisibility(View.VISIBLE);
            iv_sex_men.setVisibility(View.GONE);
        }else{
            iv_sex_men.setVisibility(View.VISIBLE);
            iv_sex_women.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the caller move the mark after a click without rebuilding the popup; selectWomenSex is
     * the mirror case.
     */
    public void selectMenSex(){
        iv_sex_men.setVisibility(View.VISIBLE);
        iv_sex_women.setVisibility(View.GONE);
    }

    public void selectWomenSex(){
        iv_sex_women.setVisibility(View.VISIBLE);
        iv_sex_men.setVisibility(View.GONE);
    }

}

/*
 * Shows a feedback panel with three text lines turned into tappable links: an online service page,
 * email and phone dialing. Each constructor calls initView, which inflates the layout into this
 * view and passes the three TextViews to their config methods. Each config method gives
 * getClickableSpan a string resource, a separator for each language mode and a type tag.
 * getClickableSpan underlines and colours the text after the separator and makes it clickable, and
 * the tag picks the action run on tap.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.WebViewActivity;
import com.fenrelia.evvorix.util.UiUtil;

public class FeedbackView extends LinearLayout {


    /**
     * Set from the constructor's context and used to start every activity that the link taps
     * launch.
     */
    private Context mContext;

    private String orderCode;
    /**
     * Tags passed to getClickableSpan and matched in the span's switch; being constant strings,
     * they can serve as case labels.
     */
    private final String TYPE_EMAIL = "typeEmail";
    private final String TYPE_WEB = "typeWeb";
    private final String TYPE_PHONE = "typePhone";

    public FeedbackView(Context context) {
        super(context);
        initView(context);
    }

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedbackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void configEmail(TextView tvEmail) {
        tvEmail.setText(getClickableSpan(getResources().getString(R.string.activation_remark3), "：", ":", TYPE_EMAIL));
        // LinkMovementMethod lets taps on the TextView reach the ClickableSpan; without it the
        // link is drawn but never fires.
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configPhone(TextView tvPhone) {
        tvPhone.setText(getClickableSpan(getResources().getString(R.string.activation_remark2), "：", ":", TYPE_PHONE));
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configView(View view) {
        TextView tvEmail = view.findViewById(R.id.tv_feedback_email);
        TextView tvWeb = view.findViewById(R.id.tv_feedback_web);
        TextView tvPhone = view.findViewById(R.id.tv_feedback_phone);
        configEmail(tvEmail);
        configWeb(tvWeb);
        configPhone(tvPhone);
    }

    private void configWeb(TextView tvWeb) {
        // In English mode the span starts one character after the separator's first character, and
        // getClickableSpan also drops the last character for this type.
        tvWeb.setText(getClickableSpan(getResources().getString(R.string.activation_remark1), "系", " pl", TYPE_WEB));
        tvWeb.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getClickableSpan(String originalStr, String schStr, String enStr, final String type) {
        // schStr is used when UiUtil.isChineseLanguage returns true, enStr otherwise; the text
        // must contain the chosen separator, or split returns one element and index 1 throws.
        boolean isSchEn = UiUtil.isChineseLanguage(getContext());
        // Text between the first and second separator, or to the end; only the email action reads
        // it, as the address.
        final String queryStr = originalStr.split(isSchEn ? schStr : enStr)[1];
        SpannableString spStr = new SpannableString(originalStr);
        ClickableSpan clickSpan = null;
        int start = originalStr.indexOf(isSchEn ? schStr : enStr) + 1;
        int end = originalStr.length() - (TextUtils.equals(TYPE_WEB, type) ? 1 : 0);

        // 添加下划线
        UnderlineSpan uSpan = new UnderlineSpan();
        spStr.setSpan(uSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加点击事件

        clickSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                switch (type) {
                    case TYPE_WEB:
                        // Opens the in-app web page with the page address under "bundleUrl" and
                        // backToMain set to false.
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        //在线客服链接
                        intent.putExtra("bundleUrl", "http://cs.ecqun.com/mobile/rand?id=YOUR_SERVICE_ID");
                        intent.putExtra("backToMain", false);
                        mContext.startActivity(intent);
                        break;
                    case TYPE_EMAIL:
                        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                        // ACTION_SENDTO with a mailto URI targets email apps, with the extracted
                        // address and a fixed subject.
                        mailIntent.setData(Uri.parse("mailto:" + queryStr));
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "用户反馈");
                        mContext.startActivity(mailIntent);
                        break;
                    case TYPE_PHONE:
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+85200000000"));
                        // NEW_TASK lets the dialer start even when mContext is not an Activity.
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(callIntent);
                        break;
                }
            }
        };
        spStr.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加文本特殊颜色
        ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#18aaf2"));
        // All three spans share one range and are exclusive at both ends, so text inserted at
        // either edge would not join the link.
        spStr.setSpan(spanColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout's children to this view, so configView's
        // lookups find them.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.feedback_view, this);
        configView(view);
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}

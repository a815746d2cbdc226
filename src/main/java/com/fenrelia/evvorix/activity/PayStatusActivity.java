/*
 * Shows the result of a payment described by the starting Intent: the "pay_order" extra is the
 * order code and the "pay_result" boolean selects the success or failure presentation. On failure
 * it also reveals the feedback view, preloaded with that order code. Every exit, whether the back
 * icon, the confirm button or system back, goes through onBackPressed, which returns RESULT_OK
 * with a "payResult" extra holding the same boolean.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.FeedbackView;

/**
 * des:支付状态界面
 */
public class PayStatusActivity extends BaseActivity {

    @BindView(R.id.iv_pay_status_back)
    ImageView mIvPayStatusBack;
    @BindView(R.id.pay_status_tv)
    TextView mPayStatusTv;
    @BindView(R.id.vip_pay_status_order)
    TextView mVipPayStatusOrder;
    @BindView(R.id.vip_pay_status_reminder)
    TextView mVipPayStatusReminder;
    @BindView(R.id.vip_status_ensure_bt)
    Button mVipStatusEnsureBt;
    @BindView(R.id.fb_feedback)
    FeedbackView mFeedback;

    /**
     * 设置监听
     */
    private void initListeners() {
        mIvPayStatusBack.setOnClickListener(this);
        mVipStatusEnsureBt.setOnClickListener(this);
    }


    /**
     * 显示支付结果
     */
    private void showPayResult() {
        String payOrder = getIntent().getStringExtra("pay_order");
        mVipPayStatusOrder.setText(String.format(getString(R.string.vip_pay_status_order), payOrder));
        // A missing "pay_result" extra defaults to false, so the screen then shows the failure
        // state and the feedback view.
        if (getIntent().getBooleanExtra("pay_result", false)) {
            mPayStatusTv.setText(getString(R.string.vip_pay_ok) + "!");
            mPayStatusTv.setTextColor(getResources().getColor(R.color.color_ff8500));
            mVipPayStatusReminder.setText(getString(R.string.vip_pay_status_ok_remind));
        } else {
            mFeedback.setVisibility(View.VISIBLE);
            mFeedback.setOrderCode(payOrder);
            mPayStatusTv.setText(getString(R.string.vip_pay_fail) + "!");
            mPayStatusTv.setTextColor(getResources().getColor(R.color.color_ff0000));
            mVipPayStatusReminder.setText(getString(R.string.vip_pay_status_fail_remind));

        }
    }


    /**
     * The result is set before super.onBackPressed finishes the activity, because a result set
     * after finishing is not delivered to the caller.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("payResult", getIntent().getBooleanExtra("pay_result", false));
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    /**
     * Both buttons delegate to onBackPressed, so the caller always receives the payment result
     * whichever exit is used.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pay_status_back:
                onBackPressed();
                break;
            case R.id.vip_status_ensure_bt:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);
        initListeners();
        showPayResult();
    }
}

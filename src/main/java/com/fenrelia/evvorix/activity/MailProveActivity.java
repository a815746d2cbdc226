/*
 * Shows a page telling the user to check their mail, with the title, reminder and button text
 * chosen by the type_mail_prove extra. The same extra decides where the button leads: registration
 * and password reset return to the login screen, and the mail-binding case only closes this page.
 * An unknown or missing type keeps the layout's own texts and makes the button do nothing.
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

public class MailProveActivity extends BaseActivity {

    @BindView(R.id.iv_mail_prove_back)
    ImageView mIvMailProveBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.mail_reminder_tv)
    TextView mMailReminderTv;
    @BindView(R.id.mail_prove_bt)
    Button mMailProveBt;

    private String mailType = "";
    private String pageAccount = "";
    private String pagePwd = "";

    /**
     * 点击监听器
     */
    private void setClickListeners() {

        mIvMailProveBack.setOnClickListener(this);
        mMailProveBt.setOnClickListener(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // getStringExtra gives null for an absent extra. The checks below call equals on the
        // literal, so a null type falls through every branch instead of throwing.
        mailType = getIntent().getStringExtra("type_mail_prove");
        pageAccount = getIntent().getStringExtra("page_account");
        pagePwd = getIntent().getStringExtra("page_pwd");
        if ("mail_register".equals(mailType)) {
            mTitleTv.setText(getString(R.string.register_title));
            mMailReminderTv.setText(getString(R.string.register_mail_prove_remind));
            mMailProveBt.setText(getString(R.string.register_ok));
        } else if ("mail_find_pwd".equals(mailType)) {
            mTitleTv.setText(getString(R.string.forget_pwd_title));
            mMailReminderTv.setText(getString(R.string.forget_pwd_mail_prove_remind));
            mMailProveBt.setText(getString(R.string.finish));
        } else if ("mail_blind".equals(mailType)) {
            mTitleTv.setText(getString(R.string.blind_mail));
            mMailReminderTv.setText(getString(R.string.blind_mail_reminder));
            mMailProveBt.setText(getString(R.string.blind_mail_ensure));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_prove);
        setClickListeners();
        initView();
    }

    /**
     * 邮箱验证后返回登录页面
     */
    private void goToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP brings back a LoginActivity already on the stack and closes the screens above
        // it, rather than stacking a second login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 左侧返回点击事件
            case R.id.iv_mail_prove_back:
                finish();
                break;
            // 确定
            case R.id.mail_prove_bt:
                // Both login cases share goToLogin; only mail_blind just closes this page and
                // returns to the screen below.
                if ("mail_register".equals(mailType)) {
                    goToLogin();
                } else if ("mail_find_pwd".equals(mailType)) {
                    goToLogin();
                } else if ("mail_blind".equals(mailType)) {
                    finish();
                }
                break;
        }
    }

}

/*
 * Drives the registration screen. A tap on register trims the account and password and checks them
 * in a fixed order. An email account is registered right away through the register service and, on
 * success, leads to MailProveActivity. A phone number that passes the number and country checks is
 * handed to PhoneProveActivity with the account, password and nation code. The nation shown is
 * picked in SelectNationActivity, whose result updates the name and the "+code" label that
 * register later reads.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.UiUtil;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;

/**
 * 注册: an email address is registered at once and confirmed by mail (MailProveActivity); a phone
 * number is confirmed with an SMS code first, and PhoneProveActivity registers it.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * mNationTv shows the chosen country's name and is also the button that opens the picker.
     * mNationCode shows its dialling code.
     */
    private TextView mNationTv;
    private TextView mNationCode;
    private EditText mAccountEt;
    private EditText mPwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mNationTv = findViewById(R.id.register_nation_tv);
        mNationCode = findViewById(R.id.register_nation_code);
        mAccountEt = findViewById(R.id.register_account_et);
        mPwdEt = findViewById(R.id.register_pwd_et);
        findViewById(R.id.iv_register_back).setOnClickListener(this);
        findViewById(R.id.register_bt).setOnClickListener(this);
        mNationTv.setOnClickListener(this);
    }

    private void register(String account, String pwd) {
        // The code is shown as "+86"; the code without "+" is sent.
        String nation = mNationCode.getText().toString().trim().substring(1);
        if (!UiUtil.isValidPassword(pwd)) {
            showShortToast(getString(R.string.pwd_input_error));
        } else if (UiUtil.isValidEmail(account)) {
            registerByMail(account, pwd);
        } else if (!UiUtil.isNumeric(account)) {
            showShortToast(getString(R.string.login_user_format_error));
        } else if (!UiUtil.isValidPhoneNumber(nation, account)) {
            showShortToast(getString(R.string.phone_country_mismatch_error));
        } else {
            // The phone path sends no request here. The extras carry what the proving screen
            // needs, with "phone_register" as the kind of proof.
            Intent intent = new Intent(this, PhoneProveActivity.class);
            intent.putExtra("type_phone_prove", "phone_register");
            intent.putExtra("page_account", account);
            intent.putExtra("page_pwd", pwd);
            intent.putExtra("nation_code", nation);
            startActivity(intent);
        }
    }

    private void registerByMail(final String account, final String pwd) {
        // The loading indicator is dismissed in both onNext and onError, so it closes however the
        // request ends.
        UiUtil.showCustomLoadingText(this, R.string.load_loading);
        // Type 2: an email account (PhoneProveActivity registers phone numbers as type 1).
        ApiClient.getInstance().getRegisterService().register(account, pwd, 2, "")
                .compose(this.<BaseResponse>bindToLifecycle())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        UiUtil.dismissCustomLoading();
                        // MailProveActivity gets the same account and password, with
                        // "mail_register" as the kind of proof.
                        Intent intent = new Intent(RegisterActivity.this, MailProveActivity.class);
                        intent.putExtra("type_mail_prove", "mail_register");
                        intent.putExtra("page_account", account);
                        intent.putExtra("page_pwd", pwd);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtil.dismissCustomLoading();
                        // A ResultException carries the server's return code, which picks the
                        // message. Any other failure gets the generic registration error.
                        if (e instanceof ResultException) {
                            UiUtil.showErrorToast(context, ((ResultException) e).getReturnCode());
                        } else {
                            showShortToast(getString(R.string.register_fail));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the picker launch in onClick, and result code 3 is the picker's
        // selection. Any other result leaves the current nation as it was.
        if (requestCode == 2 && resultCode == 3) {
            mNationTv.setText(data.getStringExtra("register_nation"));
            // The "+" is added back so the label keeps the "+code" form that register strips.
            mNationCode.setText("+" + data.getStringExtra("register_code"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.register_nation_tv:
                startActivityForResult(new Intent(this, SelectNationActivity.class), 2);
                break;
            case R.id.register_bt:
                // Both values are trimmed before validation, so surrounding spaces never reach the
                // checks or the server.
                register(mAccountEt.getText().toString().trim(), mPwdEt.getText().toString().trim());
                break;
        }
    }
}

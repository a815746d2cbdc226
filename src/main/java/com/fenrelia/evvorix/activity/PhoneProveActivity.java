/*
 * Verifies a phone number by SMS code, then either registers the account or moves on to password
 * reset, depending on the "type_phone_prove" extra. onCreate runs initListeners, which creates the
 * ConfigInitializer presenter, then initData, which reads the extras, initialises the presenter
 * and registers this activity as its callback. It then calls requestSmsCode to send the first code
 * and start a 60-second countdown. Pressing the confirm button sends a 4-character code to
 * presenter.verifySmsCode. The presenter reports back through onSmsResult, and a completed submit
 * event leads to submitRegister or goToEditPassword. A successful registration returns to
 * LoginActivity.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.sms.ConfigInitializer;
import com.fenrelia.evvorix.util.AnalyticsEvents;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.SmsCodeTimer;
import com.fenrelia.evvorix.util.UiUtil;

import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.memberSystem.response.BaseResponse;

/**
 * des:用手机号码注册及找回密码界面
 */
public class PhoneProveActivity extends BaseActivity implements ConfigInitializer.PresenterCallback {


    @BindView(R.id.iv_phone_prove_back)
    ImageView mIvPhoneProveBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.register_code_et)
    EditText mRegisterCodeEt;
    @BindView(R.id.register_code_tv)
    TextView mRegisterCodeTv;
    @BindView(R.id.phone_prove_bt)
    Button mPhoneProveBt;

    /**
     * initData overwrites this with the Intent extra, which may be null. The comparisons use the
     * literal's equals, so an unknown or null type simply matches neither branch, and a verified
     * code then does nothing.
     */
    private String proveType = "";
    /**
     * account is sent to the presenter as the phone number, and is also the user name for
     * registration and password reset.
     */
    private String account;
    private String password;
    /**
     * Replaced with a new timer on every requestSmsCode call; it is set by the time onDestroy
     * reads it, because onCreate always requests a code.
     */
    private SmsCodeTimer countDownTimer;
    private String nationCode;
    private ConfigInitializer presenter;

    /**
     * 设置监听
     */
    private void initListeners() {
        // The presenter is created here, so initListeners must run before initData, which calls
        // presenter.init.
        mRegisterCodeTv.setOnClickListener(this);
        mIvPhoneProveBack.setOnClickListener(this);
        mPhoneProveBt.setOnClickListener(this);
        presenter = new ConfigInitializer();
    }

    /**
     * 获取传递的数据
     */
    private void initData() {
        // If the type matches neither value, the title and button keep the text defined in the
        // layout.
        proveType = getIntent().getStringExtra("type_phone_prove");
        if ("phone_register".equals(proveType)) {
            mTitleTv.setText(getString(R.string.register_title));
            mPhoneProveBt.setText(getString(R.string.register_ok));
        } else if ("phone_find_pwd".equals(proveType)) {
            mTitleTv.setText(getString(R.string.forget_pwd_title));
            mPhoneProveBt.setText(getString(R.string.forget_mail_next_step));
        }
        account = getIntent().getStringExtra("page_account");
        password = getIntent().getStringExtra("page_pwd");
        nationCode = getIntent().getStringExtra("nation_code");
        // The presenter is initialised before this activity is registered as its callback.
        presenter.init();
        presenter.registerCallback(this);
    }


    private void onSmsCodeVerified() {
        Logger.log("Test_PhoneProveActivity","SMS_SUBMIT_CODE_OK");
        if ("phone_register".equals(proveType)) {
            submitRegister();
        } else if ("phone_find_pwd".equals(proveType)) {
            goToEditPassword();
        }
    }

    private void goToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to the front and
        // removes the activities above it; this activity is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //跳转到修改密码
    private void goToEditPassword() {
        // This activity is not finished, so backing out of the password screen returns here. The
        // trimmed code typed by the user is passed along together with the account and nation
        // code.
        Intent intent = new Intent(this, EditPasswordActivity.class);
        intent.putExtra("type_change_pwd", "pwd_forget");
        intent.putExtra("user_name", account);
        intent.putExtra("nation_code", nationCode);
        intent.putExtra("code", mRegisterCodeEt.getText().toString().trim());
        startActivity(intent);
    }


    /**
     * 请求SMS验证码
     */
    public void requestSmsCode() {
        // A 60000 ms span with 1000 ms ticks gives 60 ticks. The timer receives mRegisterCodeTv,
        // the same view whose click requests a resend.
        countDownTimer = new SmsCodeTimer(60000L, 1000L, mRegisterCodeTv);
        countDownTimer.start();
        Logger.log("Test_PhoneProveActivity","code:"+nationCode+"  phone:"+account);
        presenter.sendSmsCode(nationCode, account);

    }

    /**
     * The body is posted with runOnUiThread so that toasts, view changes and activity starts run
     * on the main thread, whichever thread delivers the callback.
     */
    @Override
    public void onSmsResult(final int event, final int result, final Object data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // -1: completed; event 3: code verified, event 2: code sent
                if (result == ConfigInitializer.RESULT_COMPLETE) {
                    if (event == ConfigInitializer.EVENT_SUBMIT_CODE) {
                        onSmsCodeVerified();
                    } else if (event == ConfigInitializer.EVENT_GET_CODE) {
                        Logger.log("Test_PhoneProveActivity","SMS_GET_CODE_OK");
                    }
                } else {
                    // data.toString() is called, so any non-complete result must carry a non-null
                    // data object; that object is handed to showPhoneError as it is.
                    if (data.toString() != null) {
                        UiUtil.showPhoneError(context, data);
                    }
                }

            }
        });

    }

    /**
     * 注册
     */
    public void submitRegister() {
        // Any open custom loading dialog is closed before a new one is shown, so only one is
        // displayed at a time.
        UiUtil.dismissCustomLoading();
        UiUtil.showCustomLoadingText(this, R.string.load_loading);

        ApiClient.getInstance()
                .getRegisterService()
                .register(account, password, 1, nationCode)
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    // Called from onNext rather than as an override. A return code of "0" counts
                    // as success and leads to a toast, a register analytics event and the login
                    // screen; any other code is shown through showErrorToast.
                    public void handleRegisterResponse(BaseResponse baseResponse) {
                        Logger.log("Test_PhoneProveActivity","result:\n" + baseResponse.toString());
                        UiUtil.dismissCustomLoading();
                        if ("0".equals(baseResponse.getReturnCode())) {
                            showShortToast(getString(R.string.register_success));
                            AnalyticsEvents.reportRegister(context, account);
                            goToLogin();
                        } else {
                            UiUtil.showErrorToast(context, baseResponse.getReturnCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Test_PhoneProveActivity","onError:" + e.toString());
                        UiUtil.dismissCustomLoading();
                        showShortToast(getString(R.string.register_fail));
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted object is cast to BaseResponse, so a different response type
                        // would throw ClassCastException here.
                        handleRegisterResponse((BaseResponse) o);
                    }
                });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_code_tv:
                // The old input is cleared before a fresh code is requested, so a stale code is
                // not submitted against the new one.
                mRegisterCodeEt.setText("");
                requestSmsCode();
                break;
            case R.id.iv_phone_prove_back:
                onBackPressed();
                break;
            case R.id.phone_prove_bt:
                String code = mRegisterCodeEt.getText().toString().trim();
                // The length is checked after trimming, so " 1234 " is accepted and verified,
                // while "123" only shows the format toast and makes no request.
                if (code.length() == 4) {
                    presenter.verifySmsCode(nationCode, account, code);
                } else {
                    showShortToast(getString(R.string.register_phone_code_standard));
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_prove);
        initListeners();
        initData();
        requestSmsCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the timer check.
        presenter.release();
        if (!countDownTimer.isFinished()) {
            countDownTimer.onFinish();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

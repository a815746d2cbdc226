/*
 * Lets the signed-in member attach a phone number to the account. The user picks a country through
 * SelectNationActivity, asks for an SMS code for the entered number, then submits the four-digit
 * code, plus a new password when the stored user type is thirdparty. The ConfigInitializer
 * presenter, created in setupViews and released in onDestroy, sends and verifies the code and
 * reports back through onSmsResult. A completed verification leads to onCodeVerified, which sends
 * the bind request through ApiClient and closes the screen on success. The phone, country-code and
 * password fields carry state from the click handlers into that final request.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.sms.ConfigInitializer;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.SmsCodeTimer;
import com.fenrelia.evvorix.util.UiUtil;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.requestBody.Bind;
import swl.com.requestframe.memberSystem.requestBody.BindBody;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.util.PasswordRequest;

public class BlindPhoneActivity extends BaseActivity implements ConfigInitializer.PresenterCallback {

    @BindView(R.id.iv_blind_phone_back)
    ImageView mIvBlindPhoneBack;
    @BindView(R.id.register_nation_tv)
    TextView mRegisterNationTv;
    @BindView(R.id.register_nation_code)
    TextView mRegisterNationCode;
    @BindView(R.id.register_phone_et)
    EditText mRegisterPhoneEt;
    @BindView(R.id.register_code_et)
    EditText mRegisterCodeEt;
    @BindView(R.id.register_code_tv)
    TextView mRegisterCodeTv;
    @BindView(R.id.register_pwd_et)
    EditText mRegisterPwdEt;
    @BindView(R.id.register_pwd_rl)
    RelativeLayout mRegisterPwdRl;
    @BindView(R.id.bt_blind_phone)
    Button mBtBlindPhone;

    /**
     * Created afresh on each code request, and cancelled in onPause if it is still running.
     */
    private SmsCodeTimer countDownTimer;
    /**
     * phoneNumber and nationCode are written by both the get-code click and submitCode. After a
     * send, nationCode holds bare digits, but submitCode rereads it with its leading '+', and
     * onCodeVerified strips that sign again.
     */
    private String phoneNumber;
    private String nationCode;
    /**
     * Set by submitCode before verification and sent unchanged in the bind request.
     */
    private String password;
    private ConfigInitializer presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_phone);

        initData();
        setupViews();
        setListeners();
    }

    private void initData() {
    }

    private void setupViews() {
        //第三方用户需填写密码，其他用户无需输入密码
        if ("thirdparty".equals(PreferencesUtils.getValue(this, "user_type", "thirdparty"))) {
            mRegisterPwdRl.setVisibility(View.VISIBLE);
        } else {
            mRegisterPwdRl.setVisibility(View.GONE);
        }
        // The presenter is initialised and given this activity as its callback before any click
        // can call sendSmsCode or verifySmsCode, both of which report back through onSmsResult.
        presenter = new ConfigInitializer();
        presenter.init();
        presenter.registerCallback(this);
    }

    private void setListeners() {
        mIvBlindPhoneBack.setOnClickListener(this);
        mRegisterNationTv.setOnClickListener(this);
        mRegisterCodeTv.setOnClickListener(this);
        mBtBlindPhone.setOnClickListener(this);
    }

    private void submitCode() {
        phoneNumber = mRegisterPhoneEt.getText().toString().trim();
        nationCode = mRegisterNationCode.getText().toString().trim();


        String verificationCode = mRegisterCodeEt.getText().toString().trim();
        // Only a code of exactly four characters after trimming goes on; for example, "123" or
        // "12345" just shows the format toast.
        if (verificationCode.length() != 4) {
            showShortToast(getString(R.string.register_phone_code_standard));
        } else {
            // Third-party users, and users with no stored type, must enter a password that passes
            // UiUtil.isValidPassword, and it is converted by PasswordRequest.create. Other users
            // reuse the value saved under user_pwd.
            if ("thirdparty".equals(PreferencesUtils.getValue(this, "user_type", "thirdparty"))) {
                if (!UiUtil.isValidPassword(mRegisterPwdEt.getText().toString().trim())) {
                    showShortToast(getString(R.string.pwd_input_error));
                    return;
                } else {
                    password = PasswordRequest.create(mRegisterPwdEt.getText().toString().trim());
                }
            } else {
                password = (String) PreferencesUtils.getValue(this, "user_pwd", "");
            }

            // substring(1) drops the '+' that onActivityResult puts in front of the country code,
            // so "+44" is sent as "44". The code text is expected to start with that sign.
            Logger.d("Test_BlindPhoneActivity", "区号：" + nationCode.substring(1, nationCode.length()) + "  phone:" + phoneNumber + "  inputCode：" + verificationCode);
            //验证手机号验证码
            presenter.verifySmsCode(nationCode.substring(1, nationCode.length()), phoneNumber, verificationCode);
        }
    }

    private void selectNation() {
        Intent intent = new Intent(BlindPhoneActivity.this, SelectNationActivity.class);
        // Request code 2 is matched in onActivityResult to read the chosen country back.
        BlindPhoneActivity.this.startActivityForResult(intent, 2);
    }

    public void sendCode() {
        // Counts down 60000 ms in 1000 ms ticks on the get-code label, which makes 60 ticks. By
        // this point nationCode has already lost its '+' in the click handler.
        countDownTimer = new SmsCodeTimer(60000, 1000, mRegisterCodeTv);
        countDownTimer.start();
        Logger.d("Test_BlindPhoneActivity", "code:" + nationCode + "  phone:" + phoneNumber);
        //获取短信验证码
        presenter.sendSmsCode(nationCode, phoneNumber);
    }

    @Override
    public void onSmsResult(final int event, final int result, final Object data) {

        // Results are handled through runOnUiThread because every branch touches views or shows
        // toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A completed verify step moves on to the bind request, and a completed send only
                // logs. Any result that is not complete hands data to UiUtil.showPhoneError.
                if (result == ConfigInitializer.RESULT_COMPLETE) {
                    if (event == ConfigInitializer.EVENT_SUBMIT_CODE) {
                        Logger.d("Test_BlindPhoneActivity", "SMS_SUBMIT_CODE_OK");
                        onCodeVerified();
                    } else if (event == ConfigInitializer.EVENT_GET_CODE) {
                        Logger.d("Test_BlindPhoneActivity", "SMS_GET_CODE_OK");
                    }
                } else {
                    if (data.toString() != null) {
                        UiUtil.showPhoneError(context, data);
                    }
                }
            }
        });
    }

    /** Binds the checked number to the member; the screen closes once the server has bound it. */
    public void onCodeVerified() {
        // Uses the phoneNumber and password captured by submitCode. nationCode still carries its
        // '+' from the view here, so substring(1) yields the bare digits, and the check code is
        // read again from the input.
        BindBody body = new BindBody(App.instance.getUserId(), Bind.BindType.phone, phoneNumber);
        body.setAreaCode(nationCode.substring(1));
        body.setCheckCode(mRegisterCodeEt.getText().toString().trim());
        body.setPassword(password);
        // bindToLifecycle ties the subscription to this activity's lifecycle. A ResultException
        // shows the server's return code through UiUtil.showErrorToast, and any other error shows
        // the generic bind-failed text.
        ApiClient.getInstance().bind(body).compose(this.<BaseResponse>bindToLifecycle())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            UiUtil.showErrorToast(context, ((ResultException) e).getReturnCode());
                        } else {
                            showShortToast(getString(R.string.bind_failed));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 2 is the request sent by selectNation, and 3 is the result the
        // selector returns with the country extras.
        if (requestCode == 2 && resultCode == 3) {
            //国家选择后更新国家text和国家code
            mRegisterNationTv.setText(data.getStringExtra("register_nation"));
            // The '+' added here is the sign that the substring(1) calls in the other methods
            // remove.
            mRegisterNationCode.setText("+" + data.getStringExtra("register_code"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_blind_phone_back:
                finish();
                break;
            case R.id.register_nation_tv:
                selectNation();
                break;
            //获取验证码
            case R.id.register_code_tv:
                phoneNumber = mRegisterPhoneEt.getText().toString().trim();
                nationCode = mRegisterNationCode.getText().toString().trim();

                // Checks run in order: first digits only, then the number must fit the country
                // code without its '+'. Only when both pass is the '+' removed from nationCode and
                // the code requested.
                if (!UiUtil.isNumeric(phoneNumber)) {
                    showShortToast(getString(R.string.register_phone_input_error));
                } else if (!UiUtil.isValidPhoneNumber(nationCode.substring(1, nationCode.length()), phoneNumber)) {
                    showShortToast(getString(R.string.phone_country_mismatch_error));
                } else {
                    Logger.d("Test_BlindPhoneActivity", "code:" + nationCode);
                    nationCode = nationCode.substring(1, nationCode.length());
                    sendCode();
                }
                break;
            case R.id.bt_blind_phone:
                submitCode();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a countdown that has not finished, so it stops while the screen is hidden; the
        // next request starts a new timer.
        if (countDownTimer != null && !countDownTimer.isFinished()) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the init and registerCallback calls in setupViews.
        presenter.release();
    }
}

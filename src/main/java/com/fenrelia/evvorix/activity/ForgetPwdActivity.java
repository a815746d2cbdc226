/*
 * Handles the first step of recovering a password. The user picks phone or mail, enters the
 * account and the text of a picture captcha, and the next button checks both locally before moving
 * on. Phone recovery goes straight to PhoneProveActivity with the nation code and number. Mail
 * recovery first asks the server through ApiClient and, on success, opens MailProveActivity. The
 * shown nation code comes back from SelectNationActivity through onActivityResult, and phoneMode,
 * set by the two tab clicks, decides which path onNextStep takes.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.CaptchaManager;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Subscriber;
import rx.functions.Action0;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.register_break)
    TextView mRegisterBreak;
    @BindView(R.id.forget_pwd_back_iv)
    ImageView mForgetPwdBackIv;
    @BindView(R.id.phone_find_tv)
    TextView mPhoneFindTv;
    @BindView(R.id.mail_find_tv)
    TextView mMailFindTv;
    @BindView(R.id.nation_tv)
    TextView mNationTv;
    @BindView(R.id.nation_code)
    TextView mNationCode;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_account_rl)
    RelativeLayout mPhoneAccountRl;
    @BindView(R.id.mail_input_et)
    EditText mMailInputEt;
    @BindView(R.id.mail_account_rl)
    RelativeLayout mMailAccountRl;
    @BindView(R.id.input_code_et)
    EditText mInputCodeEt;
    @BindView(R.id.picture_code_iv)
    ImageView mPictureCodeIv;
    @BindView(R.id.next_step_bt)
    Button mNextStepBt;

    /**
     * Starts in phone mode; only the two mode tabs change it.
     */
    private boolean phoneMode = true;

    private void initView() {
        mForgetPwdBackIv.setOnClickListener(this);
        mPhoneFindTv.setOnClickListener(this);
        mMailFindTv.setOnClickListener(this);
        // The captcha image and its expected text both come from CaptchaManager; tapping the image
        // sets the bitmap again from getBitmap.
        mPictureCodeIv.setImageBitmap(CaptchaManager.getInstance().getBitmap());
        mPictureCodeIv.setOnClickListener(this);
        mNextStepBt.setOnClickListener(this);
        mNationTv.setOnClickListener(this);
    }

    private void openNationSelect() {
        // Request code 2 is the one that onActivityResult checks for.
        startActivityForResult(new Intent(this, SelectNationActivity.class),
                2);
    }

    private void submitPhone(String code) {
        String num = mPhoneEt.getText().toString().trim();
        String nation = mNationCode.getText().toString().trim();
        if (!UiUtil.isNumeric(num)) {
            showShortToast(getString(R.string.register_phone_input_error));
            return;
        } else if (!UiUtil.isValidPhoneNumber(nation.substring(1, nation.length()), num)) {
            showShortToast(getString(R.string.phone_country_mismatch_error));
            return;
        } else if (TextUtils.isEmpty(code)) {
            showShortToast(getString(R.string.forget_code_null));
            return;
        } else if (!code.toLowerCase().equals(
                CaptchaManager.getInstance().getCode().toLowerCase())) {
            showShortToast(getString(R.string.forget_code_error));
            return;
        } else {
            // No request is sent here. PhoneProveActivity receives the bare nation code, the
            // number and the mode key "phone_find_pwd".
            Intent intent = new Intent(ForgetPwdActivity.this, PhoneProveActivity.class);
            intent.putExtra("nation_code", nation.substring(1, nation.length()));
            intent.putExtra("page_account", num);
            intent.putExtra("type_phone_prove", "phone_find_pwd");
            startActivity(intent);
        }
    }

    private void onNextStep() {
        String code = mInputCodeEt.getText().toString().trim();

        if (phoneMode) {
            submitPhone(code);
        } else {
            submitMail(code);
        }
    }

    private void submitMail(String code) {
        String account = mMailInputEt.getText().toString().trim();
        // Checks run in the same order as on the phone path: address format, then a non-empty
        // captcha, then a case-insensitive match. The server is asked only when all three pass.
        if (!UiUtil.isValidEmail(account)) {
            showShortToast(getString(R.string.register_mail_input_error));
            return;
        } else if (TextUtils.isEmpty(code)) {
            showShortToast(getString(R.string.forget_code_null));
            return;
        } else if (!code.toLowerCase().equals(CaptchaManager.getInstance().getCode().toLowerCase())) {
            showShortToast(getString(R.string.forget_code_error));
            return;
        } else {
            requestMailCode(account);
        }
    }

    private void requestMailCode(final String acc) {
        // bindToLifecycle ends the subscription along with the activity's lifecycle.
        // doOnUnsubscribe then closes the loading dialog that onStart opened, so the dialog also
        // goes away when the screen closes mid-request.
        ApiClient.getInstance().getMemberApi().findPasswordByMail(acc).compose(this.<BaseResponse>bindToLifecycle()).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                UiUtil.dismissCustomLoading();
            }
        }).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                UiUtil.dismissCustomLoading();
            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the dialog; no toast is shown here, unlike for a non-zero
                // return code in handleResult.
                e.printStackTrace();
                UiUtil.dismissCustomLoading();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                handleResult(baseResponse);
            }

            @Override
            public void onStart() {
                UiUtil.showCustomLoadingText(ForgetPwdActivity.this,R.string.load_loading);
            }

            public void handleResult(BaseResponse t) {
                // A return code of "0" moves on to MailProveActivity with the address. Any other
                // code shows the find-password failure toast, and the user stays on this screen.
                if ("0".equals(t.getReturnCode())) {
                    Intent intent = new Intent(ForgetPwdActivity.this, MailProveActivity.class);
                    intent.putExtra("type_mail_prove", "mail_find_pwd");
                    intent.putExtra("page_account", acc);
                    startActivity(intent);
                } else {
                    showShortToast(getString(R.string.find_pwd_fail));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 国家名称的返回值回调
        if (requestCode == 2 && resultCode == 3) {
            // The code is stored with a "+" prefix, which submitPhone strips again before use.
            mNationTv.setText(data.getStringExtra("register_nation"));
            mNationCode.setText("+" + data.getStringExtra("register_code"));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd_back_iv:
                finish();
                break;
            case R.id.phone_find_tv:
                // Each tab sets the mode, highlights its own label and shows only its own input
                // row; the captcha field is shared by both modes.
                phoneMode = true;
                mPhoneFindTv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mMailFindTv.setTextColor(getResources().getColor(R.color.title_color));
                mMailAccountRl.setVisibility(View.GONE);
                mPhoneAccountRl.setVisibility(View.VISIBLE);
                break;
            case R.id.mail_find_tv:
                phoneMode = false;
                mMailFindTv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mPhoneFindTv.setTextColor(getResources().getColor(R.color.title_color));
                mPhoneAccountRl.setVisibility(View.GONE);
                mMailAccountRl.setVisibility(View.VISIBLE);
                break;
            case R.id.nation_tv:
                openNationSelect();
                break;
            case R.id.picture_code_iv:
                mPictureCodeIv.setImageBitmap(CaptchaManager.getInstance().getBitmap());
                break;
            case R.id.next_step_bt:
                onNextStep();
                break;
        }
    }
}

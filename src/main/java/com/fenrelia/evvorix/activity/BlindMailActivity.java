/*
 * Screen that binds an email address to the current user. The email field is prefilled from the
 * "email" extra, and the password row shows only for "thirdparty" users. On submit, the email, and
 * for thirdparty users the password, are validated. The request goes out with ApiClient.bind, and
 * on success the screen hands over to MailProveActivity and closes.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.requestBody.Bind;
import swl.com.requestframe.memberSystem.requestBody.BindBody;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.util.PasswordRequest;

public class BlindMailActivity extends BaseActivity {

    @BindView(R.id.iv_blind_mail_back)
    ImageView mIvBlindMailBack;
    @BindView(R.id.blind_mail_et)
    EditText mBlindMailEt;
    @BindView(R.id.blind_pwd_et)
    EditText mBlindPwdEt;
    @BindView(R.id.blind_pwd_rl)
    RelativeLayout mBlindPwdRl;
    @BindView(R.id.blind_next_step)
    Button mBlindNextStep;

    private void updatePwdVisibility(){
        // A missing "user_type" preference reads as "thirdparty", so the password row is shown by
        // default.
        Object userType = PreferencesUtils.getValue(this,"user_type","thirdparty");
        if("thirdparty".equals(userType)){
            mBlindPwdRl.setVisibility(View.VISIBLE);
        }else {
            mBlindPwdRl.setVisibility(View.GONE);
        }
    }

    //提交绑定邮箱
    private void submitBlindMail(){
        // The email is checked before the password, so an invalid email returns early and the
        // password is never examined.
        boolean validEmail = UiUtil.isValidEmail(mBlindMailEt.getText().toString().trim());
        if(!validEmail){
            showShortToast(getString(R.string.register_mail_input_error));
            return;
        }
        Object userType = PreferencesUtils.getValue(this,"user_type","thirdparty");
        String password;
        // Thirdparty users must type a valid password, which is passed through
        // PasswordRequest.create. Other users send the stored "user_pwd" preference, or an empty
        // string if none is stored.
        if ("thirdparty".equals(userType)) {
            boolean validPassword = UiUtil.isValidPassword(mBlindPwdEt.getText().toString().trim());
            if (!validPassword) {
                showShortToast(getString(R.string.pwd_input_error));
                return;
            }
            password = PasswordRequest.create(mBlindPwdEt.getText().toString().trim());

        } else {
            password = (String) PreferencesUtils.getValue(this,"user_pwd","");

        }
        // The trimmed address is kept final so the success callback can forward it to the next
        // screen.
        final String mail = mBlindMailEt.getText().toString().trim();
        BindBody body = new BindBody(App.instance.getUserId(), Bind.BindType.email, mail);
        body.setPassword(password);
        ApiClient.getInstance().bind(body).compose(this.<BaseResponse>bindToLifecycle())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // the server mails the address; the mail's link confirms it
                        Intent intent = new Intent(BlindMailActivity.this, MailProveActivity.class);
                        // MailProveActivity receives the mode "mail_blind" and the bound address
                        // under "page_account".
                        intent.putExtra("type_mail_prove", "mail_blind");
                        intent.putExtra("page_account", mail);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors are shown by their return code; any other failure shows
                        // the generic bind-failed message.
                        if (e instanceof ResultException) {
                            UiUtil.showErrorToast(context, ((ResultException) e).getReturnCode());
                        } else {
                            showShortToast(getString(R.string.bind_failed));
                        }
                    }
                });
    }


    public void setClickListeners(){
        mIvBlindMailBack.setOnClickListener(this);
        mBlindNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_blind_mail_back:
                finish();
                break;
            case R.id.blind_next_step:
                submitBlindMail();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_mail);
        Intent intent = getIntent();
        String blindMail = intent.getStringExtra("email");
        // If the "email" extra is absent, setText receives null and the field starts empty.
        mBlindMailEt.setText(blindMail);
        Editable etext = mBlindMailEt.getText();
        if(etext!=null){
            // Moves the cursor to the end of the prefilled address so typing continues after it.
            if(etext instanceof Spannable){
                Selection.setSelection((Spannable)etext,etext.length());
            }
        }
        // Runs after the views are filled, since it only toggles the password row's visibility.
        updatePwdVisibility();
        setClickListeners();

    }
}

/*
 * Signs a member in, either by account and password or through WeChat, Facebook or Twitter, and
 * then closes. A typed account goes through login, which picks email or phone by the account's
 * form, to requestLogin, which calls ApiClient and stores the login data on success. Third-party
 * sign-ins hand off to WeChatLogin, FacebookLogin or the Twitter button. They come back through
 * onThirdPartyLogin, either directly or through the static flag that finishOnResume sets and
 * onResume reads. Both closing paths set loginSuccess before onBackPressed, which returns it to a
 * caller that passed from_where.
 */
package com.fenrelia.evvorix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.config.StoragePaths;
import com.fenrelia.evvorix.social.FacebookLogin;
import com.fenrelia.evvorix.social.WeChatLogin;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView mIvLoginBack;
    @BindView(R.id.login_account_et)
    EditText mLoginAccountEt;
    @BindView(R.id.login_pwd_et)
    EditText mLoginPwdEt;
    @BindView(R.id.login_login_bt)
    Button mLoginLoginBt;
    @BindView(R.id.login_forget_pwd_tv)
    TextView mLoginForgetPwdTv;
    @BindView(R.id.login_register_tv)
    TextView mLoginRegisterTv;
    @BindView(R.id.login_we_chat_iv)
    ImageView mLoginWeChatIv;
    @BindView(R.id.login_facebook_iv)
    ImageView mLoginFacebookIv;
    @BindView(R.id.login_twitter_iv)
    TwitterLoginButton mLoginTwitterIv;


    /**
     * Static, so another screen can set it without a reference to this activity; onResume resets
     * it on reading, so one set closes one login screen once.
     */
    private static boolean sFinishOnResume = false;

    private WeChatLogin thirdPartyLogin;
    /**
     * Sent to the caller as loginResult; stays false when the user just backs out.
     */
    private boolean loginSuccess;
    /**
     * Set by a Twitter tap so that only the next onActivityResult is passed on to that button.
     */
    private boolean twitterClicked = false;

    /**
     * 点击监听器
     */
    private void setClickListeners() {

        mIvLoginBack.setOnClickListener(this);
        mLoginLoginBt.setOnClickListener(this);
        mLoginForgetPwdTv.setOnClickListener(this);
        mLoginRegisterTv.setOnClickListener(this);
        mLoginWeChatIv.setOnClickListener(this);
        mLoginFacebookIv.setOnClickListener(this);
        mLoginTwitterIv.setOnClickListener(this);
    }

    private String account = "";
    private String password = "";
    private boolean fromWhere = false;
    private boolean loginFlag = false;

    /**
     * 初始化数据
     */
    private void initData() {
        // When from_where is true the caller waits for a result, and onBackPressed sets RESULT_OK
        // with loginResult; a missing extra counts as false.
        fromWhere = getIntent().getBooleanExtra("from_where", false);
        thirdPartyLogin = new WeChatLogin(context);

        // Success continues in loginWithTwitter; failure is only logged, with no message to the
        // user.
        mLoginTwitterIv.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                loginWithTwitter(result);
            }

            @Override
            public void failure(TwitterException exception) {
                Logger.debug("Test_LoginActivity", "exception:" + exception.toString());
            }
        });
    }

    /**
     * Twitter账户登录后，获取用户个人信息
     */
    public void loginWithTwitter(Result<TwitterSession> result) {
        UiUtil.showCustomLoadingText(context, R.string.login_loading);
        final TwitterSession session = result.data;
        // Fetches the signed-in account to get its display name, which goes with the session's
        // token secret to WeChatLogin.loadUserCode under the type Twitter.
        TwitterCore.getInstance().getApiClient(session).getAccountService().verifyCredentials(true, false, false).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> userResult) {
                final String name = userResult.data.name;
                final String secret = session.getAuthToken().secret;
                // The indicator is dismissed before loadUserCode, which shows its own.
                UiUtil.dismissCustomLoading();
                thirdPartyLogin.loadUserCode(secret, "Twitter", name);


            }

            @Override
            public void failure(TwitterException exc) {
                // Dismissing here keeps a failed lookup from leaving the indicator shown above on
                // screen.
                UiUtil.dismissCustomLoading();
                Logger.debug("Test_LoginActivity", "exc:" + exc.toString());
            }
        });
    }

    /**
     * 登录
     */
    public void login(String account, String pwd, String vCode) {
        // Email is tested first, so an account that passes both isValidEmail and isNumeric logs in
        // by email. Either kind must also pass isValidPassword, and a failure there shows the
        // password toast, not the format one.
        if (UiUtil.isValidEmail(account)) {
            if (UiUtil.isValidPassword(pwd)) {
                loginByEmail(account, pwd, vCode);
            } else {
                showShortToast(getString(R.string.pwd_input_error));
            }
        } else if (UiUtil.isNumeric(account)) {
            if (UiUtil.isValidPassword(pwd)) {
                loginByPhone(account, pwd, vCode);
            } else {
                showShortToast(getString(R.string.pwd_input_error));
            }
        } else {
            showShortToast(getString(R.string.login_user_format_error));
        }
    }

    /**
     * 邮箱登录
     */
    public void loginByEmail(String account, String pwd, String vCode) {
        // Sends the code saved under user_code, or an empty string if none was saved; email and
        // phone login differ only in the type string sent.
        String userCode = (String) PreferencesUtils.getValue(context, "user_code", "");
        requestLogin(account, pwd, userCode, "email");
    }

    /**
     * 手机号登陆
     */
    public void loginByPhone(String phoneNum, String pwd, String vCode) {
        String userCode = (String) PreferencesUtils.getValue(context, "user_code", "");
        requestLogin(phoneNum, pwd, userCode, "phone");
    }

    /**
     * Logs the member in (App keeps the member's session); the account, password, login type and
     * nickname are stored for the next start, and the screen closes.
     */
    private void requestLogin(final String account, final String pwd, String userCode, final String type) {
        // The indicator shown here is dismissed in both onNext and onError, and also in onStop.
        UiUtil.showCustomLoadingText(context, R.string.login_loading);
        ApiClient.getInstance().loginMember(account, pwd, type, userCode, getPackageName())
                .compose(this.<MemberInfoResponse>bindToLifecycle())
                .subscribe(new ResponseSubscriber<MemberInfoResponse>() {
                    @Override
                    public void onNext(MemberInfoResponse response) {
                        UiUtil.dismissCustomLoading();
                        InfoSet.putLoginType(type);
                        InfoSet.putUserName(account);
                        PreferencesUtils.saveUserPassword(context, pwd, true);
                        InfoSet.putNickName(response.getData().getNickName());
                        loginSuccess = true;
                        // onBackPressed is used instead of finish so that a caller that set
                        // from_where receives loginResult true.
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtil.dismissCustomLoading();
                        // A ResultException carries the server's return code, which showErrorToast
                        // turns into a message; any other throwable gets the generic retry toast.
                        if (e instanceof ResultException) {
                            UiUtil.showErrorToast(context, ((ResultException) e).getReturnCode());
                        } else {
                            showShortToast(getString(R.string.login_failed_retry));
                        }
                    }
                });
    }

    /** A third-party sign-in (WeChatLogin) logged the member in: the screen closes as after the account login. */
    public void onThirdPartyLogin() {
        loginSuccess = true;
        onBackPressed();
    }

    /** A third-party sign-in that ended on another screen (WeChat's callback screen) logged the member in. */
    public static void finishOnResume() {
        sFinishOnResume = true;
    }

    private FacebookLogin fLogin;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fLogin exists only after a Facebook tap; its callback manager sees every result so the
        // Facebook SDK can complete its sign-in.
        if (fLogin != null) {
            fLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
        // The flag is cleared first, so only the one result after a Twitter tap reaches the
        // button.
        if (twitterClicked) {
            twitterClicked = false;
            mLoginTwitterIv.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        if (fromWhere) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("loginResult", loginSuccess);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setClickListeners();
        // initData must run before any click: thirdPartyLogin, used by the WeChat tap and by
        // onDestroy, is created there.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_login_back:
                onBackPressed();
                break;
            // 登录
            case R.id.login_login_bt:
                account = mLoginAccountEt.getText().toString().trim();
                password = mLoginPwdEt.getText().toString().trim();
                login(account, password, StoragePaths.placeholderPath);
                break;
            // 忘记密码
            case R.id.login_forget_pwd_tv:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            // 注册
            case R.id.login_register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // 微信登录
            case R.id.login_we_chat_iv:
                thirdPartyLogin.login();
                break;
            // Facebook登录
            case R.id.login_facebook_iv:
                // Each tap makes a new FacebookLogin, so onActivityResult forwards to the latest
                // callback manager.
                fLogin = new FacebookLogin(this);
                fLogin.login();
                break;
            // Twitter登录
            case R.id.login_twitter_iv:
                // Only the flag is set here; the button's own sign-in result comes back through
                // onActivityResult, and this flag lets it pass there.
                twitterClicked = true;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thirdPartyLogin.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any indicator still shown when the screen leaves view, such as while a
        // third-party screen is in front.
        UiUtil.dismissCustomLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a WeChat sign-in that finished on another screen: the flag set there closes this
        // screen on return and reports success.
        if (sFinishOnResume){
            sFinishOnResume = false;
            onThirdPartyLogin();
        }
    }
}

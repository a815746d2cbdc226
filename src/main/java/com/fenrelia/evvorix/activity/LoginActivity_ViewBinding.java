/*
 * Fills the bound fields of a LoginActivity from its layout and clears them on unbind, as
 * ButterKnife's Unbinder for that screen. The constructor finds each view by id under the given
 * root. unbind drops the activity and nulls the same nine fields, and it may run only once.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * A missing id or a view of another class throws here, naming the field in the message.
   * login_twitter_iv must be a TwitterLoginButton, since LoginActivity sets its Twitter callback
   * on it.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    this.target = target;

    target.mIvLoginBack = Utils.findRequiredViewAsType(view, R.id.iv_login_back, "field 'mIvLoginBack'", ImageView.class);
    target.mLoginAccountEt = Utils.findRequiredViewAsType(view, R.id.login_account_et, "field 'mLoginAccountEt'", EditText.class);
    target.mLoginPwdEt = Utils.findRequiredViewAsType(view, R.id.login_pwd_et, "field 'mLoginPwdEt'", EditText.class);
    target.mLoginLoginBt = Utils.findRequiredViewAsType(view, R.id.login_login_bt, "field 'mLoginLoginBt'", Button.class);
    target.mLoginForgetPwdTv = Utils.findRequiredViewAsType(view, R.id.login_forget_pwd_tv, "field 'mLoginForgetPwdTv'", TextView.class);
    target.mLoginRegisterTv = Utils.findRequiredViewAsType(view, R.id.login_register_tv, "field 'mLoginRegisterTv'", TextView.class);
    target.mLoginWeChatIv = Utils.findRequiredViewAsType(view, R.id.login_we_chat_iv, "field 'mLoginWeChatIv'", ImageView.class);
    target.mLoginFacebookIv = Utils.findRequiredViewAsType(view, R.id.login_facebook_iv, "field 'mLoginFacebookIv'", ImageView.class);
    target.mLoginTwitterIv = Utils.findRequiredViewAsType(view, R.id.login_twitter_iv, "field 'mLoginTwitterIv'", TwitterLoginButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of touching an activity this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoginBack = null;
    target.mLoginAccountEt = null;
    target.mLoginPwdEt = null;
    target.mLoginLoginBt = null;
    target.mLoginForgetPwdTv = null;
    target.mLoginRegisterTv = null;
    target.mLoginWeChatIv = null;
    target.mLoginFacebookIv = null;
    target.mLoginTwitterIv = null;
  }
}

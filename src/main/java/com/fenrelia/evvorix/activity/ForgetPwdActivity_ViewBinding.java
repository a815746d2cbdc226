/*
 * Connects the views of the password-recovery screen to the fields of a ForgetPwdActivity and
 * later releases them. The constructor looks up each view by id inside the given root view and
 * stores it in the matching activity field. unbind nulls every one of those fields, and it may run
 * only once for each binding.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It is set in the constructor, and unbind sets it
   * to null, which is how a repeated unbind is detected.
   */
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id or the view is not of the given
    // class. The quoted text names the field in that error, so a layout that drops or retypes a
    // view fails here, at construction.
    target.mForgetPwdBackIv = Utils.findRequiredViewAsType(source, R.id.forget_pwd_back_iv, "field 'mForgetPwdBackIv'", ImageView.class);
    target.mPhoneFindTv = Utils.findRequiredViewAsType(source, R.id.phone_find_tv, "field 'mPhoneFindTv'", TextView.class);
    target.mRegisterBreak = Utils.findRequiredViewAsType(source, R.id.register_break, "field 'mRegisterBreak'", TextView.class);
    target.mMailFindTv = Utils.findRequiredViewAsType(source, R.id.mail_find_tv, "field 'mMailFindTv'", TextView.class);
    target.mNationTv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'mNationTv'", TextView.class);
    target.mNationCode = Utils.findRequiredViewAsType(source, R.id.nation_code, "field 'mNationCode'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneAccountRl = Utils.findRequiredViewAsType(source, R.id.phone_account_rl, "field 'mPhoneAccountRl'", RelativeLayout.class);
    target.mMailInputEt = Utils.findRequiredViewAsType(source, R.id.mail_input_et, "field 'mMailInputEt'", EditText.class);
    target.mMailAccountRl = Utils.findRequiredViewAsType(source, R.id.mail_account_rl, "field 'mMailAccountRl'", RelativeLayout.class);
    target.mInputCodeEt = Utils.findRequiredViewAsType(source, R.id.input_code_et, "field 'mInputCodeEt'", EditText.class);
    target.mPictureCodeIv = Utils.findRequiredViewAsType(source, R.id.picture_code_iv, "field 'mPictureCodeIv'", ImageView.class);
    target.mNextStepBt = Utils.findRequiredViewAsType(source, R.id.next_step_bt, "field 'mNextStepBt'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of running again.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not used after
    // unbinding.
    target.mForgetPwdBackIv = null;
    target.mPhoneFindTv = null;
    target.mRegisterBreak = null;
    target.mMailFindTv = null;
    target.mNationTv = null;
    target.mNationCode = null;
    target.mPhoneEt = null;
    target.mPhoneAccountRl = null;
    target.mMailInputEt = null;
    target.mMailAccountRl = null;
    target.mInputCodeEt = null;
    target.mPictureCodeIv = null;
    target.mNextStepBt = null;
  }
}

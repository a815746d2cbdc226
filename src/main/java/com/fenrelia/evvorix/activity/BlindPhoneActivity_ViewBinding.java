/*
 * Connects BlindPhoneActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each view in source by its id, checks that it has the declared widget type
 * and stores it in the matching field. unbind later sets all of those fields to null and works
 * only once.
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

public class BlindPhoneActivity_ViewBinding implements Unbinder {
  private BlindPhoneActivity target;

  /**
   * Utils.findRequiredViewAsType throws when a view is missing or has another type, naming the
   * field in its message. A layout that loses one of these ids therefore fails here, at binding
   * time.
   */
  public BlindPhoneActivity_ViewBinding(BlindPhoneActivity target, View source) {
    this.target = target;

    target.mIvBlindPhoneBack = Utils.findRequiredViewAsType(source, R.id.iv_blind_phone_back, "field 'mIvBlindPhoneBack'", ImageView.class);
    target.mRegisterNationTv = Utils.findRequiredViewAsType(source, R.id.register_nation_tv, "field 'mRegisterNationTv'", TextView.class);
    target.mRegisterNationCode = Utils.findRequiredViewAsType(source, R.id.register_nation_code, "field 'mRegisterNationCode'", TextView.class);
    target.mRegisterPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'mRegisterPhoneEt'", EditText.class);
    target.mRegisterCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'mRegisterCodeEt'", EditText.class);
    target.mRegisterCodeTv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'mRegisterCodeTv'", TextView.class);
    target.mRegisterPwdEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'mRegisterPwdEt'", EditText.class);
    target.mRegisterPwdRl = Utils.findRequiredViewAsType(source, R.id.register_pwd_rl, "field 'mRegisterPwdRl'", RelativeLayout.class);
    target.mBtBlindPhone = Utils.findRequiredViewAsType(source, R.id.bt_blind_phone, "field 'mBtBlindPhone'", Button.class);
  }

  /**
   * The target reference is cleared before the fields, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BlindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlindPhoneBack = null;
    target.mRegisterNationTv = null;
    target.mRegisterNationCode = null;
    target.mRegisterPhoneEt = null;
    target.mRegisterCodeEt = null;
    target.mRegisterCodeTv = null;
    target.mRegisterPwdEt = null;
    target.mRegisterPwdRl = null;
    target.mBtBlindPhone = null;
  }
}

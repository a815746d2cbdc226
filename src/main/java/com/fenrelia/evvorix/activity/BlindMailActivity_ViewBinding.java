/*
 * Binds five view fields of the email-binding activity from the given root view: back icon, email
 * and password inputs, password row and next-step button. unbind clears them all again.
 * findRequiredViewAsType fails if an id is absent or the view is of the wrong type, so the layout
 * must contain each id.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

/**
 * 绑定邮箱
 * */
public class BlindMailActivity_ViewBinding implements Unbinder {
  private BlindMailActivity target;

  public BlindMailActivity_ViewBinding(BlindMailActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the quoted string, so a failure reports exactly which binding
    // broke.
    target.mIvBlindMailBack = Utils.findRequiredViewAsType(source, R.id.iv_blind_mail_back, "field 'mIvBlindMailBack'", ImageView.class);
    target.mBlindMailEt = Utils.findRequiredViewAsType(source, R.id.blind_mail_et, "field 'mBlindMailEt'", EditText.class);
    target.mBlindPwdEt = Utils.findRequiredViewAsType(source, R.id.blind_pwd_et, "field 'mBlindPwdEt'", EditText.class);
    target.mBlindPwdRl = Utils.findRequiredViewAsType(source, R.id.blind_pwd_rl, "field 'mBlindPwdRl'", RelativeLayout.class);
    target.mBlindNextStep = Utils.findRequiredViewAsType(source, R.id.blind_next_step, "field 'mBlindNextStep'", Button.class);
  }

  @Override
  public void unbind() {
    BlindMailActivity target = this.target;
    // unbind is single-use: target is nulled before the fields, so a repeated call throws rather
    // than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlindMailBack = null;
    target.mBlindMailEt = null;
    target.mBlindPwdEt = null;
    target.mBlindPwdRl = null;
    target.mBlindNextStep = null;
  }
}

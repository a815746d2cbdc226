/*
 * Fills PhoneProveActivity's back icon, title, code input, resend text and confirm button from the
 * source view, checking each one against its expected class. A missing id or mismatched type
 * throws IllegalStateException, naming the field, during construction. unbind nulls those five
 * fields once, and a repeated call throws.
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

public class PhoneProveActivity_ViewBinding implements Unbinder {
  private PhoneProveActivity target;

  public PhoneProveActivity_ViewBinding(PhoneProveActivity target, View source) {
    this.target = target;

    target.mIvPhoneProveBack = Utils.findRequiredViewAsType(source, R.id.iv_phone_prove_back, "field 'mIvPhoneProveBack'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRegisterCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'mRegisterCodeEt'", EditText.class);
    target.mRegisterCodeTv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'mRegisterCodeTv'", TextView.class);
    target.mPhoneProveBt = Utils.findRequiredViewAsType(source, R.id.phone_prove_bt, "field 'mPhoneProveBt'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and then nulling the member is what makes any later unbind
    // hit the "already cleared" exception.
    PhoneProveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoneProveBack = null;
    target.mTitleTv = null;
    target.mRegisterCodeEt = null;
    target.mRegisterCodeTv = null;
    target.mPhoneProveBt = null;
  }
}

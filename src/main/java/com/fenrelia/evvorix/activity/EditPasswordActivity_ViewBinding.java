/*
 * Connects an EditPasswordActivity to its layout. The constructor finds each view by id under the
 * given root and writes it into the activity field of the same name; unbind sets those fields back
 * to null. Every lookup is required, so the layout must contain all of these ids with these view
 * classes. Unbind can run only once per binding.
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

public class EditPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is the signal that the bindings are already gone.
   */
  private EditPasswordActivity target;

  public EditPasswordActivity_ViewBinding(EditPasswordActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message. The ImageView fields here are the back, clear and confirm-field icons that
    // EditPasswordActivity registers as click targets.
    target.mIvEditPwdBack = Utils.findRequiredViewAsType(source, R.id.iv_edit_pwd_back, "field 'mIvEditPwdBack'", ImageView.class);
    target.mEditPwdAccountTv = Utils.findRequiredViewAsType(source, R.id.edit_pwd_account_tv, "field 'mEditPwdAccountTv'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mOldPwdTv = Utils.findRequiredViewAsType(source, R.id.old_pwd_tv, "field 'mOldPwdTv'", TextView.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mIvDeleteOldPwd = Utils.findRequiredViewAsType(source, R.id.iv_delete_old_pwd, "field 'mIvDeleteOldPwd'", ImageView.class);
    target.mRlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'mRlOldPwd'", RelativeLayout.class);
    target.mNewPwdTv = Utils.findRequiredViewAsType(source, R.id.new_pwd_tv, "field 'mNewPwdTv'", TextView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mIvDeleteNewPwd = Utils.findRequiredViewAsType(source, R.id.iv_delete_new_pwd, "field 'mIvDeleteNewPwd'", ImageView.class);
    target.mEnsureNewPwdTv = Utils.findRequiredViewAsType(source, R.id.ensure_new_pwd_tv, "field 'mEnsureNewPwdTv'", TextView.class);
    target.mEtEnsureNewPwd = Utils.findRequiredViewAsType(source, R.id.et_ensure_new_pwd, "field 'mEtEnsureNewPwd'", EditText.class);
    target.mShowEnsurePwdIv = Utils.findRequiredViewAsType(source, R.id.show_ensure_pwd_iv, "field 'mShowEnsurePwdIv'", ImageView.class);
    target.mBtEditPwdEnsure = Utils.findRequiredViewAsType(source, R.id.bt_edit_pwd_ensure, "field 'mBtEditPwdEnsure'", Button.class);
  }

  @Override
  public void unbind() {
    EditPasswordActivity target = this.target;
    // Guards against a second call: the first unbind already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEditPwdBack = null;
    target.mEditPwdAccountTv = null;
    target.mTvAccount = null;
    target.mOldPwdTv = null;
    target.mEtOldPwd = null;
    target.mIvDeleteOldPwd = null;
    target.mRlOldPwd = null;
    target.mNewPwdTv = null;
    target.mEtNewPwd = null;
    target.mIvDeleteNewPwd = null;
    target.mEnsureNewPwdTv = null;
    target.mEtEnsureNewPwd = null;
    target.mShowEnsurePwdIv = null;
    target.mBtEditPwdEnsure = null;
  }
}

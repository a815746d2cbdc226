/*
 * Binds the four views of a MailProveActivity to its fields by id and nulls them again on unbind,
 * as ButterKnife's Unbinder. A missing or mistyped view throws in the constructor, and a second
 * unbind throws as well.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class MailProveActivity_ViewBinding implements Unbinder {
  private MailProveActivity target;

  public MailProveActivity_ViewBinding(MailProveActivity target, View view) {
    this.target = target;

    target.mIvMailProveBack = Utils.findRequiredViewAsType(view, R.id.iv_mail_prove_back, "field 'mIvMailProveBack'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMailReminderTv = Utils.findRequiredViewAsType(view, R.id.mail_reminder_tv, "field 'mMailReminderTv'", TextView.class);
    target.mMailProveBt = Utils.findRequiredViewAsType(view, R.id.mail_prove_bt, "field 'mMailProveBt'", Button.class);
  }

  @Override
  public void unbind() {
    MailProveActivity target = this.target;
    // The null check makes unbind one-shot, since target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMailProveBack = null;
    target.mTitleTv = null;
    target.mMailReminderTv = null;
    target.mMailProveBt = null;
  }
}

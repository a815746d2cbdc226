/*
 * Fills PayStatusActivity's back icon, status texts, confirm button and FeedbackView from the
 * source view. Each field is type-checked, so a missing id or a view of another class throws
 * IllegalStateException during construction, with the quoted field name in the message. unbind
 * copies the target, clears it so a second call throws, then nulls all six fields.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.FeedbackView;

public class PayStatusActivity_ViewBinding implements Unbinder {
  private PayStatusActivity target;

  public PayStatusActivity_ViewBinding(PayStatusActivity target, View source) {
    this.target = target;

    target.mIvPayStatusBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_status_back, "field 'mIvPayStatusBack'", ImageView.class);
    target.mPayStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'mPayStatusTv'", TextView.class);
    target.mVipPayStatusOrder = Utils.findRequiredViewAsType(source, R.id.vip_pay_status_order, "field 'mVipPayStatusOrder'", TextView.class);
    target.mVipPayStatusReminder = Utils.findRequiredViewAsType(source, R.id.vip_pay_status_reminder, "field 'mVipPayStatusReminder'", TextView.class);
    target.mVipStatusEnsureBt = Utils.findRequiredViewAsType(source, R.id.vip_status_ensure_bt, "field 'mVipStatusEnsureBt'", Button.class);
    // The fb_feedback view must be the custom FeedbackView, since the activity calls setOrderCode
    // on it.
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.fb_feedback, "field 'mFeedback'", FeedbackView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before being cleared, so the fields below can still be
    // nulled after the guard.
    PayStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPayStatusBack = null;
    target.mPayStatusTv = null;
    target.mVipPayStatusOrder = null;
    target.mVipPayStatusReminder = null;
    target.mVipStatusEnsureBt = null;
    target.mFeedback = null;
  }
}

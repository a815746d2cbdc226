/*
 * Binds the message-center screen's views to fields on a MsgCenterActivity and clears them again.
 * The constructor looks up each view by id in the given root view and assigns it to the matching
 * field on the activity. unbind() then nulls those same fields. The binding keeps the activity in
 * its own field so that it can clear it, and it can be unbound only once.
 */
package com.fenrelia.evvorix.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), and acts as the flag that says whether the bindings are
   * still live.
   */
  private MsgCenterActivity target;

  /**
   * Every lookup is required: Butter Knife's findRequiredViewAsType fails if the id is missing or
   * the view is of another type, and the quoted field name goes into that error message.
   */
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_user_center_back, "field 'mBackIv'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_user_msg_center_delete, "field 'mIvDelete'", ImageView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_user_msg_center_delete, "field 'mTvDelete'", TextView.class);
    target.mRbSystem = Utils.findRequiredViewAsType(source, R.id.rb_system, "field 'mRbSystem'", RadioButton.class);
    target.mRbActivity = Utils.findRequiredViewAsType(source, R.id.rb_activity, "field 'mRbActivity'", RadioButton.class);
    target.mVpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'mVpActivity'", ViewPager.class);
    target.mRgInfo = Utils.findRequiredViewAsType(source, R.id.rg_info, "field 'mRgInfo'", RadioGroup.class);
    target.mBtnMsgCenterSelect = Utils.findRequiredViewAsType(source, R.id.btn_msg_center_select, "field 'mBtnMsgCenterSelect'", Button.class);
    target.mBtnMsgCenterDelete = Utils.findRequiredViewAsType(source, R.id.btn_msg_center_delete, "field 'mBtnMsgCenterDelete'", Button.class);
    target.mLlMsgCenter = Utils.findRequiredViewAsType(source, R.id.ll_msg_center, "field 'mLlMsgCenter'", LinearLayout.class);
    // Despite its name, this field is bound as a TextView, so the layout view with this id must be
    // a TextView.
    target.mIvUnreadSystem = Utils.findRequiredViewAsType(source, R.id.iv_unread_system, "field 'mIvUnreadSystem'", TextView.class);
    target.mTvAllRead = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'mTvAllRead'", TextView.class);
    target.mIvUnreadActivity = Utils.findRequiredViewAsType(source, R.id.iv_unread_activity, "field 'mIvUnreadActivity'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // A second unbind() finds the field already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a failure part-way through still counts the
    // binding as released.
    this.target = null;

    target.mBackIv = null;
    target.mIvDelete = null;
    target.mTvDelete = null;
    target.mRbSystem = null;
    target.mRbActivity = null;
    target.mVpActivity = null;
    target.mRgInfo = null;
    target.mBtnMsgCenterSelect = null;
    target.mBtnMsgCenterDelete = null;
    target.mLlMsgCenter = null;
    target.mIvUnreadSystem = null;
    target.mTvAllRead = null;
    target.mIvUnreadActivity = null;
  }
}

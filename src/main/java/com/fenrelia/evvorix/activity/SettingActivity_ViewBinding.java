/*
 * Fills the settings screen's twelve view fields on a SettingActivity from an inflated view tree,
 * and clears them again on unbind. The constructor looks up each field by its resource id and
 * casts it to the field's type. unbind nulls the same fields, so the activity no longer holds the
 * views. The two calls go in that order, once each, because unbind fails when the target is
 * already gone.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind resets it to null, which unbind
   * then treats as its already-cleared marker.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if that view is not of
    // the requested class. The quoted text names the field in that error.
    target.mIvSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_back, "field 'mIvSettingBack'", ImageView.class);
    target.mEditPwdLl = Utils.findRequiredViewAsType(source, R.id.edit_pwd_ll, "field 'mEditPwdLl'", RelativeLayout.class);
    target.mIvSettingLoad = Utils.findRequiredViewAsType(source, R.id.iv_setting_load, "field 'mIvSettingLoad'", ImageView.class);
    target.mIvSettingNetwork = Utils.findRequiredViewAsType(source, R.id.iv_setting_network, "field 'mIvSettingNetwork'", ImageView.class);
    target.mTvSettingCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'mTvSettingCacheSize'", TextView.class);
    target.mRelayoutSettingCache = Utils.findRequiredViewAsType(source, R.id.relayout_setting_cache, "field 'mRelayoutSettingCache'", RelativeLayout.class);
    target.mRelayoutSettingCheckUpdate = Utils.findRequiredViewAsType(source, R.id.relayout_setting_check_update, "field 'mRelayoutSettingCheckUpdate'", RelativeLayout.class);
    target.mRelayoutSettingEvvorix = Utils.findRequiredViewAsType(source, R.id.relayout_setting_evvorix, "field 'mRelayoutSettingEvvorix'", RelativeLayout.class);
    target.mRelayoutSettingAgreement = Utils.findRequiredViewAsType(source, R.id.relayout_setting_agreement, "field 'mRelayoutSettingAgreement'", RelativeLayout.class);
    target.mRelayoutSettingPolicy = Utils.findRequiredViewAsType(source, R.id.relayout_setting_policy, "field 'mRelayoutSettingPolicy'", RelativeLayout.class);
    target.mRelayoutSettingContactMe = Utils.findRequiredViewAsType(source, R.id.relayout_setting_contact_me, "field 'mRelayoutSettingContactMe'", RelativeLayout.class);
    target.mRelayoutSettingHelpCenter = Utils.findRequiredViewAsType(source, R.id.relayout_setting_help_center, "field 'mRelayoutSettingHelpCenter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference that the constructor set, one for one.
    target.mIvSettingBack = null;
    target.mEditPwdLl = null;
    target.mIvSettingLoad = null;
    target.mIvSettingNetwork = null;
    target.mTvSettingCacheSize = null;
    target.mRelayoutSettingCache = null;
    target.mRelayoutSettingCheckUpdate = null;
    target.mRelayoutSettingEvvorix = null;
    target.mRelayoutSettingAgreement = null;
    target.mRelayoutSettingPolicy = null;
    target.mRelayoutSettingContactMe = null;
    target.mRelayoutSettingHelpCenter = null;
  }
}

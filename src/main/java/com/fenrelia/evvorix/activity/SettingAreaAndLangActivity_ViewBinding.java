/*
 * Fills a SettingAreaAndLangActivity's five view fields from an inflated view tree, by resource id
 * and type, and nulls them on unbind. No click listeners are set here; the activity registers
 * itself on those views.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SettingAreaAndLangActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws IllegalStateException.
   */
  private SettingAreaAndLangActivity target;

  public SettingAreaAndLangActivity_ViewBinding(SettingAreaAndLangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view has a different class.
    target.mIvEvvorixBack = Utils.findRequiredViewAsType(source, R.id.iv_evvorix_back, "field 'mIvEvvorixBack'", ImageView.class);
    target.mTvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'mTvLang'", TextView.class);
    target.mRlAppLang = Utils.findRequiredViewAsType(source, R.id.rl_app_lang, "field 'mRlAppLang'", RelativeLayout.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mRlAppArea = Utils.findRequiredViewAsType(source, R.id.rl_app_area, "field 'mRlAppArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingAreaAndLangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEvvorixBack = null;
    target.mTvLang = null;
    target.mRlAppLang = null;
    target.mTvArea = null;
    target.mRlAppArea = null;
  }
}

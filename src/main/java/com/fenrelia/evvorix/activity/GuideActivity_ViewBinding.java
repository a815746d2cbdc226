/*
 * Fills GuideActivity's banner field from the given root view and throws if that id is absent or
 * is not a BGABanner. unbind clears the field, and a second call throws.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fenrelia.evvorix.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mBgabanner = Utils.findRequiredViewAsType(source, R.id.bgabanner_guide, "field 'mBgabanner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgabanner = null;
  }
}

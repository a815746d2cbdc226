/*
 * Binds the activity's back icon and version text fields from the given root view and clears them
 * again on unbind. findRequiredViewAsType fails if an id is absent or the view is of the wrong
 * type.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

/**
 * 关于koocan
 * */
public class AboutEvvorixActivity_ViewBinding implements Unbinder {
  private AboutEvvorixActivity target;

  public AboutEvvorixActivity_ViewBinding(AboutEvvorixActivity target, View source) {
    this.target = target;

    target.mIvEvvorixBack = Utils.findRequiredViewAsType(source, R.id.iv_evvorix_back, "field 'mIvEvvorixBack'", ImageView.class);
    target.mTvEvvorixVersion = Utils.findRequiredViewAsType(source, R.id.tv_evvorix_version, "field 'mTvEvvorixVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutEvvorixActivity target = this.target;
    // unbind can run only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEvvorixBack = null;
    target.mTvEvvorixVersion = null;
  }
}

/*
 * Binds the four layout views that HotPlayActivity reads through its annotated fields, finding
 * each by id under the source view and casting it to the field's type. unbind nulls them again and
 * works only once: it clears the target reference first, so a second call throws.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.AutoFitHeightFrameLayout;

public class HotPlayActivity_ViewBinding implements Unbinder {
  private HotPlayActivity target;

  public HotPlayActivity_ViewBinding(HotPlayActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds a different view class there.
    target.mPlayModuleContainer = Utils.findRequiredViewAsType(source, R.id.activity_play_play_module, "field 'mPlayModuleContainer'", AutoFitHeightFrameLayout.class);
    target.mPlayInfoTitle = Utils.findRequiredViewAsType(source, R.id.play_info_title, "field 'mPlayInfoTitle'", TextView.class);
    target.mNoNetView = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetView'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    HotPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayModuleContainer = null;
    target.mPlayInfoTitle = null;
    target.mNoNetView = null;
    target.mScrollView = null;
  }
}

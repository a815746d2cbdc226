/*
 * Binds SelectEpisodeActivity's back row and episode grid by id, each required and class-checked,
 * and nulls both on unbind, which throws IllegalStateException if called a second time.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SelectEpisodeActivity_ViewBinding implements Unbinder {
  private SelectEpisodeActivity target;

  public SelectEpisodeActivity_ViewBinding(SelectEpisodeActivity target, View source) {
    this.target = target;

    target.mPisodeBack = Utils.findRequiredViewAsType(source, R.id.pisode_back, "field 'mPisodeBack'", RelativeLayout.class);
    target.mPisodeGv = Utils.findRequiredViewAsType(source, R.id.pisode_gv, "field 'mPisodeGv'", GridView.class);
  }

  @Override
  public void unbind() {
    SelectEpisodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.mPisodeBack = null;
    target.mPisodeGv = null;
  }
}

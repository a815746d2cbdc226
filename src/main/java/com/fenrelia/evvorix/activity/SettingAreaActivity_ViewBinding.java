/*
 * Wires a SettingAreaActivity to its inflated views. The two radio buttons and the radio group go
 * into the activity's fields, and the img_back view gets a click listener that calls back().
 * unbind clears the fields, detaches that listener and may run only once.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SettingAreaActivity_ViewBinding implements Unbinder {
  private SettingAreaActivity target;

  /**
   * Kept so unbind can remove the listener set on the back view.
   */
  private View backButtonView;

  public SettingAreaActivity_ViewBinding(final SettingAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mRbChina = Utils.findRequiredViewAsType(source, R.id.rb_china, "field 'mRbChina'", RadioButton.class);
    target.mRbMalay = Utils.findRequiredViewAsType(source, R.id.rb_malaysia, "field 'mRbMalay'", RadioButton.class);
    target.mRgInfo = Utils.findRequiredViewAsType(source, R.id.rg_info, "field 'mRgInfo'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbChina = null;
    target.mRbMalay = null;
    target.mRgInfo = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

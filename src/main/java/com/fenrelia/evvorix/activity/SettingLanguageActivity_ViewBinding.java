/*
 * Binds a SettingLanguageActivity to its views. It fills the two radio buttons and the radio
 * group, and makes the img_back view call back with the clicked view. unbind clears the fields,
 * removes that listener and throws if called again.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SettingLanguageActivity_ViewBinding implements Unbinder {
  private SettingLanguageActivity target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View backButtonView;

  public SettingLanguageActivity_ViewBinding(final SettingLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.mRbCN = Utils.findRequiredViewAsType(source, R.id.rbCN, "field 'mRbCN'", RadioButton.class);
    target.mRbEN = Utils.findRequiredViewAsType(source, R.id.rbEN, "field 'mRbEN'", RadioButton.class);
    target.mRgInfo = Utils.findRequiredViewAsType(source, R.id.rg_info, "field 'mRgInfo'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backButtonView = view;
    // The debouncing listener ignores a rapid second click, so a fast double tap finishes the
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbCN = null;
    target.mRbEN = null;
    target.mRgInfo = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

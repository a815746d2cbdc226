/*
 * Fills ActivationView's four EditText fields by resource id from a source view, and clears them
 * again on unbind.
 */
package com.fenrelia.evvorix.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class ActivationView_ViewBinding implements Unbinder {
  private ActivationView target;

  public ActivationView_ViewBinding(ActivationView target) {
    // The one-argument form searches the target view itself for the four boxes.
    this(target, target);
  }

  public ActivationView_ViewBinding(ActivationView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or is not an EditText, and names the field
    // in the message.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", EditText.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", EditText.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", EditText.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivationView target = this.target;
    // unbind works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
  }
}

/*
 * Binds the activity's activation-code view, agree checkbox, submit button and title fields from
 * the given root view, and nulls them again on unbind. findRequiredViewAsType fails if an id is
 * absent or the view is of the wrong type.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.ActivationView;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  private ActivationCodeActivity target;

  public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target, View source) {
    this.target = target;

    // Field names are quoted so a failed lookup can name the field it was filling.
    target.mAtvView = Utils.findRequiredViewAsType(source, R.id.atv_view, "field 'mAtvView'", ActivationView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.vip_select_iv, "field 'mSelect'", ImageView.class);
    target.btnSubmit= Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CustomTypefaceTextView.class);
  }

  @Override
  public void unbind() {
    ActivationCodeActivity target = this.target;
    // unbind works once: it nulls target first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAtvView = null;
    target.mSelect = null;
    target.btnSubmit=null;
    target.mTitle = null;
  }
}

/*
 * Binds the title text view of an inflated row into a ChangeSourceAdapter.ViewHolder and clears it
 * on unbind; unbind nulls its own target first, so a second call throws IllegalStateException.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class ChangeSourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeSourceAdapter.ViewHolder target;

  public ChangeSourceAdapter$ViewHolder_ViewBinding(ChangeSourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeSourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

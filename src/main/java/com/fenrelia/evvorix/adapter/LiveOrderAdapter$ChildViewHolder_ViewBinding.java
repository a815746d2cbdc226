/*
 * Binds the time, name and cancel-order text views of a LiveOrderAdapter.ChildViewHolder by id,
 * and nulls them on unbind. unbind may run once only; a second call throws IllegalStateException.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class LiveOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private LiveOrderAdapter.ChildViewHolder target;

  public LiveOrderAdapter$ChildViewHolder_ViewBinding(LiveOrderAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each view must exist under source as a TextView, or the lookup fails with a message naming
    // the field.
    target.mTvProgramTime = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'mTvProgramTime'", TextView.class);
    target.mTvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'mTvProgramName'", TextView.class);
    target.mTvProgramCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_program_cancel_order, "field 'mTvProgramCancelOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveOrderAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgramTime = null;
    target.mTvProgramName = null;
    target.mTvProgramCancelOrder = null;
  }
}

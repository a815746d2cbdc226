/*
 * Binds the time, order-button and name text views of a LivePopOrderAdapter.ItemViewHolder by id,
 * and nulls them on unbind. unbind may run once only; a second call throws IllegalStateException.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class LivePopOrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LivePopOrderAdapter.ItemViewHolder target;

  public LivePopOrderAdapter$ItemViewHolder_ViewBinding(LivePopOrderAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not a
    // TextView.
    target.mTvProgramTime = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'mTvProgramTime'", TextView.class);
    target.mTvProgramOrder = Utils.findRequiredViewAsType(source, R.id.tv_program_order, "field 'mTvProgramOrder'", TextView.class);
    target.mTvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'mTvProgramName'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePopOrderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgramTime = null;
    target.mTvProgramOrder = null;
    target.mTvProgramName = null;
  }
}

/*
 * Binds the channel-name text view and the divider line of a LiveOrderAdapter.ParentViewHolder by
 * id, and nulls both on unbind. unbind works once and throws on a second call.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class LiveOrderAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private LiveOrderAdapter.ParentViewHolder target;

  public LiveOrderAdapter$ParentViewHolder_ViewBinding(LiveOrderAdapter.ParentViewHolder target, View source) {
    this.target = target;

    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'mTvChannelName'", TextView.class);
    // The line is bound as a plain View, so no type check is made on it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    LiveOrderAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChannelName = null;
    target.mLine = null;
  }
}

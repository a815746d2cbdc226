/*
 * Fills OrderActivity's back icon, RecyclerView and "no orders" panel from the source view,
 * checking each one's class. A missing id or a wrong type throws during construction. unbind nulls
 * the three fields and throws if the bindings were already cleared.
 */
package com.fenrelia.evvorix.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.mIvOrderBack = Utils.findRequiredViewAsType(source, R.id.iv_order_back, "field 'mIvOrderBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoOrderRl = Utils.findRequiredViewAsType(source, R.id.no_order_reminder_rl, "field 'mNoOrderRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // The null target left by a first unbind is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOrderBack = null;
    target.mRecyclerView = null;
    target.mNoOrderRl = null;
  }
}

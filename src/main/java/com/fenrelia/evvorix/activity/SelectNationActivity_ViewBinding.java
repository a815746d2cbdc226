/*
 * Binds SelectNationActivity's back arrow and country list by id, checking that each is present
 * and of the stated class. unbind clears both fields and throws IllegalStateException when the
 * bindings were already cleared.
 */
package com.fenrelia.evvorix.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SelectNationActivity_ViewBinding implements Unbinder {
  private SelectNationActivity target;

  public SelectNationActivity_ViewBinding(SelectNationActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the field named in the message.
    target.mIvSelectNationBack = Utils.findRequiredViewAsType(source, R.id.iv_select_nation_back, "field 'mIvSelectNationBack'", ImageView.class);
    target.mSelectNationRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_nation_recyclerView, "field 'mSelectNationRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectNationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectNationBack = null;
    target.mSelectNationRecyclerView = null;
  }
}

/*
 * Fills SubjectActivity's four @BindView fields from a source view by id and expected type, and
 * unbind sets them back to null.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // field name is used in that error message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mNoNetRemindRl = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetRemindRl'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", CustomRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // Because target is cleared on the first call, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mNoNetRemindRl = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}

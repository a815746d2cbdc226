/*
 * Binds the three views that SubjectFragment annotates. The constructor looks each one up by id
 * and casts it into the fragment's fields. unbind nulls those fields and the stored target, and a
 * second unbind throws.
 */
package com.fenrelia.evvorix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  @UiThread
  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing from the layout or its view
    // has another type.
    target.mRecyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'mRecyclerMain'", CustomRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    // target is cleared first, so a repeated unbind reaches this throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerMain = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}

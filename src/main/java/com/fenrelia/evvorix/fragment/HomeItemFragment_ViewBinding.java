/*
 * Binds the fragment's refresh layout, tab row and grid to their views by id, failing if any is
 * missing or of the wrong type, and unbind clears them; unbinding twice throws
 * IllegalStateException.
 */
package com.fenrelia.evvorix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomRecyclerView;

public class HomeItemFragment_ViewBinding implements Unbinder {
  private HomeItemFragment target;

  @UiThread
  public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTabLayoutType = Utils.findRequiredViewAsType(source, R.id.tab_layout_type, "field 'mTabLayoutType'", TabLayout.class);
    target.mRecyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'mRecyclerMain'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later unbind call hits the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTabLayoutType = null;
    target.mRecyclerMain = null;
  }
}

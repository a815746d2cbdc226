/*
 * Binds HotFragment's six views from the inflated layout by id and clears them again on unbind.
 * Each lookup throws if its view is missing or of the wrong type, and the message names the field.
 */
package com.fenrelia.evvorix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  public HotFragment_ViewBinding(HotFragment target, View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'mTextViewTitle'", TextView.class);
    target.mVline = Utils.findRequiredView(source, R.id.v_line, "field 'mVline'");
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.mNoNetRemindRl = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetRemindRl'", RelativeLayout.class);
    target.mEmptyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.empty_refreshLayout, "field 'mEmptyRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotFragment target = this.target;
    // Clearing target first makes a second unbind fail at once, instead of nulling fields on a
    // fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on mRefreshLayout and mEmptyRefreshLayout skip their
    // view work.
    target.mTextViewTitle = null;
    target.mVline = null;
    target.mRecyclerViewHot = null;
    target.mRefreshLayout = null;
    target.mNoNetRemindRl = null;
    target.mEmptyRefreshLayout = null;
  }
}

/*
 * Binds LiveItemFragment's six view fields to views of a given layout and clears them again.
 * ButterKnife.bind in onCreateView builds this class and returns it as the Unbinder that onDestroy
 * calls.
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

public class LiveItemFragment_ViewBinding implements Unbinder {
  private LiveItemFragment target;

  public LiveItemFragment_ViewBinding(LiveItemFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or its view has
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.mEmptyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.empty_refreshLayout, "field 'mEmptyRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoFavReminderRl = Utils.findRequiredViewAsType(source, R.id.no_fav_reminder_rl, "field 'mNoFavReminderRl'", RelativeLayout.class);
    target.mRecyclerViewLiveInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_live_info, "field 'mRecyclerViewLiveInfo'", RecyclerView.class);
    target.noNetHintTv = Utils.findRequiredViewAsType(source, R.id.live_no_net_hint_below_tv, "field 'noNetHintTv'", TextView.class);
    target.mLiveNoNetHintTopTv = Utils.findRequiredViewAsType(source, R.id.live_no_net_hint_top_tv, "field 'mLiveNoNetHintTopTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveItemFragment target = this.target;
    // A second unbind throws; target is cleared first, so only the first call nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mRefreshLayout = null;
    target.mEmptyRefreshLayout = null;
    target.mNoFavReminderRl = null;
    target.mRecyclerViewLiveInfo = null;
    target.noNetHintTv = null;
    target.mLiveNoNetHintTopTv = null;
  }
}

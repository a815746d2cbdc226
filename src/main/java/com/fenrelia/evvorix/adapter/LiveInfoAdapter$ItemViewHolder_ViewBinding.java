/*
 * Binds the five view fields of a LiveInfoAdapter.ItemViewHolder to views found by id in the row
 * layout, and clears them again on unbind. The constructor fills the holder's fields. unbind may
 * run only once, after which the binding keeps no reference to the holder.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class LiveInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LiveInfoAdapter.ItemViewHolder target;

  public LiveInfoAdapter$ItemViewHolder_ViewBinding(LiveInfoAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source; the quoted field name labels
    // the error when it does not.
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mIvLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'mIvLiveStatus'", ImageView.class);
    target.mIvLiveFav = Utils.findRequiredViewAsType(source, R.id.iv_live_fav, "field 'mIvLiveFav'", ImageView.class);
    target.mInfoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'mInfoRl'", RelativeLayout.class);
    target.mLiveInfoItemRl = Utils.findRequiredViewAsType(source, R.id.live_info_item_rl, "field 'mLiveInfoItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveInfoAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChannelName = null;
    target.mIvLiveStatus = null;
    target.mIvLiveFav = null;
    target.mInfoRl = null;
    target.mLiveInfoItemRl = null;
  }
}

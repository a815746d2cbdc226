/*
 * Looks up the episode-number TextView and the VIP badge ImageView of a
 * SelectEpisodeGridViewAdapter.ViewHolder in an inflated grid cell, and nulls both fields again on
 * unbind.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SelectEpisodeGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectEpisodeGridViewAdapter.ViewHolder target;

  public SelectEpisodeGridViewAdapter$ViewHolder_ViewBinding(SelectEpisodeGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemSelectEpisodeTv = Utils.findRequiredViewAsType(source, R.id.item_select_episode_tv, "field 'mItemSelectEpisodeTv'", TextView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectEpisodeGridViewAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: target is cleared before the fields, so a repeated call
    // throws instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemSelectEpisodeTv = null;
    target.mVip = null;
  }
}

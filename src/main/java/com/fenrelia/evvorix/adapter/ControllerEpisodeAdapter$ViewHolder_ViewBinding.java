/*
 * Looks up the required item_contrl_select_episode_tv text view in a row and assigns it to a
 * ControllerEpisodeAdapter.ViewHolder. Unbind nulls the target before the field, so a second
 * unbind throws IllegalStateException.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class ControllerEpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ControllerEpisodeAdapter.ViewHolder target;

  public ControllerEpisodeAdapter$ViewHolder_ViewBinding(ControllerEpisodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemContrlSelectEpisodeTv = Utils.findRequiredViewAsType(source, R.id.item_contrl_select_episode_tv, "field 'mItemContrlSelectEpisodeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ControllerEpisodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContrlSelectEpisodeTv = null;
  }
}

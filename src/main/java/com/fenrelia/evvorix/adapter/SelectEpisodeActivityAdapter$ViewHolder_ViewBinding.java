/*
 * Binds the single episode-number TextView of a SelectEpisodeActivityAdapter.ViewHolder from an
 * inflated row, and nulls it again when unbind is called.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SelectEpisodeActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectEpisodeActivityAdapter.ViewHolder target;

  public SelectEpisodeActivityAdapter$ViewHolder_ViewBinding(SelectEpisodeActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemActivitySelectEpisodeTv = Utils.findRequiredViewAsType(source, R.id.item_activity_select_episode_tv, "field 'mItemActivitySelectEpisodeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectEpisodeActivityAdapter.ViewHolder target = this.target;
    // Clearing target before the field means a second unbind call throws here, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemActivitySelectEpisodeTv = null;
  }
}

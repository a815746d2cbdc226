/*
 * Binds and releases the three views of a ranking row holder: the constructor finds the required
 * content image, rank badge image and name text in the row and stores them on the holder, and
 * unbind clears all three.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SearchRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRankAdapter.ViewHolder target;

  public SearchRankAdapter$ViewHolder_ViewBinding(SearchRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRankAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvContent = null;
    target.mIvRank = null;
    target.mTvName = null;
  }
}

/*
 * Binds and releases the title view of a search-history row holder: the constructor finds the
 * required TextView in the row and stores it on the holder, and unbind clears it.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ViewHolder target;

  public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'mTvHistoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.ViewHolder target = this.target;
    // A second unbind sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistoryTitle = null;
  }
}

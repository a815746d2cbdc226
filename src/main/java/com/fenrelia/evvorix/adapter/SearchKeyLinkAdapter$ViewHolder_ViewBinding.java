/*
 * Binds and releases the keyword view of a keyword row holder: the constructor finds the required
 * TextView in the row and stores it on the holder, and unbind clears it.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SearchKeyLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchKeyLinkAdapter.ViewHolder target;

  public SearchKeyLinkAdapter$ViewHolder_ViewBinding(SearchKeyLinkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key, "field 'mTvSearchKey'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchKeyLinkAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchKey = null;
  }
}

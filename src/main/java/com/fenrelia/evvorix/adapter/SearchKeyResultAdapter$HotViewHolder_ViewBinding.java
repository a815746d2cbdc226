/*
 * Binds and releases the poster image and title views of a compact search-result row holder: the
 * constructor finds both required views in the row and stores them on the holder, and unbind
 * clears both.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SearchKeyResultAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private SearchKeyResultAdapter.HotViewHolder target;

  /**
   * The normal-row binding calls this constructor too, so these two fields are filled for either
   * row type.
   */
  public SearchKeyResultAdapter$HotViewHolder_ViewBinding(SearchKeyResultAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.mIvSearchResult = Utils.findRequiredViewAsType(source, R.id.iv_search_result, "field 'mIvSearchResult'", ImageView.class);
    target.mTvSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_result_title, "field 'mTvSearchResultTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchKeyResultAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearchResult = null;
    target.mTvSearchResultTitle = null;
  }
}

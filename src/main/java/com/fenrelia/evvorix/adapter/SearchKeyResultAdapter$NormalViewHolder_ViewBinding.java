/*
 * Binds and releases all views of a detailed search-result row. The superclass constructor fills
 * the image and title fields declared on HotViewHolder. This constructor then fills the same-named
 * fields that NormalViewHolder declares, plus the actor, director, year, type and play-button
 * views. Unbind clears this class's fields, then delegates to the superclass for the inherited
 * ones.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SearchKeyResultAdapter$NormalViewHolder_ViewBinding extends SearchKeyResultAdapter$HotViewHolder_ViewBinding {
  /**
   * Shadows the superclass's target field, so each level tracks its own unbound state.
   */
  private SearchKeyResultAdapter.NormalViewHolder target;

  public SearchKeyResultAdapter$NormalViewHolder_ViewBinding(SearchKeyResultAdapter.NormalViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // These two assignments reach NormalViewHolder's own fields, which hide the HotViewHolder
    // fields of the same name; both sets end up pointing at the same two views.
    target.mIvSearchResult = Utils.findRequiredViewAsType(source, R.id.iv_search_result, "field 'mIvSearchResult'", ImageView.class);
    target.mTvSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_result_title, "field 'mTvSearchResultTitle'", TextView.class);
    target.mTvSearchResultActor = Utils.findRequiredViewAsType(source, R.id.tv_search_result_actor, "field 'mTvSearchResultActor'", TextView.class);
    target.mTvSearchResultDirector = Utils.findRequiredViewAsType(source, R.id.tv_search_result_director, "field 'mTvSearchResultDirector'", TextView.class);
    target.mTvSearchResultYear = Utils.findRequiredViewAsType(source, R.id.tv_search_result_year, "field 'mTvSearchResultYear'", TextView.class);
    target.mTvSearchResultType = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type, "field 'mTvSearchResultType'", TextView.class);
    target.mSearchResultPlay = Utils.findRequiredViewAsType(source, R.id.search_result_play, "field 'mSearchResultPlay'", Button.class);
  }

  @Override
  public void unbind() {
    SearchKeyResultAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearchResult = null;
    target.mTvSearchResultTitle = null;
    target.mTvSearchResultActor = null;
    target.mTvSearchResultDirector = null;
    target.mTvSearchResultYear = null;
    target.mTvSearchResultType = null;
    target.mSearchResultPlay = null;

    // Runs after this level's target is nulled, so a repeated unbind throws at the check above
    // before reaching here.
    super.unbind();
  }
}

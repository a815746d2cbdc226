/*
 * Attaches a SearchActivity's views to its fields and later detaches them. The constructor looks
 * up each view by id inside the given root view. It stores each one in the matching activity
 * field, checked against the expected widget class. unbind reverses this by nulling the same
 * fields. The target reference is the only state: it is set in the constructor and cleared on the
 * first unbind, so the calls must come in that order and unbind may run only once.
 */
package com.fenrelia.evvorix.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws an IllegalStateException naming
    // the quoted field when the id is absent from source, or when the view found is not of the
    // given class, so the layout must hold every one of these ids.
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
    // mTvSearchClear is bound as an ImageView, so the view with this id in the layout has to be an
    // image view.
    target.mTvSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'mTvSearchClear'", ImageView.class);
    target.mRecyclerKeyLink = Utils.findRequiredViewAsType(source, R.id.recycler_key_link, "field 'mRecyclerKeyLink'", RecyclerView.class);
    target.mNoSearchHintTv = Utils.findRequiredViewAsType(source, R.id.no_search_hint_tv, "field 'mNoSearchHintTv'", SCCustomTextView.class);
    target.mAddFavHintTv = Utils.findRequiredViewAsType(source, R.id.add_fav_hint_tv, "field 'mAddFavHintTv'", SCCustomTextView.class);
    target.mSearchEmptyRemindRl = Utils.findRequiredViewAsType(source, R.id.search_empty_remind_rl, "field 'mSearchEmptyRemindRl'", RelativeLayout.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mSearchHistoryHintRl = Utils.findRequiredViewAsType(source, R.id.search_history_hint_rl, "field 'mSearchHistoryHintRl'", RelativeLayout.class);
    target.mRecyclerSearchHistory = Utils.findRequiredViewAsType(source, R.id.recycler_search_history, "field 'mRecyclerSearchHistory'", RecyclerView.class);
    target.mSearchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'mSearchHistoryLl'", LinearLayout.class);
    target.mRecyclerKeyResult = Utils.findRequiredViewAsType(source, R.id.recycler_key_result, "field 'mRecyclerKeyResult'", RecyclerView.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mNoNetRemindRl = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetRemindRl'", RelativeLayout.class);
    target.mSearchResultRl = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mSearchResultRl'", RelativeLayout.class);
    // Uses the untyped lookup, so mTvTopBreak receives a plain View with no class check.
    target.mTvTopBreak = Utils.findRequiredView(source, R.id.tv_top_break, "field 'mTvTopBreak'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind. The reference is copied into a local before the field is
    // cleared so the nulling below can still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so the views are not
    // kept alive through these fields after unbind.
    target.mSearchIv = null;
    target.mEtSearch = null;
    target.mTvSearchCancel = null;
    target.mTvSearchClear = null;
    target.mRecyclerKeyLink = null;
    target.mNoSearchHintTv = null;
    target.mAddFavHintTv = null;
    target.mSearchEmptyRemindRl = null;
    target.mIvSearchDelete = null;
    target.mSearchHistoryHintRl = null;
    target.mRecyclerSearchHistory = null;
    target.mSearchHistoryLl = null;
    target.mRecyclerKeyResult = null;
    target.mTopLl = null;
    target.mScrollView = null;
    target.mNoNetRemindRl = null;
    target.mSearchResultRl = null;
    target.mTvTopBreak = null;
  }
}

/*
 * Looks up SimilarRecommendFragment's list and title views by resource id, assigns them to its
 * fields, and nulls both in unbind. The quoted text names the field in the error for a missing
 * view.
 */
package com.fenrelia.evvorix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SimilarRecommendFragment_ViewBinding implements Unbinder {
  private SimilarRecommendFragment target;

  public SimilarRecommendFragment_ViewBinding(SimilarRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'mRecyclerSimilar'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_similar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SimilarRecommendFragment target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerSimilar = null;
    target.mTitle = null;
  }
}

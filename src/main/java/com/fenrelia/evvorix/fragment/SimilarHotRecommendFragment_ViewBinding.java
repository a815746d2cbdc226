/*
 * Looks up SimilarHotRecommendFragment's grid and title views by resource id, assigns them to its
 * fields, and nulls both fields again in unbind. The quoted text names the field in the error for
 * a missing view.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.FullyGridView;

public class SimilarHotRecommendFragment_ViewBinding implements Unbinder {
  private SimilarHotRecommendFragment target;

  public SimilarHotRecommendFragment_ViewBinding(SimilarHotRecommendFragment target, View source) {
    this.target = target;

    target.mSimilarGv = Utils.findRequiredViewAsType(source, R.id.similar_gv, "field 'mSimilarGv'", FullyGridView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_similar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SimilarHotRecommendFragment target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimilarGv = null;
    target.mTitle = null;
  }
}

/*
 * Wires the five views of a SimilarHotRecommendAdapter.ViewHolder (cover image, update text,
 * container, title and description) from an inflated recommendation item, then releases them when
 * unbind is called.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;
import com.zhy.autolayout.AutoRelativeLayout;

public class SimilarHotRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimilarHotRecommendAdapter.ViewHolder target;

  public SimilarHotRecommendAdapter$ViewHolder_ViewBinding(SimilarHotRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view has a different type, so the
    // layout and the holder must stay in step.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTextUpdate = Utils.findRequiredViewAsType(source, R.id.text_update, "field 'mTextUpdate'", CustomTypefaceTextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", AutoRelativeLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", CustomTypefaceTextView.class);
    target.mTextDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'mTextDescribe'", CustomTypefaceTextView.class);
  }

  @Override
  public void unbind() {
    SimilarHotRecommendAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields of a
    // holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTextUpdate = null;
    target.mContainer = null;
    target.mTextTitle = null;
    target.mTextDescribe = null;
  }
}

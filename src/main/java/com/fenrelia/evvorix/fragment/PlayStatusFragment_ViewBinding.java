/*
 * Binds PlayStatusFragment's view fields from its inflated root and clears them again. The
 * constructor looks up each view by resource id and assigns it to the matching field; the quoted
 * text names that field in the error raised when the view is missing or has the wrong type. unbind
 * nulls the same ten fields. The fragment gets this object from ButterKnife.bind and calls unbind
 * in onDestroy.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class PlayStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks this binding as already released.
   */
  private PlayStatusFragment target;

  public PlayStatusFragment_ViewBinding(PlayStatusFragment target, View source) {
    this.target = target;

    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    target.mIvLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'mIvLoad'", ImageView.class);
    target.mLlLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'mLlLoad'", LinearLayout.class);
    target.mIvFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'mIvFav'", ImageView.class);
    target.mLlFav = Utils.findRequiredViewAsType(source, R.id.ll_fav, "field 'mLlFav'", LinearLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayStatusFragment target = this.target;
    // A second unbind finds the target cleared and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLike = null;
    target.mTvLike = null;
    target.mLlLike = null;
    target.mIvLoad = null;
    target.mLlLoad = null;
    target.mIvFav = null;
    target.mLlFav = null;
    target.mIvShare = null;
    target.mLlShare = null;
    target.mLlContainer = null;
  }
}

/*
 * Binds the cache screen's views of a LoadOffCacheActivity to its fields and clears them again, as
 * ButterKnife's Unbinder. The constructor looks up each view by id inside the given root and
 * stores it on the target. unbind drops the target and nulls the same fields, so it can run only
 * once per binding.
 */
package com.fenrelia.evvorix.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

/**
 * Holds the activity from construction until unbind, and is null afterwards.
 */
public class LoadOffCacheActivity_ViewBinding implements Unbinder {
  private LoadOffCacheActivity target;

  /**
   * Each lookup throws if the id is missing under view or the view found has another class, and
   * the quoted field name goes into that error. mEmpty is bound as a plain View, so any view type
   * fits load_all_over.
   */
  public LoadOffCacheActivity_ViewBinding(LoadOffCacheActivity target, View view) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTvLoad = Utils.findRequiredViewAsType(view, R.id.tvLoad, "field 'mTvLoad'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(view, R.id.load_all_over, "field 'mEmpty'");
    target.mDelete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'mDelete'", ImageView.class);
    target.mProgressMemory = Utils.findRequiredViewAsType(view, R.id.progress_memory, "field 'mProgressMemory'", ProgressBar.class);
    target.mTvMemory = Utils.findRequiredViewAsType(view, R.id.tv_memory, "field 'mTvMemory'", TextView.class);
    target.mRllMemory = Utils.findRequiredViewAsType(view, R.id.rll_memory, "field 'mRllMemory'", RelativeLayout.class);
    target.mBtnSelect = Utils.findRequiredViewAsType(view, R.id.btn_select, "field 'mBtnSelect'", Button.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mLlSelect = Utils.findRequiredViewAsType(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(view, R.id.rl_right, "field 'mRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadOffCacheActivity target = this.target;
    // A second unbind finds target already null and throws, rather than nulling fields of an
    // activity this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTvLoad = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mDelete = null;
    target.mProgressMemory = null;
    target.mTvMemory = null;
    target.mRllMemory = null;
    target.mBtnSelect = null;
    target.mBtnDelete = null;
    target.mLlSelect = null;
    target.mLlBottom = null;
    target.mCancel = null;
    target.mRight = null;
  }
}

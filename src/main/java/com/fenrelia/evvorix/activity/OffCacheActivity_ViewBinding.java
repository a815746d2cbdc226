/*
 * Binds OffCacheActivity's annotated view fields to views found by id in the given root, and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails in the constructor with the quoted field name in the message. unbind works once: it
 * nulls target first, so a second call throws IllegalStateException.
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
 * <p>
 * This is layout binding for offline cache
 */

public class OffCacheActivity_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private OffCacheActivity target;

    public OffCacheActivity_ViewBinding(OffCacheActivity target, View source) {
        this.target = target;
        // find views
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // mEmptyView is declared as a plain View, so it is found without a type check.
        target.mEmptyView = Utils.findRequiredView(source, R.id.no_fav_hint_rl, "field 'mEmptyView'");
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);

        target.mProgressMemory = Utils.findRequiredViewAsType(source, R.id.progress_memory, "field 'mProgressMemory'", ProgressBar.class);
        target.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'mTvMemory'", TextView.class);

        target.mRllMemory = Utils.findRequiredViewAsType(source, R.id.rll_memory, "field 'mRllMemory'", RelativeLayout.class);
        target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'mBtnSelect'", Button.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);

        target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRight'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OffCacheActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's references to its views after unbind.
        target.mBackIv = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;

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

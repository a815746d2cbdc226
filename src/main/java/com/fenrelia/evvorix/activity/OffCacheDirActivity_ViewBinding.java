/*
 * Finds OffCacheDirActivity's annotated views by id in the given root and assigns them to its
 * fields, then clears them on unbind. Each lookup is required and type-checked, so a missing id or
 * wrong view type fails in the constructor with the field named in the message. unbind throws
 * IllegalStateException on a second call, because the first call nulls target before clearing the
 * fields.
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
import com.fenrelia.evvorix.view.SCCustomTextView;

/**
 * <p> Description: Layout class for OffCacheDirActivity page(binding)</p>
 */

public class OffCacheDirActivity_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private OffCacheDirActivity target;

    public OffCacheDirActivity_ViewBinding(OffCacheDirActivity target, View source) {
        this.target = target;
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        // mTitle must be an SCCustomTextView, the view onCreate writes the folder title to.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", SCCustomTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'mBtnSelect'", Button.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);

        target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);

        target.mProgressMemory = Utils.findRequiredViewAsType(source, R.id.progress_memory, "field 'mProgressMemory'", ProgressBar.class);
        target.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'mTvMemory'", TextView.class);
        target.mRllMemory = Utils.findRequiredViewAsType(source, R.id.rll_memory, "field 'mRllMemory'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OffCacheDirActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's references to its views after unbind.
        target.mBackIv = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mBtnSelect = null;
        target.mBtnDelete = null;  // editing buttons

        target.mLlSelect = null;
        target.mDelete = null;
        target.mCancel = null;

        target.mProgressMemory = null;
        target.mTvMemory = null;
        target.mRllMemory = null;   // memory functions related
    }
}

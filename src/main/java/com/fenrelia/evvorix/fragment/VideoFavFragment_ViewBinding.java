/*
 * Connects the fragment's @BindView fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each field's view by id and casts it to the field type, failing
 * with an exception that names the field if the view is missing or of another type.
 * ButterKnife.bind creates this binding and returns it as the Unbinder the fragment keeps.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class VideoFavFragment_ViewBinding implements Unbinder {
  private VideoFavFragment target;

  public VideoFavFragment_ViewBinding(VideoFavFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_video_recycler, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mFavAllDelete = Utils.findRequiredViewAsType(source, R.id.fav_all_delete, "field 'mFavAllDelete'", SCCustomTextView.class);
    target.mFavDelete = Utils.findRequiredViewAsType(source, R.id.fav_delete, "field 'mFavDelete'", SCCustomTextView.class);
    target.mFavMenu = Utils.findRequiredViewAsType(source, R.id.fav_menu, "field 'mFavMenu'", LinearLayout.class);
    target.mNoFavHintTv = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_tv, "field 'mNoFavHintTv'", SCCustomTextView.class);
    target.mAddFavHintTv = Utils.findRequiredViewAsType(source, R.id.add_fav_hint_tv, "field 'mAddFavHintTv'", SCCustomTextView.class);
    target.mNoFavHintRl = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_rl, "field 'mNoFavHintRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoFavFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so this binding holds no
    // reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFavAllDelete = null;
    target.mFavDelete = null;
    target.mFavMenu = null;
    target.mNoFavHintTv = null;
    target.mAddFavHintTv = null;
    target.mNoFavHintRl = null;
  }
}

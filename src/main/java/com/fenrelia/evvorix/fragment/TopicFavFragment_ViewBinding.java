/*
 * Binds the seven views that TopicFavFragment annotates. The constructor resolves each one by id
 * with a type check and assigns it directly to the fragment's fields. unbind clears the stored
 * target first and then nulls every field, so the fragment cannot reach released views. Calling
 * unbind a second time throws IllegalStateException, because the target is already gone.
 */
package com.fenrelia.evvorix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class TopicFavFragment_ViewBinding implements Unbinder {
  private TopicFavFragment target;

  @UiThread
  public TopicFavFragment_ViewBinding(TopicFavFragment target, View source) {
    this.target = target;

    // Each lookup fails right away when the layout lacks the id or holds a view of another type,
    // and the quoted field name is given in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_topic_recycler, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mFavAllDelete = Utils.findRequiredViewAsType(source, R.id.fav_all_delete, "field 'mFavAllDelete'", SCCustomTextView.class);
    target.mFavDelete = Utils.findRequiredViewAsType(source, R.id.fav_delete, "field 'mFavDelete'", SCCustomTextView.class);
    target.mFavMenu = Utils.findRequiredViewAsType(source, R.id.fav_menu, "field 'mFavMenu'", LinearLayout.class);
    target.mNoFavHintTv = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_tv, "field 'mNoFavHintTv'", SCCustomTextView.class);
    target.mAddFavHintTv = Utils.findRequiredViewAsType(source, R.id.add_fav_hint_tv, "field 'mAddFavHintTv'", SCCustomTextView.class);
    target.mNoFavHintRl = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_rl, "field 'mNoFavHintRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFavFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why TopicFavFragment checks mFavMenu for null in isFavMenuVisible
    // and cancels its query before unbinding.
    target.mRecyclerView = null;
    target.mFavAllDelete = null;
    target.mFavDelete = null;
    target.mFavMenu = null;
    target.mNoFavHintTv = null;
    target.mAddFavHintTv = null;
    target.mNoFavHintRl = null;
  }
}

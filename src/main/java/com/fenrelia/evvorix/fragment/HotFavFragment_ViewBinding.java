/*
 * Connects the views of the inflated fragment layout to the annotated fields of HotFavFragment by
 * id, and clears them again on unbind. Each view is required and must have the field's type.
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

public class HotFavFragment_ViewBinding implements Unbinder {
  private HotFavFragment target;

  /**
   * Butter Knife's findRequiredViewAsType throws when a view id is missing or is of the wrong
   * type, so a layout that does not match fails here instead of leaving a null field.
   */
  public HotFavFragment_ViewBinding(HotFavFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_hot_recycler, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mNoFavHintTv = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_tv, "field 'mNoFavHintTv'", SCCustomTextView.class);
    target.mAddFavHintTv = Utils.findRequiredViewAsType(source, R.id.add_fav_hint_tv, "field 'mAddFavHintTv'", SCCustomTextView.class);
    target.mNoFavHintRl = Utils.findRequiredViewAsType(source, R.id.no_fav_hint_rl, "field 'mNoFavHintRl'", RelativeLayout.class);
    target.mFavAllDelete = Utils.findRequiredViewAsType(source, R.id.fav_all_delete, "field 'mFavAllDelete'", SCCustomTextView.class);
    target.mFavDelete = Utils.findRequiredViewAsType(source, R.id.fav_delete, "field 'mFavDelete'", SCCustomTextView.class);
    target.mFavMenu = Utils.findRequiredViewAsType(source, R.id.fav_menu, "field 'mFavMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotFavFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so a repeated call is
    // detected by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoFavHintTv = null;
    target.mAddFavHintTv = null;
    target.mNoFavHintRl = null;
    target.mFavAllDelete = null;
    target.mFavDelete = null;
    target.mFavMenu = null;
  }
}

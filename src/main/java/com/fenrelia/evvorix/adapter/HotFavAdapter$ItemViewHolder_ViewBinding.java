/*
 * Binds the six views of an item_hot_fav row (poster, play icon, checkbox, replay and share areas,
 * title) into a HotFavAdapter.ItemViewHolder. Utils.findRequiredViewAsType throws when an id is
 * missing or its view has the wrong type. Unbind nulls its own target reference before the view
 * fields, so calling it twice throws IllegalStateException.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class HotFavAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HotFavAdapter.ItemViewHolder target;

  public HotFavAdapter$ItemViewHolder_ViewBinding(HotFavAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mHotFavImage = Utils.findRequiredViewAsType(source, R.id.hot_fav_Image, "field 'mHotFavImage'", ImageView.class);
    target.mHotFavPlay = Utils.findRequiredViewAsType(source, R.id.hot_fav_play, "field 'mHotFavPlay'", ImageView.class);
    target.mHotFavCheckbox = Utils.findRequiredViewAsType(source, R.id.hot_fav_checkbox, "field 'mHotFavCheckbox'", ImageView.class);
    target.mLlCentreReplay = Utils.findRequiredViewAsType(source, R.id.llCentreReplay, "field 'mLlCentreReplay'", LinearLayout.class);
    target.mLlCentreShare = Utils.findRequiredViewAsType(source, R.id.llCentreShare, "field 'mLlCentreShare'", LinearLayout.class);
    target.mHotFavTitle = Utils.findRequiredViewAsType(source, R.id.hot_fav_title, "field 'mHotFavTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HotFavAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the six assignments in the constructor; keep both in step whenever the holder gains
    // or loses a view.
    target.mHotFavImage = null;
    target.mHotFavPlay = null;
    target.mHotFavCheckbox = null;
    target.mLlCentreReplay = null;
    target.mLlCentreShare = null;
    target.mHotFavTitle = null;
  }
}

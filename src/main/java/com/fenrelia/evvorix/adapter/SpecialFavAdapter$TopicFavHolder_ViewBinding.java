/*
 * Binds the cover and checkbox ImageViews of a SpecialFavAdapter.TopicFavHolder from an inflated
 * favourite item, and nulls them on unbind.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class SpecialFavAdapter$TopicFavHolder_ViewBinding implements Unbinder {
  private SpecialFavAdapter.TopicFavHolder target;

  public SpecialFavAdapter$TopicFavHolder_ViewBinding(SpecialFavAdapter.TopicFavHolder target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.topic_fav_item_img, "field 'mImgCover'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.topic_fav_checkbox, "field 'mCheckBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialFavAdapter.TopicFavHolder target = this.target;
    // target is set to null before the fields are cleared, so calling unbind twice throws rather
    // than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mCheckBox = null;
  }
}

/*
 * Binds the cover image and the three CustomTypefaceTextView fields of a
 * MineHistoryAdapter.RecordHolder by id, and nulls them all on unbind, which may run only once.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;

public class MineHistoryAdapter$RecordHolder_ViewBinding implements Unbinder {
  private MineHistoryAdapter.RecordHolder target;

  public MineHistoryAdapter$RecordHolder_ViewBinding(MineHistoryAdapter.RecordHolder target,
      View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    // The three text lookups require views of type CustomTypefaceTextView; a missing id or a view
    // of another type makes the lookup fail with a message naming the field.
    target.mTextUpdate = Utils.findRequiredViewAsType(source, R.id.text_update, "field 'mTextUpdate'", CustomTypefaceTextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", CustomTypefaceTextView.class);
    target.mTextDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'mTextDescribe'", CustomTypefaceTextView.class);
  }

  @Override
  public void unbind() {
    MineHistoryAdapter.RecordHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTextUpdate = null;
    target.mTextTitle = null;
    target.mTextDescribe = null;
  }
}

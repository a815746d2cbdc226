/*
 * Binds the seven views of the video info panel to PlayInfoFragment by id and class. unbind sets
 * them back to null and throws if they were already cleared.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class PlayInfoFragment_ViewBinding implements Unbinder {
  private PlayInfoFragment target;

  /**
   * The more control must be a LinearLayout and the other six must be TextViews, or the lookup
   * throws with the quoted field name.
   */
  public PlayInfoFragment_ViewBinding(PlayInfoFragment target, View source) {
    this.target = target;

    target.mPlayInfoTitle = Utils.findRequiredViewAsType(source, R.id.play_info_title, "field 'mPlayInfoTitle'", TextView.class);
    target.mPlayInfoMore = Utils.findRequiredViewAsType(source, R.id.play_info_more, "field 'mPlayInfoMore'", LinearLayout.class);
    target.mPlayInfoActor = Utils.findRequiredViewAsType(source, R.id.play_info_actor, "field 'mPlayInfoActor'", TextView.class);
    target.mPlayInfoDector = Utils.findRequiredViewAsType(source, R.id.play_info_dector, "field 'mPlayInfoDector'", TextView.class);
    target.mPlayInfoType = Utils.findRequiredViewAsType(source, R.id.play_info_type, "field 'mPlayInfoType'", TextView.class);
    target.mPlayInfoYear = Utils.findRequiredViewAsType(source, R.id.play_info_year, "field 'mPlayInfoYear'", TextView.class);
    target.mPlayInfoArea = Utils.findRequiredViewAsType(source, R.id.play_info_area, "field 'mPlayInfoArea'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayInfoFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields as the constructor, in the same order.
    target.mPlayInfoTitle = null;
    target.mPlayInfoMore = null;
    target.mPlayInfoActor = null;
    target.mPlayInfoDector = null;
    target.mPlayInfoType = null;
    target.mPlayInfoYear = null;
    target.mPlayInfoArea = null;
  }
}

/*
 * Wires the nine views of an adapter_hot_item row into a HotAdapter.ItemViewHolder by id.
 * Utils.findRequiredViewAsType throws if an id is absent or its view has another type, so
 * construction fails at the first bad lookup. Unbind copies the target to a local and nulls the
 * field before it clears the views. A repeated call therefore finds null and throws
 * IllegalStateException instead of touching a released holder.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class HotAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HotAdapter.ItemViewHolder target;

  public HotAdapter$ItemViewHolder_ViewBinding(HotAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mAdapterSuperVideo = Utils.findRequiredViewAsType(source, R.id.adapter_super_video, "field 'mAdapterSuperVideo'", FrameLayout.class);
    target.mHotImage = Utils.findRequiredViewAsType(source, R.id.hotImage, "field 'mHotImage'", ImageView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'mPlayButton'", ImageView.class);
    target.mLlCentreReplay = Utils.findRequiredViewAsType(source, R.id.llCentreReplay, "field 'mLlCentreReplay'", LinearLayout.class);
    target.mLlCentreShare = Utils.findRequiredViewAsType(source, R.id.llCentreShare, "field 'mLlCentreShare'", LinearLayout.class);
    target.mPlayControlCentreLl = Utils.findRequiredViewAsType(source, R.id.play_control_centre_ll, "field 'mPlayControlCentreLl'", LinearLayout.class);
    target.mAdapterPlayerControl = Utils.findRequiredViewAsType(source, R.id.adapter_player_control, "field 'mAdapterPlayerControl'", RelativeLayout.class);
    target.mAdapterSuperVideoLayout = Utils.findRequiredViewAsType(source, R.id.adapter_super_video_layout, "field 'mAdapterSuperVideoLayout'", RelativeLayout.class);
    target.mHotVideoTitle = Utils.findRequiredViewAsType(source, R.id.hotVideoTitle, "field 'mHotVideoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HotAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned. A view added to the holder needs a line both
    // here and in the constructor.
    target.mAdapterSuperVideo = null;
    target.mHotImage = null;
    target.mPlayButton = null;
    target.mLlCentreReplay = null;
    target.mLlCentreShare = null;
    target.mPlayControlCentreLl = null;
    target.mAdapterPlayerControl = null;
    target.mAdapterSuperVideoLayout = null;
    target.mHotVideoTitle = null;
  }
}

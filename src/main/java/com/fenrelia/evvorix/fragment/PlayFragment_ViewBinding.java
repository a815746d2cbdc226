/*
 * Binds the player screen's views to PlayFragment: the IjkVideoView surface, the PlayerController,
 * and an overlay of a background, text, full and percent images inside a FrameLayout. unbind
 * reverses the binding.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kb.widget.media.IjkVideoView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.PlayerController;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class PlayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private PlayFragment target;

  public PlayFragment_ViewBinding(PlayFragment target, View source) {
    this.target = target;

    // The video view comes from the com.kb.widget.media library, so the layout must use that class
    // at this id.
    target.mFragmentVideoView = Utils.findRequiredViewAsType(source, R.id.fragment_videoView, "field 'mFragmentVideoView'", IjkVideoView.class);
    target.mFragmentPlayPc = Utils.findRequiredViewAsType(source, R.id.fragment_play_pc, "field 'mFragmentPlayPc'", PlayerController.class);
    target.mOperationBg = Utils.findRequiredViewAsType(source, R.id.operation_bg, "field 'mOperationBg'", ImageView.class);
    // The overlay text is bound as the app's SCCustomTextView, not a plain TextView.
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.operation_tv, "field 'mOperationTv'", SCCustomTextView.class);
    target.mOperationFull = Utils.findRequiredViewAsType(source, R.id.operation_full, "field 'mOperationFull'", ImageView.class);
    target.mOperationPercent = Utils.findRequiredViewAsType(source, R.id.operation_percent, "field 'mOperationPercent'", ImageView.class);
    // The overlay's container is bound as a FrameLayout, separately from the images inside it.
    target.mVolumeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment cannot use these views
    // after unbind.
    target.mFragmentVideoView = null;
    target.mFragmentPlayPc = null;
    target.mOperationBg = null;
    target.mOperationTv = null;
    target.mOperationFull = null;
    target.mOperationPercent = null;
    target.mVolumeBrightnessLayout = null;
  }
}

/*
 * Binds the views of a full-screen player layout onto fields of HotFullPlayActivity, and clears
 * them again. The constructor finds each view by id under the given source view and casts it to
 * its field's type. unbind nulls the same fields. The binding is single-use: build it once after
 * the layout is inflated and call unbind once when those views go away.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kb.widget.media.IjkVideoView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class HotFullPlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; set to null on unbind, which also marks the
   * binding as used up.
   */
  private HotFullPlayActivity target;

  /**
   * findRequiredViewAsType throws if an id is absent from the source hierarchy or its view is not
   * of the requested class, naming the field in the message, so a layout change fails here rather
   * than later.
   */
  public HotFullPlayActivity_ViewBinding(HotFullPlayActivity target, View source) {
    this.target = target;

    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", IjkVideoView.class);
    target.mPlayControlBack = Utils.findRequiredViewAsType(source, R.id.play_control_back, "field 'mPlayControlBack'", ImageView.class);
    target.mTvHotFavTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_fav_title, "field 'mTvHotFavTitle'", TextView.class);
    target.mPlayerControllerVideoFav = Utils.findRequiredViewAsType(source, R.id.player_controller_video_fav, "field 'mPlayerControllerVideoFav'", ImageView.class);
    target.mPlayControlTopRl = Utils.findRequiredViewAsType(source, R.id.play_control_top_rl, "field 'mPlayControlTopRl'", RelativeLayout.class);
    target.mBtControlPlayPause = Utils.findRequiredViewAsType(source, R.id.bt_control_play_pause, "field 'mBtControlPlayPause'", Button.class);
    target.mTvControlTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_control_time_current, "field 'mTvControlTimeCurrent'", TextView.class);
    target.mTvControlTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_control_time_total, "field 'mTvControlTimeTotal'", TextView.class);
    target.mSeekBarControl = Utils.findRequiredViewAsType(source, R.id.seekBar_control, "field 'mSeekBarControl'", SeekBar.class);
    target.mPlayControlBottomLl = Utils.findRequiredViewAsType(source, R.id.play_control_bottom_ll, "field 'mPlayControlBottomLl'", LinearLayout.class);
    target.mPlayerControllerTvLoading = Utils.findRequiredViewAsType(source, R.id.player_controller_tv_loading, "field 'mPlayerControllerTvLoading'", TextView.class);
    target.mNoNetRemindTv = Utils.findRequiredViewAsType(source, R.id.no_net_remind_tv, "field 'mNoNetRemindTv'", TextView.class);
    // Uses findRequiredView without a class, so this field receives the view as a plain View with
    // no cast.
    target.mPlayerLoadingRl = Utils.findRequiredView(source, R.id.player_loading_rl, "field 'mPlayerLoadingRl'");
    target.mMobileNetReminderLl = Utils.findRequiredViewAsType(source, R.id.mobile_net_remind_ll, "field 'mMobileNetReminderLl'", LinearLayout.class);
    target.mOperationBg = Utils.findRequiredViewAsType(source, R.id.operation_bg, "field 'mOperationBg'", ImageView.class);
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.operation_tv, "field 'mOperationTv'", SCCustomTextView.class);
    target.mOperationFull = Utils.findRequiredViewAsType(source, R.id.operation_full, "field 'mOperationFull'", ImageView.class);
    target.mOperationPercent = Utils.findRequiredViewAsType(source, R.id.operation_percent, "field 'mOperationPercent'", ImageView.class);
    target.mVolumeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HotFullPlayActivity target = this.target;
    // A second unbind call finds target already null and fails instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this object no longer reaches the activity,
    // even if nulling a field were to fail.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy, so the
    // views can be collected while the activity object lives on.
    target.mSurfaceView = null;
    target.mPlayControlBack = null;
    target.mTvHotFavTitle = null;
    target.mPlayerControllerVideoFav = null;
    target.mPlayControlTopRl = null;
    target.mBtControlPlayPause = null;
    target.mTvControlTimeCurrent = null;
    target.mTvControlTimeTotal = null;
    target.mSeekBarControl = null;
    target.mPlayControlBottomLl = null;
    target.mPlayerControllerTvLoading = null;
    target.mNoNetRemindTv = null;
    target.mPlayerLoadingRl = null;
    target.mMobileNetReminderLl = null;
    target.mOperationBg = null;
    target.mOperationTv = null;
    target.mOperationFull = null;
    target.mOperationPercent = null;
    target.mVolumeBrightnessLayout = null;
  }
}

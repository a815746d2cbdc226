/*
 * Finds each playback-control view of the OffPlayActivity screen in the given source view and
 * stores it in the matching field of the target activity. The constructor fills every field in one
 * pass, so the source must already hold the inflated layout with all these ids.
 * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
 * absent or the view is not of the requested class, and the quoted field name is used in that
 * message. unbind reverses the work by nulling the same fields and may succeed only once.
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
import com.fenrelia.evvorix.view.OffPlayerSelectEpisode;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class OffPlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is set to null by unbind, and that null is
   * what marks the binding as cleared.
   */
  private OffPlayActivity target;

  /**
   * Each lookup below fails fast: a missing or mistyped view stops construction with an exception
   * naming the field, instead of leaving a null field to fail later in the activity.
   */
  public OffPlayActivity_ViewBinding(OffPlayActivity target, View source) {
    this.target = target;

    // The string argument is only text for the error message; it does not affect which view is
    // found.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", IjkVideoView.class);
    target.mPlayControlBack = Utils.findRequiredViewAsType(source, R.id.play_control_back, "field 'mPlayControlBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_fav_title, "field 'mTvTitle'", TextView.class);
    target.mPlayControlTopRl = Utils.findRequiredViewAsType(source, R.id.play_control_top_rl, "field 'mPlayControlTopRl'", RelativeLayout.class);
    target.mBtControlPlayPause = Utils.findRequiredViewAsType(source, R.id.bt_control_play_pause, "field 'mBtControlPlayPause'", Button.class);
    target.mTvControlTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_control_time_current, "field 'mTvControlTimeCurrent'", TextView.class);
    target.mTvControlTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_control_time_total, "field 'mTvControlTimeTotal'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_control, "field 'mSeekBar'", SeekBar.class);
    target.mPlayControlBottomLl = Utils.findRequiredViewAsType(source, R.id.play_control_bottom_ll, "field 'mPlayControlBottomLl'", LinearLayout.class);
    target.mPlayerControllerTvLoading = Utils.findRequiredViewAsType(source, R.id.player_controller_tv_loading, "field 'mPlayerControllerTvLoading'", TextView.class);
    // This view and mLlShare are fetched with findRequiredView and no class argument, so any View
    // type with this id is accepted.
    target.mPlayerLoadingRl = Utils.findRequiredView(source, R.id.player_loading_rl, "field 'mPlayerLoadingRl'");
    target.mLlShare = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare'");
    target.mIvCaptureShare = Utils.findRequiredViewAsType(source, R.id.iv_capture_share, "field 'mIvCaptureShare'", ImageView.class);
    // The view with id player_poside_shar is checked against the custom OffPlayerSelectEpisode
    // class, so the layout must declare that exact class or a subclass.
    target.mPosideSharBtn = Utils.findRequiredViewAsType(source, R.id.player_poside_shar, "field 'mPosideSharBtn'", OffPlayerSelectEpisode.class);
    target.mCaptureIv = Utils.findRequiredViewAsType(source, R.id.player_controller_video_capture, "field 'mCaptureIv'", ImageView.class);
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.play_control_share, "field 'mShareIv'", ImageView.class);
    target.mPlayLock = Utils.findRequiredViewAsType(source, R.id.player_lock, "field 'mPlayLock'", ImageView.class);
    target.mRlController = Utils.findRequiredViewAsType(source, R.id.rlController, "field 'mRlController'", RelativeLayout.class);
    target.mSelectEposde = Utils.findRequiredViewAsType(source, R.id.player_controller_eposode, "field 'mSelectEposde'", TextView.class);
    target.mPlayNext = Utils.findRequiredViewAsType(source, R.id.bt_control_play_next, "field 'mPlayNext'", Button.class);
    target.mOperationBg = Utils.findRequiredViewAsType(source, R.id.operation_bg, "field 'mOperationBg'", ImageView.class);
    // The view must be an SCCustomTextView, not a plain TextView, or the type check throws.
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.operation_tv, "field 'mOperationTv'", SCCustomTextView.class);
    target.mOperationFull = Utils.findRequiredViewAsType(source, R.id.operation_full, "field 'mOperationFull'", ImageView.class);
    target.mOperationPercent = Utils.findRequiredViewAsType(source, R.id.operation_percent, "field 'mOperationPercent'", ImageView.class);
    target.mVolumeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'", FrameLayout.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because the first call leaves the
   * target field null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    OffPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so they can be collected
    // while the activity object itself lives on.
    target.mSurfaceView = null;
    target.mPlayControlBack = null;
    target.mTvTitle = null;
    target.mPlayControlTopRl = null;
    target.mBtControlPlayPause = null;
    target.mTvControlTimeCurrent = null;
    target.mTvControlTimeTotal = null;
    target.mSeekBar = null;
    target.mPlayControlBottomLl = null;
    target.mPlayerControllerTvLoading = null;
    target.mPlayerLoadingRl = null;
    target.mLlShare = null;
    target.mIvCaptureShare = null;
    target.mPosideSharBtn = null;
    target.mCaptureIv = null;
    target.mShareIv = null;
    target.mPlayLock = null;
    target.mRlController = null;
    target.mSelectEposde = null;
    target.mPlayNext = null;
    target.mOperationBg = null;
    target.mOperationTv = null;
    target.mOperationFull = null;
    target.mOperationPercent = null;
    target.mVolumeBrightnessLayout = null;
  }
}

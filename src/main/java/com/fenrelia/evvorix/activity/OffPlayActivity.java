/*
 * Plays a locally stored video full screen in an IjkVideoView, resuming from the position saved
 * for that file path in an SDVodDao record and writing the position back when the screen is left.
 * onCreate reads the "url" and "position" extras, loads the record, lists sibling files as
 * episodes and wires the listeners; onResume starts playback, and onPrepared seeks to the saved
 * position. Player callbacks set a small integer playState, which applyPlayState turns into
 * loading, buffering and control states. Drags on the video change volume (right quarter),
 * brightness (left quarter) or the seek target (horizontal), and the seek is applied when the
 * finger lifts. One Handler carries delayed messages that hide the gesture overlay, the screenshot
 * dialog, the share strip and the controls.
 */
package com.fenrelia.evvorix.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.kb.widget.media.IjkVideoView;
import com.kb.widget.player.PlayerCallbacks;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.util.CacheFileUtil;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomToast;
import com.fenrelia.evvorix.view.FullScreenSharePop;
import com.fenrelia.evvorix.view.OffPlayerSelectEpisode;
import com.fenrelia.evvorix.view.SCCustomTextView;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is its own player listener for every callback; setupListeners registers it on
 * mSurfaceView during onCreate.
 */
public class OffPlayActivity extends BaseActivity implements PlayerCallbacks.OnTimeChangeListener,
        PlayerCallbacks.OnPlayStateChangeListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener {

    @BindView(R.id.surfaceView)
    IjkVideoView mSurfaceView;
    @BindView(R.id.play_control_back)
    ImageView mPlayControlBack;
    @BindView(R.id.tv_hot_fav_title)
    TextView mTvTitle;
    @BindView(R.id.play_control_share)
    ImageView mShareIv;
    @BindView(R.id.play_control_top_rl)
    RelativeLayout mPlayControlTopRl;
    @BindView(R.id.bt_control_play_pause)
    Button mBtControlPlayPause;
    @BindView(R.id.player_controller_video_capture)
    ImageView mCaptureIv;
    @BindView(R.id.bt_control_play_next)
    Button mPlayNext;
    @BindView(R.id.tv_control_time_current)
    TextView mTvControlTimeCurrent;
    @BindView(R.id.seekBar_control)
    SeekBar mSeekBar;
    @BindView(R.id.tv_control_time_total)
    TextView mTvControlTimeTotal;
    @BindView(R.id.player_controller_eposode)
    TextView mSelectEposde;
    @BindView(R.id.play_control_bottom_ll)
    LinearLayout mPlayControlBottomLl;
    @BindView(R.id.rlController)
    RelativeLayout mRlController;
    @BindView(R.id.player_lock)
    ImageView mPlayLock;
    @BindView(R.id.player_poside_shar)
    OffPlayerSelectEpisode mPosideSharBtn;
    @BindView(R.id.player_loading_rl)
    View mPlayerLoadingRl;
    @BindView(R.id.player_controller_tv_loading)
    TextView mPlayerControllerTvLoading;
    @BindView(R.id.ll_share)
    View mLlShare;
    @BindView(R.id.iv_capture_share)
    ImageView mIvCaptureShare;
    @BindView(R.id.operation_bg)
    ImageView mOperationBg;
    @BindView(R.id.operation_full)
    ImageView mOperationFull;
    @BindView(R.id.operation_percent)
    ImageView mOperationPercent;
    @BindView(R.id.operation_tv)
    SCCustomTextView mOperationTv;
    @BindView(R.id.operation_volume_brightness)
    FrameLayout mVolumeBrightnessLayout;

    /**
     * Database record for videoPath, or null when the path has none, in which case saveWatchRecord
     * writes nothing. Both refreshTaskInfo and loadSavedPosition reassign it.
     */
    private LoadTask loadTask;
    private SDVodDao vodDao;//数据库

    private List<File> episodeFiles;  // 与当前播放视频同级的视频文件列表
    private String videoPath; // 当前播放的视频路径
    /**
     * Starts from the "position" extra. The next button and completion handling both assume it
     * stays below episodeFiles.size(); updateNextButton hides the button at the last index.
     */
    private int episodeIndex;   // 当前播放视频的集数,默认0
    private String title;
    private String programType;

    /**
     * Last captured frame; handler message 1 shows it in the share strip.
     */
    private Bitmap screenshot;
    private FullScreenSharePop sharePopup;
    /**
     * Path returned when the screenshot was saved, handed to the share popup opened from the share
     * strip.
     */
    private String sharePath;


    private GestureDetector gestureDetector;
    /**
     * Both values are in milliseconds. playTime is the last reported position. duration starts at
     * 1 rather than 0, so progressRatio has a nonzero divisor before onPrepared sets the real
     * length.
     */
    private long playTime, duration = 1;


    /**
     * Sends scroll gestures to handleScroll unless the screen is locked. onDown records the
     * starting progress that horizontal seeks are measured from.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // seekByGesture adds the whole drag offset to this value, so it must be the progress
            // at touch-down, not the value reached by earlier scroll events.
            downProgress = mSeekBar.getProgress();
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true makes the detector report the second tap as handled, so touchListener
            // consumes it.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float diffx, float diffy) {
            if (!locked) {
                handleScroll(e1, e2);
            }
            // The default result is false, so move events are not consumed by touchListener.
            return super.onScroll(e1, e2, diffx, diffy);
        }
    }


    /**
     * Set in onCreate before setupListeners, which reads maxVolume from it.
     */
    private AudioManager audioManager;


    private int maxVolume;

    /**
     * Set by every horizontal drag and cleared by applySeek; only when it is set does lifting the
     * finger seek.
     */
    private boolean seeking;

    /**
     * Seek target in milliseconds. computeTimeText writes it, and progressRatio and applySeek read
     * it.
     */
    private long seekPosition;

    /**
     * Seek bar value, 0 to 1000, captured at the start of each touch.
     */
    private int downProgress;

    /**
     * e1 is the touch-down event and e2 the latest one, so every distance is the total since the
     * finger went down, not the step since the last move.
     */
    private void handleScroll(MotionEvent e1, MotionEvent e2) {
        float oldx = e1.getX();
        float newx = e2.getX();
        float oldy = e1.getY(); // 触屏时的坐标
        float newy = e2.getY(); // 中指离开时的坐标
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth(); //获取屏幕宽度
        int height = display.getHeight(); //获取屏幕高度
        // A drag counts as vertical unless it is more than 30 px wider than it is tall; for
        // example dx 50, dy 30 gives 50 < 60, so it is vertical. Vertical drags in the middle half
        // of the width do nothing.
        if (java.lang.Math.abs(newx - oldx) < java.lang.Math.abs(oldy - newy) + 30) {
            if (oldx > width * 3.0 / 4.0) {
                // Signed fraction of the screen height, positive for an upward drag; for example
                // 540 px up on a 1080 px screen gives 0.5.
                float percent = ((oldy - newy) / height);
                adjustVolume(percent);
            }
            //左边滑动
            else if (oldx < width * 1.0 / 4.0) {
                float percent = ((oldy - newy) / height);
                adjustBrightness(percent);
            }
        } else {
            // Every 5 px of horizontal drag moves one of the 1000 seek bar units; 200 px to the
            // right gives 40 units, which is 4% of the duration.
            float distance = (newx - oldx) / 5;
            seekByGesture(distance);
        }

    }

    /**
     * 调节进度条
     *
     * @param pixels
     */
    private void seekByGesture(float pixels) {
        seeking = true;
        // The cast truncates toward zero, so a drag of under 5 px gives 0, and 0 takes the second
        // background along with negative values.
        int percent = (int) pixels;
        if (percent > 0) { // right
            mOperationBg.setBackgroundResource(R.drawable.bg_video_speed);
        } else {
            mOperationBg.setBackgroundResource(R.drawable.bg_video_foward);
        }
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.VISIBLE);
        // Progress is clamped to 0..1000 for the label. computeTimeText also sets seekPosition as
        // a side effect, and applySeek uses that later. Example: downProgress 500 plus 40 gives
        // 540, and a duration of 600000 gives a seekPosition of 324000.
        int progress = downProgress + percent;
        if (progress > 0) {
            if (progress < 1000) {
                progress = downProgress + percent;
                mOperationTv.setText(computeTimeText(progress) + "/" + TimeUtil.formatTime(duration));
            } else {
                mOperationTv.setText(computeTimeText(1000) + "/" + TimeUtil.formatTime(duration));
            }
        } else {
            progress = 0;
            mOperationTv.setText(computeTimeText(progress) + "/" + TimeUtil.formatTime(duration));
        }

        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        // progressRatio reads the seekPosition that computeTimeText has just set, so this step
        // must come after the label update.
        lp.width = (int) (mOperationFull.getLayoutParams().width * progressRatio());
        mOperationPercent.setLayoutParams(lp);

    }

    /**
     * 计算当前比率
     */
    private float progressRatio() {
        // Float ratio of the seek target to the length; 324000 / 600000 gives 0.54.
        return (seekPosition / 1.0f / duration);
    }

    /**
     * -1 means the volume has not been captured yet. resetGestureState restores -1 on finger lift,
     * so each drag starts from the volume in effect when it began.
     */
    private int initialVolume = -1;

    private void adjustVolume(float percent) {
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (initialVolume < 0)
                initialVolume = 0;
        }
        mOperationBg.setBackgroundResource(R.drawable.bg_video_volumn);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.GONE);
        // The change is relative to the volume at the start of the drag and is truncated. With
        // maxVolume 15 and percent 0.5 the change is 7, so a start of 4 becomes 11. The result is
        // clamped to 0..maxVolume, and flags 0 set it without showing the system volume UI.
        int change = (int) (maxVolume * percent);
        int volume = initialVolume + change;
        if (volume > maxVolume)
            volume = maxVolume;
        else if (volume < 0)
            volume = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        // Integer math: a full width of 200, volume 11 and maxVolume 15 give 146 px.
        lp.width = mOperationFull.getLayoutParams().width * volume / maxVolume;
        mOperationPercent.setLayoutParams(lp);
    }

    /**
     * Both start at -1 meaning unset; 0.5 is used as the starting level when the window has no
     * brightness of its own.
     */
    private float initialBrightness = -1;
    private float defaultBrightness = -1;

    /**
     * 亮度调节
     *
     * @param percent 百分比
     */
    private void adjustBrightness(float percent) {
        if (initialBrightness < 0) {
            // The window's screenBrightness is negative when the window follows the system
            // setting, and then the 0.5 fallback applies.
            initialBrightness = getWindow().getAttributes().screenBrightness;
            if (defaultBrightness < 0) {
                defaultBrightness = 0.5f;
            }
            if (initialBrightness <= 0) {
                initialBrightness = defaultBrightness;
            }

            if (initialBrightness < 0.01f) {
                initialBrightness = 0.01f;
            }
        }
        mOperationBg.setBackgroundResource(R.drawable.bg_video_brightness);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.GONE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Brightness is the start value plus the drag fraction, not cumulative per event; 0.5 +
        // 0.3 gives 0.8. The result is clamped to 0.01..1.0.
        lpa.screenBrightness = initialBrightness + percent;

        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        float full = mOperationFull.getLayoutParams().width;
        // The bar width scales with the brightness fraction, so 0.8 fills 80% of the full bar.
        lp.width = (int) (full * lpa.screenBrightness);
        mOperationPercent.setLayoutParams(lp);
    }


    /**
     * Called from onPrepared with the player's length. Setting state 2 hides the loading panel and
     * arms the control auto-hide.
     */
    private void handleDuration(long length) {
        Logger.debug("OffPlayActivity", "length:" + length);
        duration = length;
        setDuration(duration);
        setTotalTimeText(TimeUtil.formatTime(duration));
        setPlayState(2);
    }

    /**
     * 根据当前播放url更新任务的信息
     */
    private void refreshTaskInfo() {
        // With no record, title and programType become empty; initEpisodes reads programType
        // afterwards.
        loadTask = vodDao.queryLoadTaskByPath(videoPath);
        if (loadTask != null) {
            title = loadTask.getName();
            programType = loadTask.getProgramType();
            mTvTitle.setText(title);
            onContentId(loadTask.getContentId());
        } else {
            title = "";
            programType = "";
            mTvTitle.setText(title);
        }
    }

    private void onContentId(String contentId) {
    }

    /**
     * 获取同级目录文件信息
     */
    private void initEpisodes() {
        // Hides the episode button when no sibling files are found or the record's type is
        // "movie". This must run after refreshTaskInfo so programType is already set.
        File nowFile = new File(videoPath);
        episodeFiles = CacheFileUtil.listSiblingFiles(nowFile);
        if (episodeFiles == null || episodeFiles.size() == 0 || TextUtils.equals(programType, "movie")) {
            mSelectEposde.setVisibility(View.GONE);
        }
        updateNextButton();
        mPosideSharBtn.setData(episodeFiles, programType);
        mPosideSharBtn.setCurrentPlayIndex(episodeIndex);
        mPosideSharBtn.setItemClickCallback(new OffPlayerSelectEpisode.ItemClickCallback() {
            @Override
            public void itemClick(File fmodel, int pos) {
                // Picking the episode already playing does nothing. Any other pick follows the
                // same steps as the next button, then closes the panel.
                if (episodeIndex != pos) {
                    episodeIndex = pos;
                    videoPath = fmodel.getPath();
                    refreshTaskInfo();
                    startPlayback();
                    updateNextButton();
                    slideOut(mPosideSharBtn);
                }
            }
        });
    }

    private void showToast(String lockScreen) {
        // Shows any message text in the custom toast layout.
        CustomToast toast = new CustomToast(this, R.layout.layout_custom_toast);
        toast.setText(lockScreen);
        toast.show();
    }

    /**
     * 控制下一集按钮的显示
     */
    private void updateNextButton() {
        // The button is hidden at or beyond the last index; with 3 files, index 2 hides it.
        if (episodeFiles == null || episodeIndex >= episodeFiles.size() - 1) {
            mPlayNext.setVisibility(View.GONE);
        } else {
            mPlayNext.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {
        // The seek bar maximum of 1000 makes every progress value a per-mille of the duration
        // throughout the class.
        mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        mPlayControlBack.setOnClickListener(this);
        mBtControlPlayPause.setOnClickListener(this);
        mSeekBar.setMax(1000);
        mSurfaceView.setOnPreparedListener(this);
        mSurfaceView.setOnInfoListener(this);
        mSurfaceView.setOnInfoListener(this);
        mSurfaceView.setOnCompletionListener(this);
        mSurfaceView.setOnVideoSizeChangedListener(this);
        mSurfaceView.setOnErrorListener(this);
        mSurfaceView.setOnTimeChangeListener(this);
        mSurfaceView.setOnPlayStateChangeLister(this);
        mSurfaceView.setOnClickListener(this);
        mCaptureIv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
        mPlayLock.setOnClickListener(this);
        mSelectEposde.setOnClickListener(this);
        mLlShare.setOnClickListener(this);
        mPlayNext.setOnClickListener(this);
        // Touches go through touchListener, which returns false for unhandled events, so the
        // surface view still receives them.
        mSurfaceView.setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(this, new GestureListener());
        // maxVolume must be read here before any volume gesture, because adjustVolume divides by
        // it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }


    private void startPlayback() {
        // Only the empty string is skipped here. A null path passes this check and is then ignored
        // by startPlay's isEmpty test.
        if (!"".equals(videoPath)) {
            hidePopupsIfShowing();
            Logger.debug("OffPlayActivity", "playVideo");
            startPlay(videoPath);
        }
    }

    /**
     * Closes at most one overlay per call, the share popup first. It returns true when it closed
     * one, so tap and back handlers treat the event as used.
     */
    private boolean hidePopupsIfShowing() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            return true;
        }
        if (mPosideSharBtn != null && mPosideSharBtn.getVisibility() == View.VISIBLE) {
            slideOut(mPosideSharBtn);
            return true;
        }
        return false;
    }

    /**
     * 截屏
     */
    private void showCaptureDialog() {
        // The frame is grabbed, saved and shown in a dialog. Message 1, one second later, cancels
        // the dialog and shows the share strip; message 2 hides the strip ten seconds after that.
        screenshot = captureFrame();
        sharePath = UiUtil.saveBitmapToGallery(OffPlayActivity.this, screenshot);
        ImageView view = new ImageView(this);
        view.setImageBitmap(screenshot);
        AlertDialog builder = new AlertDialog.Builder(this).setView(view).show();
        Message msgs = new Message();
        msgs.obj = builder;
        msgs.what = 1;
        handler.sendMessageDelayed(msgs, 1000);
    }


    private void showSharePopup() {
        // Opens the share popup with a null image path, unlike the share-strip path, which passes
        // sharePath.
        sharePopup = new FullScreenSharePop(OffPlayActivity.this, title, null);
        sharePopup.showAtLocation(mSurfaceView, Gravity.RIGHT, 0, 0);
    }


    /**
     * 根据是否锁屏更新控制器的显示状态
     */
    private void updateControllerVisibility() {
        // While locked, the whole controller layer is hidden.
        if (locked) {
            mRlController.setVisibility(View.GONE);
        } else {
            mRlController.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 记录观看历史
     */
    private void saveWatchRecord() {
        // Stores the last reported position and the current time in the record. Back handling
        // calls it, and so does onStop when the activity is not finishing.
        if (loadTask != null) {
            loadTask.setPlayTime(playTime);
            loadTask.setPlaySaveTime(TimeUtil.getCurrentTime());
            vodDao.saveLoadTask(loadTask);
        }
    }

    /**
     * 从数据库获取播放时间
     */
    private long loadSavedPosition() {
        // Returns 0 when the path has no record, so playback starts from the beginning; it also
        // refreshes loadTask.
        loadTask = vodDao.queryLoadTaskByPath(videoPath);
        if (loadTask != null) {
            return loadTask.getPlayTime();
        }
        return 0;
    }

    @Override
    public void playStateChange(int type) {
    }

    // 开始buffering
    private void onBufferingStart() {
        setPlayState(1);
    }

    // buffering完毕
    private void onBufferingEnd() {
        setPlayState(2);
    }

    /**
     * 更新控制器的UI状态
     */
    private void applyPlayState() {
        // The states are -2 idle, 0 loading, 1 buffering, 2 playing and 3 paused. The seek bar and
        // play button are disabled only while loading. suppressLoading keeps the loading panel
        // hidden in the loading and buffering states.
        switch (playState) {
            case -2:// 守候状态
                Logger.verbose("OffPlayActivity", "none...");
                mPlayerLoadingRl.setVisibility(View.GONE);
                break;
            case 0:// 加载过程
                Logger.verbose("OffPlayActivity", "loading...");
                mSeekBar.setEnabled(false);
                mBtControlPlayPause.setEnabled(false);
                if (!suppressLoading) {
                    mPlayerControllerTvLoading.setText(R.string.player_loading);
                    mPlayerLoadingRl.setVisibility(View.VISIBLE);
                }
                break;
            case 1:// buffering过程
                Logger.verbose("OffPlayActivity", "buffering...");
                mBtControlPlayPause.setEnabled(true);
                mSeekBar.setEnabled(true);
                if (!suppressLoading) {
                    mPlayerControllerTvLoading.setText(R.string.player_buffering);
                    mPlayerLoadingRl.setVisibility(View.VISIBLE);
                }
                break;
            case 2:// 播放过程
                Logger.verbose("OffPlayActivity", "playing...");
                mBtControlPlayPause.setEnabled(true);
                mSeekBar.setEnabled(true);
                mPlayerLoadingRl.setVisibility(View.GONE);
                // timeChange sets state 2 on every tick, so this check repeats during playback;
                // scheduleControlsHide posts only when no hide is pending.
                scheduleControlsHide();
                break;
            case 3:// 暂停
                Logger.verbose("OffPlayActivity", "pause...");
                mBtControlPlayPause.setEnabled(true);
                mSeekBar.setEnabled(true);
                mPlayerLoadingRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.surfaceView:
                // A tap on the video first closes an open overlay; only when none was open does it
                // toggle the controls.
                if (!hidePopupsIfShowing()) {
                    toggleControls();
                }
                break;
            case R.id.play_control_back:
                if (!hidePopupsIfShowing()) {
                    saveWatchRecord();// 保存观看记录
                    finish();
                }
                break;
            case R.id.play_control_share:
                showSharePopup();
                break;
            case R.id.bt_control_play_pause:
                if (suppressLoading) {
                    break;
                }
                // The keep-screen-on flag follows playback, so a paused video lets the screen turn
                // off.
                if (mSurfaceView.isPlaying()) {
                    mSurfaceView.pause();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_play);
                } else {
                    mSurfaceView.start();
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_pause);
                }
                break;
            case R.id.player_controller_video_capture:
                showCaptureDialog();
                break;
            case R.id.ll_share:
                mLlShare.setVisibility(View.GONE);
                sharePopup = new FullScreenSharePop(OffPlayActivity.this, title, sharePath);
                sharePopup.showAtLocation(mSurfaceView, Gravity.RIGHT, 0, 0);
                break;
            case R.id.bt_control_play_next:
                // There is no bounds check here; this relies on updateNextButton having hidden the
                // button at the last index.
                episodeIndex++;
                videoPath = episodeFiles.get(episodeIndex).getPath();
                refreshTaskInfo();
                startPlayback();
                mPosideSharBtn.setCurrentPlayIndex(episodeIndex);
                updateNextButton();
                break;
            case R.id.player_controller_eposode:
                slideIn(mPosideSharBtn);   // 显示选集浮窗
                break;
            case R.id.player_lock:
                toggleLock();
                updateControllerVisibility();
                // scheduleMessage replaces any pending hide, so the 5 s restarts from the lock
                // tap.
                scheduleMessage(hideMessageWhat, hideDelayMs);
                break;
            default:
                slideOut(mPosideSharBtn);  // 隐藏选集浮窗
                break;
        }
    }

    /**
     * True while the user drags the seek bar; toggleControls and scheduleControlsHide leave the
     * bars alone meanwhile.
     */
    private boolean tracking = false;
    /**
     * Codes 0 to 2 drive the gesture overlay, the screenshot dialog and the share strip; any other
     * code goes to the default branch.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 隐藏手势提示
                    mVolumeBrightnessLayout.setVisibility(View.GONE);
                    return false;
                case 1: // 关闭截图对话框，显示截图分享
                    Dialog dialog = (Dialog) msg.obj;
                    dialog.cancel();
                    mLlShare.setVisibility(View.VISIBLE);
                    mIvCaptureShare.setImageBitmap(screenshot);    // 显示截图
                    // The share strip is hidden ten seconds after it appears.
                    handler.sendEmptyMessageDelayed(2, 10 * 1000);
                    return false;
                case 2: // 隐藏截图分享
                    mLlShare.setVisibility(View.GONE);
                    return false;
                // Any other code, in practice hideMessageWhat, hides the controls if still shown.
                default:
                    // The lock button's visibility serves as the "controls shown" flag, because
                    // toggleControls flips it on every call, even while tracking.
                    if (mPlayLock.getVisibility() == View.VISIBLE) {
                        toggleControls();
                    }
                    return false;
            }
        }
    });

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (fromUser) {
                mSeekBar.setEnabled(true);
                tracking = true;
                // duration / 1000 is long integer division. With a duration of 600000 each unit is
                // 600 ms, so progress 540 shows 324000 ms.
                long position = progress * (duration / 1000);
                setCurrentTimeText(TimeUtil.formatTime(position));
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            mSeekBar.setEnabled(true);
            tracking = true;
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar stays disabled after the drag until applyPlayState re-enables it, which the
            // next timeChange or buffering change does.
            mSeekBar.setEnabled(false);
            tracking = false;

            // The float product is rounded back to whole milliseconds for seekTo.
            float position = seekBar.getProgress() * (duration / 1000);
            Logger.verbose("OffPlayActivity", "seek.position = " + position);

            mSurfaceView.seekTo((int) (Math.round(position)));
        }
    };


    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Clears keep-screen-on, logs by error code, hides the loader and shows a toast; returning
        // true reports the error as handled.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Logger.warn("OffPlayActivity", "error unsupported");
                break;
            case IMediaPlayer.MEDIA_ERROR_IO:
                Logger.warn("OffPlayActivity", "error happened io");
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                Logger.warn("OffPlayActivity", "error happened malformed");
                break;
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Logger.warn("OffPlayActivity", "error server died");
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Logger.warn("OffPlayActivity", "error timed out");
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Logger.warn("OffPlayActivity", "error not valid for progressive playback");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                Logger.warn("OffPlayActivity", "error happened unknown");
                break;
            case IMediaPlayer.MEDIA_ERROR_IJK_PLAYER:
                Logger.warn("OffPlayActivity", "error net ");
                break;
        }
        mPlayerLoadingRl.setVisibility(View.GONE);
        showToast(getResources().getString(R.string.program_play_failed));
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // With no list or at the last episode, the player is shut down, a sticky broadcast is
        // re-sent and the activity finishes. The earlier copy is removed first, so only one is
        // held. No record is saved here, and onStop skips saving because the activity is
        // finishing.
        if (null == episodeFiles || episodeFiles.size() == 0 ||
                episodeIndex >= episodeFiles.size() - 1) {
            mSurfaceView.shutdown();
            Intent intent = new Intent("com.android.my.action_hot_FAV");
            context.removeStickyBroadcast(intent);
            context.sendStickyBroadcast(intent);
            finish();
        } else {
            // Otherwise it advances to the next file with the same steps as the next button.
            episodeIndex++;
            videoPath = episodeFiles.get(episodeIndex).getPath();
            refreshTaskInfo();
            startPlayback();
            mPosideSharBtn.setCurrentPlayIndex(episodeIndex);
            updateNextButton();
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Logger.warn("OffPlayActivity", "hot info video rendering start ");
                break;
            // Buffering start and end show or hide the loader and move the state to 1 or 2;
            // returning false leaves each info event unhandled.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Logger.warn("OffPlayActivity", "hot info buffering start");
                mPlayerLoadingRl.setVisibility(View.VISIBLE);
                onBufferingStart();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Logger.warn("OffPlayActivity", "hot info buffering end");
                mPlayerLoadingRl.setVisibility(View.GONE);
                onBufferingEnd();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                Logger.warn("OffPlayActivity", "hot info rotation changed");
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                Logger.warn("OffPlayActivity", "hot info audio rendering start");
                break;
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                Logger.warn("OffPlayActivity", "hot info unknown");
                break;
        }
        return false;
    }

    /**
     * Delay before the controls auto-hide.
     */
    private final int hideDelayMs = 5 * 1000; // 控制条隐藏的延迟时间
    /**
     * Any code other than 0, 1 and 2 reaches the handler's default branch, which hides the
     * controls.
     */
    private final int hideMessageWhat = 34;
    /**
     * Holds one of the state codes listed in applyPlayState. The UI changes only when setPlayState
     * runs.
     */
    private int playState = 0;

    public void setPlayState(int playState) {
        this.playState = playState;
        applyPlayState();
    }

    public void setDuration(long d) {
        duration = d;
    }

    private boolean locked = false;

    /**
     * 截屏
     */
    public Bitmap captureFrame() {
        // Returns null when the view is absent.
        return mSurfaceView != null ? mSurfaceView.getScreenshot() : null;
    }

    public String computeTimeText(int progress) {
        // Multiplies before dividing in long math to keep precision: 600500 * 540 / 1000 gives
        // 324270. It also stores the result in seekPosition as a side effect.
        seekPosition = (duration * progress / 1000);
        return TimeUtil.formatTime(seekPosition);

    }

    /**
     * 播放器的锁状态点击事件
     */
    public void toggleLock() {
        // While locked, the seek bar is disabled, gestures are ignored, the episode panel cannot
        // slide in and the back key does nothing.
        if (locked) {
            mSeekBar.setEnabled(true);
            mPlayLock.setBackgroundResource(R.drawable.ic_unlock);
            showToast(getResources().getString(
                    R.string.play_unlock_screen));
        } else {
            mSeekBar.setEnabled(false);
            mPlayLock.setBackgroundResource(R.drawable.ic_lock);
            showToast(getResources().getString(
                    R.string.play_lock_screen));
        }
        locked = !locked;
    }

    /**
     * 开始播放
     */

    public void startPlay(String playUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            // Keeps the screen on, then hands the path to the player; onPrepared runs later, once
            // the player is ready.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Logger.debug("OffPlayActivity", "startPlay playUrl:" + videoPath);
            mSurfaceView.setVideoPath(playUrl);
        }
    }

    // 当屏幕点击时，根据当前播放状态进行控制的改变
    public void toggleControls() {
        // 当手势滑动进度条时，不toggle
        if (!this.tracking) {
            // 控制条
            if (mPlayControlBottomLl.getVisibility() == View.VISIBLE) {
                // The bottom and top bars flip only when the user is not dragging the seek bar.
                mPlayControlBottomLl.setVisibility(View.GONE);
            } else {
                mPlayControlBottomLl.setVisibility(View.VISIBLE);
            }

            // 标题栏
            if (mPlayControlTopRl.getVisibility() == View.VISIBLE) {
                mPlayControlTopRl.setVisibility(View.GONE);
            } else {
                mPlayControlTopRl.setVisibility(View.VISIBLE);
            }
        }

        // 屏锁按钮
        if (mPlayLock.getVisibility() == View.VISIBLE) {
            // The lock button flips even while tracking.
            mPlayLock.setVisibility(View.GONE);
        } else {
            mPlayLock.setVisibility(View.VISIBLE);
        }
    }


    private boolean suppressLoading = false;

    public void setCurrentTimeText(String text) {
        mTvControlTimeCurrent.setText(text);
    }

    /**
     * 快进功能实现
     */
    public void applySeek() {
        // Seeks only after a horizontal drag set seeking, using the target that computeTimeText
        // stored.
        if (seeking) {
            mSurfaceView.seekTo((int) seekPosition);
            seeking = false;
        }

    }

    public void setTotalTimeText(String text) {
        // The total time is shown with a leading "/".
        mTvControlTimeTotal.setText("/" + text);
    }

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // While locked, back is ignored. Otherwise it closes an open overlay first; only with none
        // open does it save the record and leave.
        if (!locked && !hidePopupsIfShowing()) {
            saveWatchRecord();
            super.onBackPressed();
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

    }

    /**
     * 预加载完毕
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Seeks to the stored position (0 without a record) and updates the labels, then sets the
        // duration, which hides the loader and arms the auto-hide.
        long position = loadSavedPosition();
        Logger.verbose("OffPlayActivity", "seek to " + position);
        mSurfaceView.seekToTime(position);
        updatePosition(position);
        handleDuration(mSurfaceView.getDuration());
    }

    public void scheduleControlsHide() {
        // Posts only if the user is not dragging, the bottom bar is shown and no hide is pending,
        // so repeated calls from each tick do not push the deadline back.
        if (!this.tracking && mPlayControlBottomLl.getVisibility() == View.VISIBLE
                && !handler.hasMessages(hideMessageWhat)) {
            scheduleMessage(hideMessageWhat, hideDelayMs);
        }
    }

    private void scheduleMessage(int what, int delay) {
        // Removing the code first keeps at most one pending message per code.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    private void resetGestureState() {
        // Runs on finger lift, so the next drag re-reads volume and brightness. The overlay hides
        // 500 ms later, and any earlier pending hide is cancelled.
        initialVolume = -1;
        initialBrightness = -1;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before the bound views are used below.
        setContentView(R.layout.activity_off_play);
        vodDao = new SDVodDao(this);
        videoPath = getIntent().getStringExtra("url");
        // Defaults to the first episode.
        episodeIndex = getIntent().getIntExtra("position", 0);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // refreshTaskInfo must precede initEpisodes, which reads programType; audioManager must be
        // set before setupListeners reads maxVolume.
        refreshTaskInfo();
        initEpisodes();
        setupListeners();
    }


    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Events the detector handles are consumed. Otherwise, on ACTION_UP (the mask strips
            // the pointer index), it resets the gesture state and applies a pending seek.
            if (!(gestureDetector != null && gestureDetector.onTouchEvent(event))) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        resetGestureState();
                        applySeek();
                        break;
                }
            } else {
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also lets the screen sleep.
        mSurfaceView.pause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first playback starts here. Each call sets
        // the path again, and onPrepared then seeks to the position stored in the record.
        startPlayback();
    }

    @Override
    public void onStop() {
        // A screen that is finishing saved its record already (or finished the file), so only a
        // screen that is left running saves here.
        if (!isFinishing()) {
            saveWatchRecord();
        }
        // Playback stops only after the record is saved, so the saved playTime is still the last
        // reported position.
        mSurfaceView.stopPlayback();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void timeChange() {
        Logger.verbose("OffPlayActivity", "time change");
        // Progress is a per-mille of the duration: 324000 ms of 600000 ms gives 540. A zero
        // duration gives 0 instead of dividing.
        playTime = mSurfaceView.getCurrentPosition();
        setPlayState(2);
        setCurrentTimeText(TimeUtil.formatTime(playTime));
        int proress = 0;
        long allTime = 0;
        if (mSurfaceView.getDuration() != 0) {
            allTime = mSurfaceView.getDuration();
            proress = (int) (playTime * 1000 / allTime);
        } else {
            proress = 0;
        }
        mSeekBar.setProgress(proress);
    }

    private void updatePosition(long position) {
        // playTime is replaced only by a nonzero position, so a record holding 0 keeps the earlier
        // value.
        if (position != 0)
            playTime = position;
        mTvControlTimeCurrent.setText(TimeUtil.formatTime(position));

        int progress = 0;
        if (mSurfaceView.getDuration() > 0) {
            // A duration of 0 or less resets the bar to 0.
            long pos = 1000L * position / mSurfaceView.getDuration();
            progress = (int) pos;
            mSeekBar.setProgress(progress);
        } else {
            progress = 0;
            mSeekBar.setProgress(progress);
        }
    }

    /**
     * 停止播放
     */

    @Override
    protected void onDestroy() {
        // Frees the player when the activity is destroyed.
        mSurfaceView.release(true);
        mSurfaceView.stopPlayback();
        mSurfaceView.shutdown();
        super.onDestroy();
    }

    private void slideIn(final View v) {
        // Does nothing while locked. Otherwise it shows the view and slides it in from 265 dp to
        // the right over 500 ms.
        if (locked)
            return;
        v.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", new float[]{(float) DensityUtil.dp2px(this, 265), 0f}).setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void slideOut(final View v) {
        // The view stays VISIBLE for the 500 ms slide and becomes GONE only when the animation
        // ends, so hidePopupsIfShowing still sees it as open meanwhile.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", new float[]{0f, (float) DensityUtil.dp2px(this, 265)}).setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

}

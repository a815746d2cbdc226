/*
 * Plays one content item full screen: onCreate reads the id and title from the intent, wires the
 * player and seek-bar listeners and touch gestures, then requests the item and plays its first
 * program's URL. Playback begins only after a custom net-status broadcast, handled between onStart
 * and onStop, or the user's tap on the mobile-data reminder allows it. The same broadcasts also
 * block and resume play and show the reminders. Player callbacks feed setPlayState and timeChange,
 * which update the loading view, the time labels and a seek bar on a 0–1000 scale that every
 * position conversion here shares. Vertical swipes at the screen edges change volume or
 * brightness, horizontal swipes preview a seek that is applied on finger up, and a handler hides
 * the gesture overlay and the controls after delays. When the video completes, the screen sends a
 * sticky broadcast and closes.
 */
package com.fenrelia.evvorix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.kb.widget.listener.PlayerListeners;
import com.kb.widget.media.IjkVideoView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.view.SCCustomTextView;

import rx.Subscriber;

import swl.com.requestframe.entity.ItemDataBean;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as its own listener for the player's prepare, info, error, completion, size, time and state
 * callbacks, and for clicks; bindListeners wires them all to this instance.
 */
public class HotFullPlayActivity extends BaseActivity implements
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, PlayerListeners.OnTimeChangeListener,
        IMediaPlayer.OnVideoSizeChangedListener, PlayerListeners.OnPlayStateChangeListener {

    @BindView(R.id.surfaceView)
    IjkVideoView mSurfaceView;
    @BindView(R.id.no_net_remind_tv)
    TextView mNoNetRemindTv;
    @BindView(R.id.mobile_net_remind_ll)
    LinearLayout mMobileNetReminderLl;
    @BindView(R.id.operation_tv)
    SCCustomTextView mOperationTv;
    @BindView(R.id.operation_percent)
    ImageView mOperationPercent;
    @BindView(R.id.operation_full)
    ImageView mOperationFull;
    @BindView(R.id.operation_bg)
    ImageView mOperationBg;
    @BindView(R.id.operation_volume_brightness)
    FrameLayout mVolumeBrightnessLayout;
    @BindView(R.id.play_control_back)
    ImageView mPlayControlBack;
    @BindView(R.id.tv_hot_fav_title)
    TextView mTvHotFavTitle;
    @BindView(R.id.player_controller_video_fav)
    ImageView mPlayerControllerVideoFav;
    @BindView(R.id.play_control_top_rl)
    RelativeLayout mPlayControlTopRl;
    @BindView(R.id.player_controller_tv_loading)
    TextView mPlayerControllerTvLoading;
    @BindView(R.id.player_loading_rl)
    View mPlayerLoadingRl;
    @BindView(R.id.tv_control_time_current)
    TextView mTvControlTimeCurrent;
    @BindView(R.id.tv_control_time_total)
    TextView mTvControlTimeTotal;
    @BindView(R.id.seekBar_control)
    SeekBar mSeekBarControl;
    @BindView(R.id.bt_control_play_pause)
    Button mBtControlPlayPause;
    @BindView(R.id.play_control_bottom_ll)
    LinearLayout mPlayControlBottomLl;
    /**
     * On the 0–1000 scale set in bindListeners; onDown stores it and adjustSeekProgress adds the
     * drag offset to it.
     */
    private int startProgress;// 手势开始时进度条的位置
    /**
     * Written only by progressToTime during a horizontal drag and read by applyPendingSeek on
     * finger up; timeChange does not update it.
     */
    private long currentPosition;// 当前视频的播放位置
    private String videoName;
    private GestureDetector gestureDetector;
    private AudioManager audioManager;
    private int maxVolume;
    /**
     * Set by a horizontal drag so the finger-up handler knows to seek; a tap or a vertical drag
     * leaves it false.
     */
    private boolean progressAdjusting;
    /**
     * Milliseconds the bottom bar stays visible once playing, passed to sendEmptyMessageDelayed.
     */
    private final int hideDelay = 5000;
    private final int hideMessageWhat = 1;
    private int playState = 0;
    /**
     * True while the user drags the seek bar; toggleControls and the auto-hide do nothing while it
     * is set.
     */
    private boolean tracking = false;
    /**
     * Starts at 1 so getPositionRatio has a non-zero divisor before onPrepared supplies the real
     * length.
     */
    private long duration = 1;// 播放长度
    /**
     * Set while the no-network or mobile-data reminder is shown; it blocks the play/pause button
     * and keeps the loading indicator from covering the reminder.
     */
    private boolean playBlocked = false;
    /**
     * Last type taken from the net-status broadcast; "unReach", "mobile_net" and "wifi" are the
     * values acted on.
     */
    private String netType = "unReach";
    /**
     * Set once setVideoPath has been called, so later broadcasts and reminder taps don't load the
     * video again.
     */
    private boolean playStarted = false;
    /**
     * Starts false and changes only in the net-status receiver and the mobile reminder tap, so
     * nothing plays until one of them allows it.
     */
    private boolean networkAllowed = false;// 标识手机网络时，用户点击播放视频或则改变播放进度时，是手机网络是否可以播放
    private String defaultMode = "1";
    private IntentFilter netStatusFilter;
    private int errorCode = -100;
    private String defaultValue = "0";
    private int pendingState = 0;
    private int trySeeFlag = 0;// 试看标志
    private String playUrl;// 播放网址
    private String contentId;// 当前播放视频内容Id
    /**
     * -1 marks that no gesture base has been read; the adjust methods read the current level on
     * first use and resetGestureState puts both back to -1.
     */
    private int originalVolume = -1;// 默认音量大小
    private float originalBrightness = -1;// 默认亮度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hot_full_play);
        trySeeFlag = getIntent().getIntExtra("trySee", 0);
        // The extras must be read before bindListeners, which puts videoName into the title, and
        // before loadPlayUrl, which requests by contentId.
        contentId = getIntent().getStringExtra("contentId");
        videoName = getIntent().getStringExtra("name");
        bindListeners();
        initAudio();
        loadPlayUrl();
    }

    /**
     * The item's play address is its first program's, fetched by contentId as the play pages do; play
     * starts once both the address and an allowed network are there.
     */
    private void loadPlayUrl() {
        // Composing with bindToLifecycle ends the subscription at the matching lifecycle event, so
        // a late result isn't delivered to a finished screen.
        ApiClient.getInstance().getItemData(contentId, "vod", "0")
                .compose(this.<ItemDataBean>bindToLifecycle())
                .subscribe(new Subscriber<ItemDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same network-break message as a lost network;
                        // playUrl stays null, so later startPlay calls from the receiver do
                        // nothing.
                        e.printStackTrace();
                        mPlayerLoadingRl.setVisibility(View.GONE);
                        mNoNetRemindTv.setText(context.getString(R.string.net_remind_net_break));
                        mNoNetRemindTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ItemDataBean itemDataBean) {
                        // Only the first entry of the program list is used. If no broadcast has
                        // allowed play yet, startPlay does nothing here, and the receiver starts
                        // the stored playUrl later.
                        playUrl = itemDataBean.getData().getAssetData().getSimpleProgramList().get(0).getPlayUrl();
                        startPlay(playUrl);
                    }
                });
    }

    private float defaultBrightness = -1;

    /**
     * 触摸事件
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector sees every event first; only onDoubleTap returns true, so only that
            // event counts as handled and is consumed here.
            boolean handled = false;
            if (gestureDetector != null) {
                handled = gestureDetector.onTouchEvent(event);
            }
            if (handled) {
                return true;
            }
            // On finger up the gesture ends: the bases are cleared, the overlay hide is scheduled
            // and a horizontal drag becomes a seek. Returning false leaves every other event to
            // the view itself, so a tap still reaches the click listener that toggles the
            // controls.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    resetGestureState();
                    applyPendingSeek();
                    break;
            }
            return false;
        }
    };

    /**
     * deltaY is the upward travel since the finger went down, as a fraction of screen height,
     * added to the window brightness read at gesture start. The window value is negative while it
     * follows the system setting, so 0.5 is used then. Example: base 0.5 and a swipe up by 30% of
     * the height gives 0.8, clamped to 0.01–1, and the bar is drawn at 80% of the full-bar width.
     */
    private void adjustBrightness(float deltaY) {
        if (originalBrightness < 0) {
            originalBrightness = getWindow().getAttributes().screenBrightness;
            if (defaultBrightness < 0)
                defaultBrightness = 0.5f;
            if (originalBrightness <= 0)
                originalBrightness = 0.5f;
            if (originalBrightness < 0.01f)
                originalBrightness = 0.01f;
        }
        mOperationBg.setBackgroundResource(R.drawable.bg_video_brightness);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.GONE);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = originalBrightness + deltaY;
        if (attributes.screenBrightness > 1.0f)
            attributes.screenBrightness = 1.0f;
        else if (attributes.screenBrightness < 0.01f)
            attributes.screenBrightness = 0.01f;
        getWindow().setAttributes(attributes);
        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();
        layoutParams.width = (int) (((float) mOperationFull
                .getLayoutParams().width) * attributes.screenBrightness);
        mOperationPercent.setLayoutParams(layoutParams);
    }

    /**
     * 调节音量
     *
     * @param deltaY
     */
    private void adjustVolume(float deltaY) {
        // Same scheme as brightness on the music stream: the level at gesture start plus deltaY
        // times the maximum, truncated, then clamped to 0–max. Example: max 15, start 5, swipe up
        // 40% gives (int)6.0 + 5 = 11, and the bar width is 11/15 of the full bar in integer math.
        if (originalVolume == -1) {
            originalVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            if (originalVolume < 0) {
                originalVolume = 0;
            }
        }

        mOperationBg.setBackgroundResource(R.drawable.bg_video_volumn);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.GONE);

        int volume = (int) (((float) maxVolume) * deltaY) + originalVolume;
        if (volume > maxVolume) {
            volume = maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }
        // Flag 0 changes the level without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();
        layoutParams.width = volume * mOperationFull
                .getLayoutParams().width / maxVolume;// 根据当前音量，调节控件大小
        mOperationPercent.setLayoutParams(layoutParams);
    }

    /**
     * deltaX arrives as the pixels dragged divided by 5 and is used directly as seek-bar units,
     * added to startProgress. A zero offset takes the backward branch. progressToTime records the
     * clamped target as currentPosition, and the bar width is that position's share of duration.
     * Example: startProgress 400 and a 500 px drag right give 100 units, so 500; with duration
     * 120000 that is 60000 and a half-width bar.
     */
    private void adjustSeekProgress(float deltaX) {
        progressAdjusting = true;
        int seekDis = (int) deltaX;
        int forward = 0;
        if (seekDis > 0) {
            forward = 1;
            mOperationBg.setBackgroundResource(R.drawable.bg_video_speed);
        } else {
            forward = 2;
            mOperationBg.setBackgroundResource(R.drawable.bg_video_foward);
        }
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.VISIBLE);

        if (forward == 1) {
            if ((startProgress + seekDis) > 0) {
                if ((startProgress + seekDis) < 1000) {
                    mOperationTv.setText(progressToTime(seekDis + startProgress) + "/"
                            + TimeUtil.formatTime(duration));
                } else {
                    mOperationTv.setText(progressToTime(1000) + "/"
                            + TimeUtil.formatTime(duration));
                }
            } else {
                mOperationTv.setText(progressToTime(0) + "/"
                        + TimeUtil.formatTime(duration));
            }
        } else {
            // Moving back can't pass 1000 because the offset is not positive, so only the lower
            // bound is checked.
            if ((startProgress + seekDis) > 0) {
                mOperationTv.setText(progressToTime(seekDis + startProgress) + "/"
                        + TimeUtil.formatTime(duration));
            } else {
                mOperationTv.setText(progressToTime(0) + "/" + TimeUtil.formatTime(duration));
            }
        }

        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();
        layoutParams.width = (int) (((float) mOperationFull
                .getLayoutParams().width) * getPositionRatio());// 计算手指左右滑动时滑块的大小
        mOperationPercent.setLayoutParams(layoutParams);
    }

    /**
     * 将进度转换为对应的时间点，并记录该播放位置
     *
     * @param progress
     * @return 格式化后的时间
     */
    public String progressToTime(int progress) {
        // Long arithmetic, multiplied before dividing: duration 90000 and progress 250 give 22500.
        // The write to currentPosition is what applyPendingSeek later seeks to.
        currentPosition = duration * progress / 1000;
        return TimeUtil.formatTime(currentPosition);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here does not stop detection, because the touch listener still feeds
            // the detector every event of the gesture.
            startProgress = mSeekBarControl.getProgress();
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            // Reporting the double tap as handled makes onTouch return true for that event, so the
            // view's own handling never sees it.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Passes the original down event along with the current one, so the adjust methods
            // work from the total travel since the finger went down rather than from per-event
            // distances.
            HotFullPlayActivity.this.onScrollGesture(e1, e2);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * 获取当前播放的进度
     * @return
     */
    private float getPositionRatio() {
        // The 0–1 share of duration used to size the overlay bar.
        float positionRatio = currentPosition / 1f / duration;
        return positionRatio;
    }

    /**
     * 延迟发送消息
     * @param type
     * @param delay
     */
    private void sendDelayedMessage(int type, int delay) {
        // Removing first means repeated calls restart the delay instead of queueing several
        // messages.
        handler.removeMessages(type);
        handler.sendEmptyMessageDelayed(type, delay);
    }

    /**
     * 屏幕滑动状态的监听
     * @param e1
     * @param e2
     */
    private void onScrollGesture(MotionEvent e1, MotionEvent e2) {
        float mOldX = e1.getX();
        float mOldY = e1.getY();
        float x = e2.getX();
        float y = e2.getY();
        Display disp = getWindowManager().getDefaultDisplay();
        int windowWidth = disp.getWidth();
        int windowHeight = disp.getHeight();
        // The mode is chosen again on each scroll event, so one drag can switch modes. Vertical
        // mode wins unless horizontal travel exceeds vertical travel by more than 30 px: dx 40 and
        // dy 20 give 40 < 50, so vertical. A vertical drag that starts in the right quarter
        // changes volume, one in the left quarter changes brightness, and one in the middle half
        // does nothing.
        if (Math.abs(x - mOldX) < Math.abs(mOldY - y) + 30) {
            if (mOldX > windowWidth * 3.0 / 4.0) {
                adjustVolume((mOldY - y) / windowHeight);
            } else if (mOldX < windowWidth * 1.0 / 4.0) {
                adjustBrightness((mOldY - y) / windowHeight);
            }
        } else {
            // Five pixels of horizontal travel make one seek-bar unit, a thousandth of the video.
            float step = (x - mOldX) / 5;
            adjustSeekProgress(step);
        }
    }

    /**
     * 恢复默认值
     */
    private void resetGestureState() {
        // Clearing the bases makes the next gesture read the current volume and brightness again
        // instead of building on this one.
        originalVolume = -1;
        originalBrightness = -1f;
        // Message 0 is separate from hideMessageWhat (1). The handler hides the overlay for both, but
        // only hideMessageWhat hides the controls, and only while they are shown.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 手势快进结束后跳转到对应位置
     */
    public void applyPendingSeek() {
        // Only a horizontal drag sets the flag; clearing it keeps a later plain tap from seeking
        // again.
        if (progressAdjusting) {
            mSurfaceView.seekToPosition((int) currentPosition);
            progressAdjusting = false;
        }
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar stays disabled until a state update re-enables it; timeChange sets the
            // playing state on each tick, which does so.
            mSeekBarControl.setEnabled(false);
            tracking = false;
            // duration is divided by 1000 first in long arithmetic: duration 90500 gives 90 per
            // unit, so progress 500 seeks to 45000.
            float position = (float) seekBar.getProgress()
                    * (duration / 1000);
            Logger.verbose("HotFullPlayActivity", "seek.position = " + position);
            mSurfaceView.seekToPosition(Math.round(position));
        }

        /**
         * 拖动进度条时动作
         * @param seekBar
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mSeekBarControl.setEnabled(true);
            tracking = true;
        }

        /**
         * 进度改变时的动作
         * @param seekBar
         * @param progress
         * @param fromUser
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user moves update the time label, using the same per-unit math as the seek on
            // release; timeChange's own setProgress calls arrive with fromUser false.
            if (fromUser) {
                mSeekBarControl.setEnabled(true);
                tracking = true;
                long newPosition = progress * (duration / 1000);
                setCurrentTimeText(TimeUtil.formatTime(newPosition));
            }
        }
    };

    /**
     * 改变播放时间
     * @param currentTimeText
     */
    public void setCurrentTimeText(String currentTimeText) {
        mTvControlTimeCurrent.setText(currentTimeText);
    }

    /**
     * 设置视频总长度
     * @param durations
     */
    public void setDuration(long durations) {
        this.duration = durations;
    }

    /**
     * 点击允许继续播放
     */
    public void resumePlayback() {
        // Called by updateNetReminder on Wi-Fi, or on mobile data with the reminder switch off.
        // The buffering indicator stays until a later buffering-end or playing state hides it.
        mNoNetRemindTv.setVisibility(View.GONE);
        mMobileNetReminderLl.setVisibility(View.GONE);
        playBlocked = false;
        mSurfaceView.start();
        mPlayerControllerTvLoading.setText(R.string.player_buffering);
        mPlayerLoadingRl.setVisibility(View.VISIBLE);
        mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_pause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeExtra();
    }

    private void onResumeExtra() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start and unregistered in onStop, so broadcasts are handled only
        // while the screen is visible; each registration must stay paired with that
        // unregistration.
        registerNetReceiver();
    }

    @Override
    public void onStop() {
        // Stops the video, releases keep-screen-on and unregisters the receiver added in onStart.
        if (mSurfaceView != null) {
            mSurfaceView.stopVideo();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            context.unregisterReceiver(netStatusReceiver);
        }
        super.onStop();
    }

    /**
     * 当点击播放按钮是的动作
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the video that the touch listener passed on toggles both bars.
            case R.id.surfaceView:
                toggleControls();
                break;
            case R.id.play_control_back:
                this.finish();
                break;
            case R.id.bt_control_play_pause:
                // Ignored while a network reminder blocks play; the keep-screen-on flag follows
                // the chosen state.
                if (mSurfaceView != null && !playBlocked) {
                    if (mSurfaceView.isVideoPlaying()) {
                        mSurfaceView.pausePlayback();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_play);
                    } else {
                        mSurfaceView.start();
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_pause);
                    }
                }
                break;
            case R.id.mobile_net_remind_ll:
                // A tap on the mobile-data reminder counts as consent: networkAllowed is forced
                // true so startPlay passes, and the stored URL is loaded if play never began. A
                // later mobile-data broadcast with the reminder switch on sets it false and blocks
                // play again.
                if (playBlocked) {
                    if ("mobile_net".equals(netType)) {
                        mNoNetRemindTv.setVisibility(View.GONE);
                        mMobileNetReminderLl.setVisibility(View.GONE);
                        playBlocked = false;
                        networkAllowed = true;
                        if (!playStarted) {
                            startPlay(playUrl);
                        }
                        // The player is then flipped: paused if it reports playing, otherwise
                        // started with the buffering indicator shown.
                        if (mSurfaceView != null) {
                            if (mSurfaceView.isVideoPlaying()) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                mSurfaceView.pausePlayback();
                                mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_play);
                            } else {
                                mSurfaceView.start();
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                mPlayerControllerTvLoading.setText(R.string.player_buffering);
                                mPlayerLoadingRl.setVisibility(View.VISIBLE);
                                mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_pause);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 切换控制栏的显示与隐藏
     */
    public void toggleControls() {
        // Ignored while the seek bar is dragged. Each bar flips on its own visibility, so they
        // stay in step only if they start in step.
        if (!tracking) {
            if (mPlayControlBottomLl.getVisibility() == View.VISIBLE) {
                mPlayControlBottomLl.setVisibility(View.GONE);
            } else {
                mPlayControlBottomLl.setVisibility(View.VISIBLE);
            }
            if (mPlayControlTopRl.getVisibility() == View.VISIBLE) {
                mPlayControlTopRl.setVisibility(View.GONE);
            } else {
                mPlayControlTopRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 开始播放
     * @param url
     */
    public void startPlay(String url) {
        // Needs both an allowed network and a non-empty URL. If either is missing it does nothing
        // and playStarted stays false, so the receiver or the reminder tap can call it again. Once
        // the player reports prepared, onPrepared reads the duration.
        if (isNetworkAllowed() && !TextUtils.isEmpty(url)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Logger.debug("HotFullPlayActivity", "startPlay playUrl:" + playUrl);
            mSurfaceView.setVideoPath(url);
            playStarted = true;
        }
    }

    /**
     * 更新网络状态信息的提示
     * @param netType
     */
    public void updateNetReminder(String netType) {
        // No network: the break message replaces the other views and the player pauses. Mobile
        // data: with the "net_remind_switch" preference on (default true), the mobile reminder is
        // shown and play pauses; otherwise play resumes. Wi-Fi resumes play, and any other type is
        // only recorded.
        this.netType = netType;
        Logger.debug("HotFullPlayActivity", "netReminderInfo:  " + this.netType);
        if ("unReach".equals(netType)) {
            mPlayerLoadingRl.setVisibility(View.GONE);
            mMobileNetReminderLl.setVisibility(View.GONE);
            mNoNetRemindTv.setText(context.getString(R.string.net_remind_net_break));
            mNoNetRemindTv.setVisibility(View.VISIBLE);

            playBlocked = true;
            mSurfaceView.pausePlayback();
            mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_play);
        } else if ("mobile_net".equals(netType)) {
            Boolean isMobile = (Boolean) PreferencesUtils.getValue(HotFullPlayActivity.this, "net_remind_switch", true);
            if (isMobile) {
                mPlayerLoadingRl.setVisibility(View.GONE);
                mNoNetRemindTv.setVisibility(View.GONE);
                mMobileNetReminderLl.setVisibility(View.VISIBLE);

                playBlocked = true;
                mSurfaceView.pausePlayback();
                mBtControlPlayPause.setBackgroundResource(R.drawable.ic_play_play);
            } else {
                resumePlayback();
            }
        } else if ("wifi".equals(netType)) {
            resumePlayback();
        }
    }

    /**
     * 当前网络是否允许播放
     * @return
     */
    public boolean isNetworkAllowed() {
        return networkAllowed;
    }

    /**
     * 接受的广播的过滤
     */
    private BroadcastReceiver netStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // networkAllowed is set before startPlay so that a start held back earlier can go
            // ahead now. updateNetReminder runs after it, so on Wi-Fi resumePlayback calls start
            // right after setVideoPath. Mobile data is allowed only when the reminder preference
            // is off; any other type, including a missing extra, disallows.
            if ("com.android.my.action_net_status_change".equals(intent.getAction())) {
                netType = intent.getStringExtra("net_type");
                if ("mobile_net".equals(netType)) {
                    Boolean netRemindSwitch = (Boolean) PreferencesUtils.getValue(HotFullPlayActivity.this, "net_remind_switch", true);
                    if (netRemindSwitch) {
                        networkAllowed = false;
                    } else {
                        networkAllowed = true;
                    }
                } else if ("wifi".equals(netType)) {
                    networkAllowed = true;
                } else {
                    networkAllowed = false;
                }
                if (!playStarted) {
                    startPlay(playUrl);
                }
                updateNetReminder(netType);
            }
        }
    };
    /**
     * 初始化Audio
     */
    private void initAudio() {
        // maxVolume is the music stream's top level and the scale for volume swipes. The detector
        // is built last; touchListener checks it for null, which is also how onDestroy turns
        // gestures off.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mSurfaceView.setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(this, new GestureListener());
    }
    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        mSeekBarControl.setOnSeekBarChangeListener(seekBarListener);
        mTvHotFavTitle.setText(videoName);

        mPlayControlBack.setOnClickListener(this);
        mPlayerControllerVideoFav.setOnClickListener(this);
        mBtControlPlayPause.setOnClickListener(this);
        // Max 1000 is the scale that progressToTime, timeChange and both seek paths convert
        // against.
        mSeekBarControl.setMax(1000);
        mMobileNetReminderLl.setOnClickListener(this);

        // The player reports prepared, info, completion, size, error, time and state changes back
        // to this activity.
        mSurfaceView.setOnPreparedListener(this);
        mSurfaceView.setOnInfoListener(this);
        mSurfaceView.setOnCompletionListener(this);
        mSurfaceView.setOnVideoSizeChangedListener(this);
        mSurfaceView.setOnErrorListener(this);
        mSurfaceView.setOnTimeChangeListener(this);
        mSurfaceView.setOnPlayStateChangeLister(this);
        mSurfaceView.setOnClickListener(this);
    }
    /**
     * 注册网络变换的Receiver
     */
    private void registerNetReceiver() {
        // A new filter on each start; only the custom net-status action is received.
        netStatusFilter = new IntentFilter();
        netStatusFilter.addAction("com.android.my.action_net_status_change");
        context.registerReceiver(netStatusReceiver, netStatusFilter);
    }
    /**
     * 改变底部控件状态
     */
    private void updatePlayState() {
        // Maps playState to the bottom controls and the loading view. 0 (loading) and 1
        // (buffering) show the indicator unless a network reminder is up, and 0 also disables the
        // buttons. 2 (playing) and 3 (paused) hide it and enable them; -2 only hides it, and other
        // values do nothing. In this class setPlayState is called with 2 from onPrepared, from
        // buffering end and on every time tick, and with 1 on buffering start.
        switch (playState) {
            case -2:
                Logger.verbose("HotFullPlayActivity", "none...");
                mPlayerLoadingRl.setVisibility(View.GONE);
                break;
            case 0:
                Logger.verbose("HotFullPlayActivity", "loading...");
                mSeekBarControl.setEnabled(false);
                mBtControlPlayPause.setEnabled(false);
                if (!playBlocked) {
                    mPlayerControllerTvLoading.setText(R.string.player_loading);
                    mPlayerLoadingRl.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                Logger.verbose("HotFullPlayActivity", "buffering...");
                mBtControlPlayPause.setEnabled(true);
                mSeekBarControl.setEnabled(true);
                if (!playBlocked) {
                    mPlayerControllerTvLoading.setText(R.string.player_buffering);
                    mPlayerLoadingRl.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                Logger.verbose("HotFullPlayActivity", "playing...");
                mBtControlPlayPause.setEnabled(true);
                mSeekBarControl.setEnabled(true);
                mPlayerLoadingRl.setVisibility(View.GONE);
                scheduleHideControls();
                break;
            case 3:
                Logger.verbose("HotFullPlayActivity", "pause...");
                mBtControlPlayPause.setEnabled(true);
                mSeekBarControl.setEnabled(true);
                mPlayerLoadingRl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * 过五秒后底部控件隐藏
     */
    private void scheduleHideControls() {
        // timeChange sets the playing state on every tick, so the pending-message check keeps
        // those calls from restarting the 5-second countdown each time, which would stop it from
        // ever firing.
        if (!tracking && mPlayControlBottomLl.getVisibility() == View.VISIBLE) {
            boolean has = handler.hasMessages(hideMessageWhat);
            if (!has) {
                sendDelayedMessage(hideMessageWhat, hideDelay);
            }
        }
    }
    /**
     * 播放之前预加载初始化
     * @param time
     */
    private void initDuration(long time) {
        // Called from onPrepared with the player's duration; the total label gets it after a
        // leading slash, and the state moves to playing.
        Logger.debug("HotFullPlayActivity", "length:" + time);
        duration = time;
        setDuration(duration);
        setTotalTimeText(TimeUtil.formatTime(duration));
        setPlayState(2);
    }

    /**
     * Sets the total time text string.
     */
    public void setTotalTimeText(String time) {
        this.mTvControlTimeTotal.setText("/" + time);
    }

    /**
     * Sets the play state (i.e., PLAYING, PAUSED, OR LOADING)
     * @param state
     */
    public void setPlayState(int state) {
        this.playState = state;
        updatePlayState();
    }

    /**
     * 视频播放完成后的处理
     * @param mp
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Releases the player and replaces any earlier sticky copy of this broadcast with a new
        // one, so receivers registered later still get it, then closes the screen.
        mSurfaceView.releaseVideo();
        Intent reIntent = new Intent("com.android.my.action_hot_FAV");
        context.removeStickyBroadcast(reIntent);
        context.sendStickyBroadcast(reIntent);
        this.finish();
    }

    /**
     * 出错时记录日志
     * @param mp
     * @param what
     * @param extra
     * @return
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The switch only picks the log line; codes outside these cases log nothing, and every
        // path ends the same way.
        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_IJK_PLAYER:
                Logger.warn("HotFullPlayActivity", "error net ");
                break;
            case IMediaPlayer.MEDIA_ERROR_IO:
                Logger.warn("HotFullPlayActivity", "error happened io");
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                Logger.warn("HotFullPlayActivity", "error happened malformed");
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Logger.warn("HotFullPlayActivity", "error timed out");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Logger.warn("HotFullPlayActivity", "error unsupported");
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Logger.warn("HotFullPlayActivity", "error not valid for progressive playback");
                break;
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Logger.warn("HotFullPlayActivity", "error server died");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                Logger.warn("HotFullPlayActivity", "error happened unknown");
                break;
            default:
                break;
        }
        // Returning true marks the error as handled by this listener. Besides logging, it clears
        // keep-screen-on and replaces the loading view with a message.
        mPlayerLoadingRl.setVisibility(View.GONE);
        mNoNetRemindTv.setText(context.getString(R.string.program_play_failed));
        mNoNetRemindTv.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * 播放过程出现的状态，用于不同的状态反应不同的UI工作
     * @param what
     * @param extra
     * @return
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Buffering start and end drive the loading view and the play state; the other codes are
        // only logged. Returning false reports the info as not handled.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Logger.warn("HotFullPlayActivity", "hot info buffering end");
                mPlayerLoadingRl.setVisibility(View.GONE);
                onBufferingEnd();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Logger.warn("HotFullPlayActivity", "hot info buffering start");
                mPlayerLoadingRl.setVisibility(View.VISIBLE);
                onBufferingStart();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Logger.warn("HotFullPlayActivity", "hot info video rendering start ");
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                Logger.warn("HotFullPlayActivity", "hot info audio rendering start");
                break;
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                Logger.warn("HotFullPlayActivity", "hot info unknown");
                break;
            case 10001:
                Logger.warn("HotFullPlayActivity", "hot info rotation changed");
                break;
            default:
                break;

        }
        return false;
    }

    /**
     * 当缓冲结束时设置播放状态
     */
    private void onBufferingEnd() {
        setPlayState(2);
    }

    /**
     * 当缓冲开始时设置播放状态
     */
    private void onBufferingStart() {
        setPlayState(1);
    }

    /**
     * 当播放器在播放状态前是调用的方法
     * @param mp
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The player's duration, cast to long, becomes the scale for all the seek math above.
        initDuration((long) mSurfaceView.getDuration());
    }

    /**
     * 视频尺寸改变时调用的方法
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {

    }

    /**
     * 当销毁界面是调用的方法
     */
    @Override
    public void onDestroy() {
        // Nulling the detector makes touchListener skip gesture detection for any event that still
        // arrives.
        gestureDetector = null;
        super.onDestroy();
    }

    @Override
    public void timeChange() {
        Logger.verbose("HotFullPlayActivity", "time change");
        // Runs on the player's time updates. Forcing the playing state re-enables the seek bar
        // disabled after a drag and keeps the hide timer armed. Progress is the position in
        // thousandths of the duration and stays 0 when the duration is 0: 30000 of 120000 gives
        // 250.
        long endTimes = mSurfaceView.getCurrentPosition();
        setPlayState(2);
        setCurrentTimeText(TimeUtil.formatTime(endTimes));
        int progress = 0;
        if (mSurfaceView.getDuration() != 0) {
            progress = (int) (1000 * endTimes / mSurfaceView.getDuration());
        }
        mSeekBarControl.setProgress(progress);
    }

    @Override
    public void playStateChange(int playstate) {
        switch (playstate) {
            default:
                break;
        }
    }

    /**
     * 播放停止时是调用的方法
     */
    @Override
    protected void onPause() {
        // Pauses on leaving the foreground and drops keep-screen-on; onStop then stops the video.
        super.onPause();
        if (mSurfaceView != null) {
            mSurfaceView.pausePlayback();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置Handler
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // Created as a field, so the handler is bound to the thread that builds the activity.
        // Every message, whatever its what, hides the volume/brightness overlay; only
        // hideMessageWhat also hides the controls. Returning false lets Handler's own
        // handleMessage run too, which is empty here.
        @Override
        public boolean handleMessage(Message msg) {
            // 设置控件的隐藏
            mVolumeBrightnessLayout.setVisibility(View.GONE);
            if (msg.what == hideMessageWhat && mPlayControlBottomLl.getVisibility() == View.VISIBLE) {
                toggleControls();
            }
            return false;
        }
    });
}

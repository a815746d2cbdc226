/*
 * Hosts a video player screen: it binds an IjkVideoView and a PlayerController, turns an
 * ItemAssetData's episode list into play URLs, and drives playback, retries, trial limits,
 * progress saving, touch gestures and screen orientation. Playback starts in initPlayData, which
 * calls prepareEpisode to choose an episode and playVideo to load its URL. Player callbacks
 * registered by initVideoListeners then report duration, progress, errors and completion, and
 * completion chains into the next episode through playEpisode. Progress is written to VodDao as
 * history whenever an episode is left or the player is released, and read back when the next one
 * is prepared. Gestures, controller buttons, network broadcasts, an orientation listener and
 * configuration changes all read and write the same fields, notably currentIndex, fullScreen,
 * vipLimited and seekPending.
 */
package com.fenrelia.evvorix.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kb.widget.media.IjkVideoView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.HotPlayActivity;
import com.fenrelia.evvorix.activity.LoginActivity;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.activity.VipActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.Links;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.download.ItemAssetListener;
import com.fenrelia.evvorix.util.AnalyticsEvents;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.FullScreenSharePop;
import com.fenrelia.evvorix.view.PlayerController;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.evvorix.view.SharePop;

import java.util.Collections;
import java.util.List;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ShelvePoster;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registers itself in initListener as the DownloadDispatcher state and task listener and as the
 * controller's button, lock and bottom-view listener, so most user actions reach it as the
 * interface callbacks below.
 */
public class PlayFragment extends PlainFragment implements
        ItemAssetListener,
        DownloadDispatcher.StateListener,
        DownloadDispatcher.TaskListener,
        PlayerController.OnBottomViewVisibleChangedListener, PlayerController.OnButtonClickListener, PlayerController.OnLockOnClickListener {

    /**
     * Created in initView; the history, favorite and saved-position methods below all need it, so
     * they only work after the view has been set up.
     */
    private VodDao vodDao;
    private ItemAssetData asset;
    /**
     * True while in landscape full-screen mode. It is flipped by the full-screen button and double
     * tap, and set from onConfigurationChanged and onStateChanged; it decides whether vertical
     * swipes adjust volume and brightness and which share popup is shown.
     */
    private boolean fullScreen = false;
    private String albumType;
    /**
     * Only assigned in prepareEpisode, always as a one-element list holding the chosen episode's
     * URL; getCurrentUrl picks from it with errorCount modulo its size.
     */
    private List<String> playUrls;// 视频地址集合

    private PopupWindow sharePopup;
    private PopupWindow fullScreenSharePopup;
    private Bitmap screenshot;
    /**
     * Incremented by every player error and reset to 0 only by the completion listener; once it
     * reaches maxErrorRetries the error view is shown instead of another retry.
     */
    private int errorCount;// 播放出错次数
    private int startSeek;
    /**
     * Null or "0" means the title may be watched fully (see canWatchFully); prepareEpisode parses
     * a non-empty value as an integer, and the value is stored with every Album record written
     * here.
     */
    private String trySeeFlag;// 试看标识
    /**
     * Set once the trial limit is passed; while true, resumePlayback, togglePlayPause and
     * playCurrentSourceIfReady refuse to start playback until a successful pay or login result
     * clears it.
     */
    private boolean vipLimited;// 是否已达到试看限制

    /**
     * Starts at 1 rather than 0 so getSeekRatio never divides by zero before onPrepared supplies
     * the real duration.
     */
    private long durationMs = 1;
    /**
     * Last non-zero position in milliseconds reported through updateProgress. It is the saved
     * position after an error and the resume point in seekToSavedPosition, and playEpisode resets
     * it to 0 when switching episodes.
     */
    private long playTime;// 播放时间
    private int sourceIndex;// 线路
    /**
     * A value of 1 keeps the URL unchanged; any other value makes adaptUrlQuality rewrite it to
     * the 480p variant.
     */
    private int sourceSelection;//线路选择 要么 标清 要么 高清

    private final static String TAG = "PlayFragment";

    /**
     * Static and public, so every instance shares it; initView resets it to 0 and prepareEpisode
     * changes it only for an index inside the episode list.
     */
    public static int currentIndex = 0;
    /**
     * Set by the error listener and cleared in onPrepared; while true, saveProgress records
     * playTime instead of the view's position, because the error handler has already stopped the
     * view.
     */
    private boolean errorOccurred;// 播放过程中是否出现错误
    /**
     * Set by pauseForBackground and cleared in onResume; onPrepared pauses a video that finished
     * preparing while this is set, and the network receiver ignores changes meanwhile.
     */
    private boolean inBackground;// 是否在后台
    /**
     * Set when an episode completes; while true, resumePlayback stops instead of starting. User
     * play actions, seek bar releases, swipe seeks and playVideo clear it.
     */
    private boolean seekPending;

    private int initialIndex;// 第一次进来的index
    private String currentContentId;
    Unbinder unbinder;

    @BindView(R.id.fragment_play_pc)
    PlayerController mFragmentPlayPc;

    @BindView(R.id.fragment_videoView)
    IjkVideoView mFragmentVideoView;

    @BindView(R.id.operation_tv)
    SCCustomTextView mOperationTv;
    @BindView(R.id.operation_volume_brightness)
    FrameLayout mVolumeBrightnessLayout;
    @BindView(R.id.operation_full)
    ImageView mOperationFull;
    @BindView(R.id.operation_percent)
    ImageView mOperationPercent;
    @BindView(R.id.operation_bg)
    ImageView mOperationBg;

    private AudioManager audioManager;
    /**
     * A baseVolume of -1 means the stream volume has not been sampled for the current gesture;
     * adjustVolume samples it once and resetTouch sets it back to -1 on finger lift.
     */
    private int maxVolume, baseVolume = -1;
    private GestureDetector gestureDetector;
    /**
     * Same convention as baseVolume: -1 until adjustBrightness reads the window brightness at the
     * start of a gesture.
     */
    private float baseBrightness = -1f;
    /**
     * True while a horizontal swipe is showing a seek target; applyPendingSeek only seeks on
     * finger lift when this is set.
     */
    private boolean horizontalScrolling;
    /**
     * Negative means no brightness gesture has happened yet, so applyBrightness leaves the window
     * alone; the first brightness gesture sets it to 0.5.
     */
    private float windowBrightness = -1f;
    /**
     * Seek bar progress captured in onDown; horizontal swipe offsets are added to it to form the
     * target progress.
     */
    private int seekStartProgress;
    /**
     * Target position in milliseconds computed by formatSeekTime; getSeekRatio sizes the overlay
     * bar from it and applyPendingSeek seeks to it.
     */
    private long seekTime;
    /**
     * Request codes that onActivityResult uses to tell a payment result from a login result.
     */
    private final int requestPay = 10, requestLogin = 11;

    private IntentFilter netFilter;

    /**
     * Null checks here and in hideBuffering guard against calls while the controller is not bound.
     */
    private void showBuffering() {
        if (mFragmentPlayPc != null)
            mFragmentPlayPc.setControllerState(PlayerController.PlayerState.STATE_BUFFERING);
    }

    private void hideBuffering() {
        if (mFragmentPlayPc != null)
            mFragmentPlayPc.setControllerState(PlayerController.PlayerState.STATE_BUFFERING_END);
    }

    /**
     * Switches to the episode at position without the play-next flag, so the episode being left
     * keeps its real position in history.
     */
    @Override
    public void onProgress(int position) {
        playEpisode(position, false);
    }

    /**
     * 分享
     */
    private void shareVideo() {
        // With no asset loaded there is no name to share, so a toast is shown instead of a popup.
        if (asset != null) {
            // Full screen uses a popup anchored to the right edge; portrait dims the window to
            // 0.65 and shows a bottom-centred popup.
            if (fullScreen) {
                fullScreenSharePopup = new FullScreenSharePop(hostActivity, asset.getName(), null);
                fullScreenSharePopup.showAtLocation(mFragmentVideoView, Gravity.RIGHT, 0, 0);
            } else {
                setWindowAlpha(0.65f);
                sharePopup = new SharePop(hostActivity, asset.getName(), "");
                sharePopup.showAtLocation(mFragmentVideoView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            Toast.makeText(hostActivity, getResources().getString(R.string.share_content_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 切换横竖屏
     */
    private void switchOrientation() {
        // Called after fullScreen has been toggled, so it applies the new value. The forced flag
        // makes the orientation handlers keep the requested orientation until the device
        // physically reaches it, and disabling the listener stops the sensor from undoing the
        // switch.
        if (fullScreen) {
            forcedLandscape = true;
            orientationListener.disable();
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            forcedPortrait = true;
            orientationListener.disable();
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 重置触摸调节参数
     */
    private void resetTouch() {
        // Clearing the bases to -1 makes the next gesture re-read current volume and brightness;
        // message 0 falls into the handler's default branch and hides the overlay 500 ms after the
        // finger lifts.
        baseVolume = -1;
        baseBrightness = -1;
        uiHandler.removeMessages(0);
        uiHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 得到进度条相对位置
     */
    private float getSeekRatio() {
        // Fraction of the video the swipe target represents, for example a seekTime of 30000
        // against a durationMs of 120000 gives 0.25, a quarter-width bar.
        return (float) seekTime / 1f / (float) durationMs;
    }

    /**
     * 应用亮度
     */
    private void applyBrightness() {
        // Returns early when no brightness gesture has happened; otherwise writes windowBrightness
        // back, clamped to the range 0.01 to 1.0.
        if (windowBrightness < 0) return;
        WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
        lp.screenBrightness = windowBrightness;
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }
        hostActivity.getWindow().setAttributes(lp);
    }

    /**
     * 注册网络状态改变的广播
     */
    private void registerNetReceiver() {
        // Listens for a custom broadcast action that carries a "net_type" extra; onDestroy
        // unregisters the receiver.
        netFilter = new IntentFilter();
        netFilter.addAction("com.android.my.action_net_status_change");
        hostContext.registerReceiver(netStatusReceiver, netFilter);

    }

    /**
     * With a limit of 3, the first and second errors retry the stream and the third shows the
     * error view.
     */
    private final int maxErrorRetries = 3;

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Only user drags update the time label; programmatic progress updates from updateProgress
        // are ignored here.
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            if (fromuser) {
                mFragmentPlayPc.setIsSeeking(true);
                // The division runs before the multiplication, so the remainder of durationMs /
                // MAX_PROGRESS is dropped: a durationMs of 125500 with a MAX_PROGRESS of 1000
                // gives 125 ms per step.
                long newPosition = (durationMs / PlayerController.MAX_PROGRESS) * progress;
                mFragmentPlayPc.setCurrentTime(TimeUtil.formatTime(newPosition));
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            mFragmentPlayPc.setIsSeeking(true);
        }

        // The actual seek happens only on release, and seekPending is cleared so a later resume
        // starts playback instead of stopping it.
        public void onStopTrackingTouch(SeekBar seekBar) {
            mFragmentPlayPc.setIsSeeking(false);
            long newPosition = (durationMs / PlayerController.MAX_PROGRESS) * seekBar.getProgress();
            Logger.info(TAG, "seek.position = " + newPosition);
            seekPending = false;
            mFragmentVideoView.seekToPosition((int) newPosition);
        }
    };

    /**
     * 检登陆状态
     */
    private boolean hasValidSession() {
        // True whenever the stored login return code is anything other than "0"; playVideo then
        // shows that code as an error instead of playing.
        return !"0".equals(App.instance.getLoginReturnCode());
    }

    /**
     * 通知宿主 Activity
     */
    private void notifyHostActivity() {
        // Only the two known host activity types are told to scroll to the top; any other host is
        // left unchanged.
        if (hostActivity instanceof HotPlayActivity) {
            ((HotPlayActivity) this.hostActivity).scrollToTop();
        } else if (hostActivity instanceof PlayActivity) {
            ((PlayActivity) this.hostActivity).scrollToTop();
        }
    }

    /**
     * 锁定横屏
     */
    private void lockLandscape() {
        // SENSOR_LANDSCAPE still allows both landscape directions; disabling the listener keeps
        // the orientation handlers from releasing the lock.
        orientationListener.disable();
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * 重置方向
     */
    private void resetOrientation() {
        unlockOrientation();
    }

    /**
     * Message codes: 0 (the default branch) hides the volume, brightness and seek overlay, 1
     * closes the screenshot preview and shows the share strip, and 2 hides the share strip again.
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    if (mVolumeBrightnessLayout != null) {
                        mVolumeBrightnessLayout.setVisibility(View.GONE);
                    }
                    break;


                case 1:
                    // The dialog arrives in msg.obj from showScreenshotShare, one second after it
                    // was shown.
                    Dialog dialog = (Dialog) (msg.obj);
                    dialog.cancel();

                    mFragmentPlayPc.setLlShareVisibility(View.VISIBLE);
                    mFragmentPlayPc.setIvCaptureShareBit(screenshot);
                    // The share strip hides itself through message 2 after 10000 ms unless the
                    // share button hides it first.
                    sendEmptyMessageDelayed(2, 10000);
                    break;
                case 2:

                    if (mFragmentPlayPc != null)
                        mFragmentPlayPc.setLlShareVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 创建快照并且进行分享等相关操作
     */
    private void showScreenshotShare() {
        // Grabs the current frame and saves it to the gallery; the saved path is kept for the
        // share button (case 6), and a preview dialog is shown and then replaced by the share
        // strip after 1000 ms.
        screenshot = mFragmentVideoView.getScreenshot();
        shareImagePath = UiUtil.saveBitmapToGallery(hostActivity, screenshot);

        ImageView view = new ImageView(context);
        view.setImageBitmap(screenshot);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).show();
        Message message = new Message();
        message.obj = dialog;
        message.what = 1;
        uiHandler.sendMessageDelayed(message, 1000);
    }

    private boolean forcedLandscape = false;
    private boolean forcedPortrait = false;
    private String shareImagePath = "";

    /**
     * 是否拥有VIP特权
     */
    private boolean hasVipPrivilege() {
        // True for account types of 3 or higher.
        int accountType = App.instance.getAccountType();
        return accountType >= 3 || accountType >= 4;
    }

    /**
     * 是否可以完整观看
     */
    private boolean canWatchFully() {
        // Full viewing is allowed for account types of 3 or higher, or when trySeeFlag is null or
        // "0"; an empty string does not count as "0".
        int accountType = App.instance.getAccountType();
        return accountType >= 3 || accountType >= 4 || TextUtils
                .equals(trySeeFlag, "0") || trySeeFlag == null;
    }

    /**
     * 获取海报的Url
     */
    private String pickPosterUrl(List<ShelvePoster> posterList) {
        // Prefers the first poster whose file type is "icon", falls back to the first poster, and
        // returns an empty string for a null or empty list.
        if (posterList != null && posterList.size() > 0) {
            for (ShelvePoster poster : posterList) {
                if (poster.getFileType().equals("icon")) {
                    return poster.getFileUrl();
                }
            }

            return posterList.get(0).getFileUrl();
        }

        return "";
    }

    /**
     * 播放视频
     */
    private void playEpisode(int index, boolean isPlayNext) {
        // Progress must be saved before prepareEpisode runs, because saveHistory records the
        // episode at currentIndex, which prepareEpisode then overwrites with the new index.
        if (mFragmentPlayPc != null)
            mFragmentPlayPc.resetSeekBarTime();

        saveProgress(asset, isPlayNext);
        playTime = 0;
        prepareEpisode(index);
        DownloadDispatcher.getInstance().notifyIndexChanged(index);
    }

    /**
     * set time and loading views
     */
    private void setTotalDuration(long msec) {
        // durationMs is the divisor used by the seek bar listener, formatSeekTime and
        // getSeekRatio, so this is where they switch from the placeholder 1 to the real length.
        durationMs = msec;
        mFragmentPlayPc.setTotalTime(TimeUtil.formatTime(durationMs));
        mFragmentPlayPc.setControllerState(PlayerController.PlayerState.STATE_PLAYING);
        mFragmentPlayPc.setControllerState(PlayerController.PlayerState.STATE_BUFFERING_END);
    }


    /**
     * 处理滑动操作
     * <p>
     * 全屏且纵向滑动时：右侧四分之一调节音量，左侧四分之一调节亮度
     * <p>
     * 其他情况按横向滑动距离显示快进快退
     */
    private void handleScroll(MotionEvent e1, MotionEvent e2) {
        // Uses the gesture's start point e1 and current point e2, so percent reflects the total
        // displacement since the finger went down, not the last step.
        float e1x = e1.getX();
        float e2x = e2.getX();
        float e1y = e1.getY();
        float e2y = e2.getY();
        Display display = hostActivity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Counts as vertical only in full screen, when the horizontal distance is below the
        // vertical distance plus 30 px: a drag of 20 px across and 5 px up gives 20 < 35, so it is
        // vertical.
        if (Math.abs(e2x - e1x) < (Math.abs(e1y - e2y) + 30) && fullScreen) {
            // On a 1920 px wide screen, a swipe starting beyond x = 1440 changes volume and one
            // starting below x = 480 changes brightness; swipes in the middle half do nothing.
            if (e1x > ((double) screenWidth * (double) 3 / (double) 4)) {
                // Upward swipes make e1y - e2y positive, so sliding up raises the level; half the
                // screen height gives 0.5.
                float percent = (e1y - e2y) / screenHeight;
                adjustVolume(percent);
            } else if (e1x < ((double) screenWidth * (double) 1 / (double) 4)) {
                float percent = (e1y - e2y) / screenHeight;
                adjustBrightness(percent);
            }
        } else {
            // Every 5 px of horizontal travel is one progress unit, so 100 px to the right adds 20
            // to seekStartProgress.
            float percent = (e2x - e1x) / 5;
            showSeekOverlay(percent);
        }
    }

    /**
     * start activity if login
     */
    private void startActivityOrLogin(Class activity) {
        // Opens the target screen only for a non-tourist user whose login return code is "0";
        // everyone else goes to login, whose result onActivityResult handles.
        String userType = (String) PreferencesUtils.getValue(hostActivity, "user_type", "tourist");
        if (!"tourist".equals(userType) && "0"
                .equals(App.instance.getLoginReturnCode())) {
            startActivityForResult(new Intent(hostContext, activity), requestPay);
        } else {
            startActivityForResult(new Intent(hostActivity, LoginActivity.class).putExtra("from_where", true), requestLogin);
        }
    }

    /**
     * Stays "unReach" until the first network broadcast arrives, and while it does, hasNetwork is
     * false and playVideo does nothing.
     */
    private String netType = "unReach";

    /**
     * 保存观看历史
     */
    private void saveHistory(ItemAssetData vod, long msec) {
        // Writes two records: an Album in the history type with the episode index and time, and a
        // Links entry keyed by content id and episode that seekToSavedPosition reads back. The
        // caller has already checked that the episode list is longer than currentIndex.
        Album album = new Album();
        album.setContentId(vod.getContentId());
        album.setName(vod.getName());
        album.setTypeId(Album.Companion.getDB_RECORD_TYPE());
        album.setProgramType(vod.getProgramType());
        album.setTrySee(trySeeFlag);
        album.setSaveTime(TimeUtil.getCurrentTime());
        album.setType(albumType);
        album.setVolumnCount(vod.getVolumnCount());
        album.setUpdateCount(vod.getUpdateCount());
        album.setAlias(vod.getAlias());
        album.setDirector(vod.getDirector());
        album.setScore(vod.getScore());
        album.setTags(vod.getTags());
        album.setDescription(vod.getDescription());
        album.setPosterUrl(pickPosterUrl(vod.getPoster()));
        album.setSeriesNumber(vod.getSimpleProgramList().get(currentIndex).getSeriesNumber());
        album.setReleaseTime(vod.getReleaseTime());
        album.setPlayIndex(currentIndex);
        album.setPlayTime(msec);
        vodDao.addAlbums(album);

        Links links = new Links();
        links.setContentId(vod.getContentId());
        links.setRecordTime(msec);
        links.setPosition(currentIndex);
        links.setTitle(vod.getName());

        vodDao.addLinks(links);
    }

    /**
     * 保存收藏
     */
    private void saveFavorite(ItemAssetData vodData, String albumType) {
        Album album = new Album();
        album.setContentId(vodData.getContentId());
        album.setName(vodData.getName());
        // News items and other videos are stored under separate favorite types, matching the
        // lookups in hasAsset and the deletes in onAssetUpdated.
        if (TextUtils.equals(vodData.getProgramType(), "news")) {
            album.setTypeId(Album.Companion.getDB_FAV_NEWS());
        } else {
            album.setTypeId(Album.Companion.getDB_FAV_VIDEO());
        }
        album.setProgramType(vodData.getProgramType());
        album.setSaveTime(TimeUtil.getCurrentTime());
        album.setTrySee(trySeeFlag);
        album.setType(albumType);
        album.setVolumnCount(vodData.getVolumnCount());
        album.setUpdateCount(vodData.getUpdateCount());
        album.setAlias(vodData.getAlias());
        album.setDirector(vodData.getDirector());
        album.setScore(vodData.getScore());
        album.setTags(vodData.getTags());
        album.setDescription(vodData.getDescription());
        album.setPosterUrl(pickPosterUrl(vodData.getPoster()));
        album.setReleaseTime(vodData.getReleaseTime());
        vodDao.addAlbums(album);

        AnalyticsEvents.reportFavorite(hostContext, vodData.getName());
    }

    /**
     * Both hold Unix time in whole seconds as strings, written by the info listener when buffering
     * starts and ends.
     */
    private String bufferStartTime = "", bufferEndTime = "";

    /**
     * 保存播放进度
     */
    private void saveProgress(ItemAssetData vod, boolean isPlayNext) {
        // News items never get history; a null asset also returns here, which makes it safe to
        // call before any video has been set.
        if (vod == null || "news".equals(vod.getProgramType())) {
            return;
        }
        long currentTime = 0;
        // After an error the view has been stopped, so the last known playTime is used; otherwise
        // the view's live position is read.
        if (errorOccurred) {

            currentTime = playTime;
        } else {
            if (mFragmentVideoView != null) {
                Log.d(TAG, "playTime is " + playTime + "currentTime is "
                        + mFragmentVideoView.getCurrentPosition());
                if (mFragmentVideoView != null) {
                    Log.d(TAG, "playTime is " + playTime + "currentTime is "
                            + mFragmentVideoView.getCurrentPosition());
                    currentTime = mFragmentVideoView.getCurrentPosition();
                } else {
                    Log.d(TAG, "playTime is " + playTime + "currentTime is " + 0);
                }
            } else {
                Log.d(TAG, "playTime is " + playTime + "currentTime is " + 0);
            }
        }
        // When an episode finished and the next one is starting, the finished episode is stored
        // with time 0 so it will start from the beginning.
        if (isPlayNext) {
            currentTime = 0;
        }
        // saveHistory looks up the episode at currentIndex, so the record is skipped when the list
        // is missing or too short.
        if (vod.getSimpleProgramList() == null
                || vod.getSimpleProgramList().size() <= currentIndex) {
            Logger.error(TAG, "restoreElapseMsec..mPlayer=null||vod=null");
        } else {
            saveHistory(vod, currentTime);
        }
    }

    /**
     * 显示滑动操作的OverLay
     */
    private void showSeekOverlay(float percent) {
        // Marks the swipe as a seek in progress; the matching seek happens in applyPendingSeek
        // when the finger lifts.
        seekPending = false;

        horizontalScrolling = true;
        // The cast truncates toward zero, so anything from -0.99 to 0.99 shows the rewind icon,
        // and only a full unit or more to the right shows fast-forward.
        if ((int) percent > 0) {//滑动时间

            mOperationBg.setBackgroundResource(R.drawable.bg_video_speed);
        } else {
            mOperationBg.setBackgroundResource(R.drawable.bg_video_foward);
        }

        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.VISIBLE);

        // Clamps the target to 0..MAX_PROGRESS: a start of 950 plus 80 units shows the end time,
        // and a start of 10 minus 30 shows 0.
        if (seekStartProgress + (int) percent > 0) {
            if (seekStartProgress + (int) percent < PlayerController.MAX_PROGRESS) {
                mOperationTv.setText(formatSeekTime((int) percent + seekStartProgress) + "/" + TimeUtil.formatTime(durationMs));
            } else {
                mOperationTv.setText(formatSeekTime(PlayerController.MAX_PROGRESS) + "/" + TimeUtil.formatTime(durationMs));
            }
        } else {
            mOperationTv.setText(formatSeekTime(0) + "/" + TimeUtil.formatTime(durationMs));
        }

        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();
        // Relies on formatSeekTime having just updated seekTime in the branch above.
        layoutParams.width = (int) (mOperationFull.getLayoutParams().width * getSeekRatio());
        mOperationPercent.setLayoutParams(layoutParams);

    }

    public String formatSeekTime(int position) {
        // Multiplies in long before dividing, so no precision is lost: a duration of 120000 ms at
        // position 250 with a MAX_PROGRESS of 1000 gives 30000 ms. Also stores the result in
        // seekTime, which applyPendingSeek uses.
        seekTime = (durationMs * position / PlayerController.MAX_PROGRESS);
        return TimeUtil.formatTime(seekTime);
    }

    /**
     * 更新进度条的位置
     *
     * @param msec 进度
     */
    private void updateProgress(long msec) {

        // A zero position is not stored, so playTime keeps the last real position when a stopped
        // or resetting view reports 0.
        if (msec != 0) {
            playTime = msec;
        }
        mFragmentPlayPc.setCurrentTime(TimeUtil.formatTime(msec));
        if (mFragmentVideoView.getDuration() > 0) {
            // The bar is scaled to 1000 steps: 30000 ms into a 120000 ms video gives 250. An
            // unknown duration shows 0.
            long pos = 1000L * msec / mFragmentVideoView.getDuration();
            mFragmentPlayPc.setProgress((int) pos);
        } else {
            mFragmentPlayPc.setProgress(0);
        }

    }

    /* 根据画质选择调整播放地址 */
    private String adaptUrlQuality(String url) {
        // Quality 1 keeps the URL unchanged and marks the controller as HD.
        if (sourceSelection == 1) {
            mFragmentPlayPc.isPlayHD(true);
            Log.d("playUrl", url);

        } else {
            mFragmentPlayPc.isPlayHD(false);
            String[] urlQuality = url.split("\\?");
            // Inserts the suffix before the query string, so "a/b.m3u8?t=1" becomes
            // "a/b.m3u8_480p?t=1"; the URL must contain a '?'.
            url = urlQuality[0] + "_480p?" + urlQuality[1];
            Log.d("play Url", url);
        }
        return url;
    }


    /**
     * 调节音量
     *
     * @param percent 百分比
     */
    private void adjustVolume(float percent) {
        // Samples the stream volume only at the start of a gesture, so the swipe offsets from the
        // level at touch-down instead of accumulating on every scroll event.
        if (baseVolume == -1) {
            baseVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (baseVolume < 0)
                baseVolume = 0;
        }

        mOperationBg.setBackgroundResource(R.drawable.bg_video_volumn);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.GONE);

        // With maxVolume 15, baseVolume 7 and percent 0.2, the result is (int) 3.0 + 7 = 10, then
        // clamped to 0..15.
        int index = (int) (percent * maxVolume) + baseVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();

        // Integer arithmetic: a 300 px wide bar at volume 10 of 15 gets 200 px.
        layoutParams.width = mOperationFull.getLayoutParams().width * index / maxVolume;

        mOperationPercent.setLayoutParams(layoutParams);


    }

    /**
     * 将索引信息告知播放器
     */
    private void prepareEpisode(int index) {
        int seekTo = startSeek;
        if (TextUtils.isEmpty(trySeeFlag))
            seekTo = 0;
        else {
            seekTo = Integer.valueOf(trySeeFlag);
        }
        // Playback is stopped before the bounds check, so an out-of-range index leaves the player
        // stopped with the replay button visible.
        mFragmentPlayPc.resetSeekBarTime();
        mFragmentVideoView.stopPlayback();
        // After the last episode completes, the completion listener passes the list size as the
        // index, which fails this check and shows the replay button.
        if (asset != null && asset.getSimpleProgramList() != null && index >= 0 && index < asset.getSimpleProgramList().size()) {
            mFragmentPlayPc.setReplayVisibility(View.GONE);
            currentIndex = index;
            currentContentId = asset.getSimpleProgramList().get(index).getContentId();
            playUrls = Collections.singletonList(asset.getSimpleProgramList().get(index).getPlayUrl());
            playVideo(getCurrentUrl());
        } else {
            mFragmentPlayPc.setReplayVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查试看时长
     */
    private void checkTrialLimit(long msec) {
        // Runs on every time change; once the trial is exceeded it shows the VIP prompt, stops
        // playback and sets vipLimited so later starts are refused.
        if (isTrialExceeded(msec)) {
            mFragmentPlayPc.guideUserToVip(false);
            mFragmentVideoView.stopPlayback();
            vipLimited = true;
        }
    }

    /**
     * 是否超过试看时长
     */
    private boolean isTrialExceeded(long msec) {
        // The trial length is 5 * 60 * 1000 = 300000 ms; past it, only users who can watch fully
        // continue.
        return !canWatchFully() && msec > 5 * 60 * 1000;
    }

    /**
     * 按状态处理控制器页面
     */
    private void setControllerState(int state) {
        mFragmentPlayPc.setControllerState(state);
    }

    /**
     * 更新缓冲百分比
     */
    private void updateBufferingProgress(int percent) {
        if (mFragmentPlayPc != null)
            mFragmentPlayPc.setBufferingProgress(percent);
    }

    /**
     * 取当前播放地址
     */
    private String getCurrentUrl() {
        // Returns an empty string when the controller or the URL list is missing, which playVideo
        // treats as nothing to play.
        if (mFragmentPlayPc == null) {
            return "";
        }

        if (playUrls == null) {
            return "";
        }

        // Because playUrls always holds a single URL, pos is 0 whatever errorCount is.
        int pos = errorCount % playUrls.size();

        // sourceIndex 1 or 2 reports a source mode of 1 and uses the raw URL, 0 reports mode 2 and
        // uses the raw URL, and any other value reports mode 0 and applies the quality selection.
        if (sourceIndex < 3 && sourceIndex > 0) {

            mFragmentPlayPc.hasTwoSource(1);
            Log.d("playUrl", playUrls.get(pos));
            return playUrls.get(pos);
        }

        if (sourceIndex == 0) {

            mFragmentPlayPc.hasTwoSource(2);
            return playUrls.get(pos);

        } else {
            mFragmentPlayPc.hasTwoSource(0);
            return adaptUrlQuality(playUrls.get(pos));

        }
    }

    /**
     * 设置视频监听
     */
    private void initVideoListeners() {
        // Once a stream is prepared, the error state is cleared and the duration is published
        // before any seek, so seek and progress math use the real length.
        mFragmentVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                try {
                    errorOccurred = false;
                    mFragmentPlayPc.setPlayError(View.GONE);
                    Logger.info(TAG, "playing..length = " + mFragmentVideoView.getDuration());
                    setTotalDuration(mFragmentVideoView.getDuration());

                    // Only fully watchable titles restore a saved position; a trial that has
                    // already hit its limit is stopped again as soon as it prepares.
                    if (canWatchFully()) {
                        seekToSavedPosition();
                    } else if (vipLimited) {
                        mFragmentVideoView.stopPlayback();
                    }

                    // Preparing can finish after onPause has set inBackground, so the freshly
                    // prepared video is paused instead of playing unseen.
                    if (inBackground) {
                        Logger.info(TAG, "background pause");
                        if (mFragmentVideoView != null) {
                            mFragmentVideoView.pausePlayback();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // On completion the next index is played with the play-next flag so the finished episode
        // is saved at 0; seekPending stops playback if the fragment resumes before the user acts.
        mFragmentVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                Logger.info(TAG, "stopped..");
                seekPending = true;
                sourceIndex = 0;
                errorCount = 0;
                int position = currentIndex + 1;
                playEpisode(position, true);
            }
        });

        // Each error stops the view and either retries the current URL through playNextSource or,
        // once errorCount reaches maxErrorRetries, shows the error view.
        mFragmentVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                errorCount++;
                Logger.info(TAG, what + "... " + extra);
                errorOccurred = true;

                if (mFragmentPlayPc != null)
                    mFragmentPlayPc.resetSeekBarTime();
                if (mFragmentVideoView != null)
                    mFragmentVideoView.stopPlayback();
                if (errorCount < maxErrorRetries) {
                    playNextSource();
                } else {
                    mFragmentPlayPc.setPlayError(View.VISIBLE);
                }

                return false;
            }
        });

        // Each time tick updates the seek bar and checks the trial limit with the same position.
        mFragmentVideoView.setOnTimeChangeListener(new com.kb.widget.listener.VideoListeners.OnTimeChangeListener() {
            @Override
            public void timeChange() {
                if (mFragmentVideoView != null) {
                    updateProgress(mFragmentVideoView.getCurrentPosition());
                    checkTrialLimit(mFragmentVideoView.getCurrentPosition());
                }
            }
        });

        mFragmentVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    // A buffering start is reported to analytics with the asset name, so the asset
                    // must be set before playback begins.
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Logger.info(TAG, "Buffering start..");
                        AnalyticsEvents.reportBuffering(context, asset.getName()); //统计-卡顿
                        bufferStartTime = String.valueOf(System.currentTimeMillis() / 1000);
                        showBuffering();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        Logger.info(TAG, "Buffering end..");
                        bufferEndTime = String.valueOf(System.currentTimeMillis() / 1000);
                        hideBuffering();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mFragmentVideoView.setOnPlayStateChangeLister(new com.kb.widget.listener.VideoListeners.OnPlayStateChangeListener() {
            @Override
            public void playStateChange(int state) {
                // Play-state codes 1, 2 and 3 map to the controller's loading, playing and paused
                // states; any other code is ignored.
                if (state == 1) {
                    Logger.info(TAG, "preparing..");
                    setControllerState(PlayerController.PlayerState.STATE_LOADING);
                } else if (state == 2) {
                    Logger.info(TAG, "playing..");
                    setControllerState(PlayerController.PlayerState.STATE_PLAYING);
                    boolean isPlaying = mFragmentVideoView.isVideoPlaying();

                    if (isPlaying) {
                        mFragmentPlayPc.setProgressState(false);
                    }
                } else if (state == 3) {
                    Logger.info(TAG, "paused..");
                    setControllerState(PlayerController.PlayerState.STATE_PAUSE);
                }

            }
        });


        // When the rendering surface is destroyed, the replay button is hidden.
        mFragmentVideoView.setSurfaceDestroyed(new IjkVideoView.OnSurfaceDestroyedListener() {
            @Override
            public void isDestroyed() {
                mFragmentPlayPc.setReplayVisibility(View.GONE);
            }
        });

        mFragmentVideoView.setOnBufferingRateUpdateLister(new com.kb.widget.listener.VideoListeners.OnBufferingRateUpdateListener() {
            @Override
            public void onBufferingRateUpdate(int percent) {
                updateBufferingProgress(percent);
            }
        });
    }


    /**
     * 回复上次观看位置
     */
    private void seekToSavedPosition() {
        // A non-zero playTime (set while this episode was playing, for example before an error
        // retry) takes priority over the stored record.
        if (playTime != 0) {
            Logger.info(TAG, "seek to " + playTime);
            mFragmentVideoView.seekToPosition(playTime);
            updateProgress(playTime);
        } else {
            // Falls back to the Links record for this content id and episode; with no record the
            // video starts at 0.
            List<Links> linksList = vodDao.queryLinkByContentID(asset.getContentId(),
                    currentIndex);
            if (linksList.size() != 0) {
                long recordTime = linksList.get(0).getRecordTime();
                Logger.info(TAG, "seek to " + recordTime);
                mFragmentVideoView.seekToPosition(recordTime);
                updateProgress(recordTime);
            }
        }
    }

    /**
     * 设置当前窗口透明度
     *
     * @param alpha 窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Window alpha ranges from 0.0 to 1.0; the share popup uses 0.65 to dim the screen behind
        // it.
        WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        hostActivity.getWindow().setAttributes(lp);
    }

    /**
     * Like onProgress, switches to the given episode and saves the current one at its real
     * position.
     */
    @Override
    public void onUpdate(int position, String status, int downloadFileSize) {

        playEpisode(position, false);

    }

    public void setVideoSize(int width, int height) {
        mFragmentVideoView.setVideoSize(width, height);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        // The views must be bound before the controller calls below; the orientation listener is
        // created here, and setUserVisibleHint(true) then enables it through unlockOrientation.
        View viewById = inflateLayout(R.layout.fragment_play, container);
        unbinder = ButterKnife.bind(PlayFragment.this, viewById);
        mFragmentPlayPc.setControllerState(PlayerController.PlayerState.STATE_NONE);
        mFragmentPlayPc.setOnTouchListener(touchListener);
        mFragmentPlayPc.setOnLockOnClickListener(this);
        orientationListener = new OrientationChangeListener(hostContext);
        setUserVisibleHint(true);

        // Resets the shared static index so a new screen does not inherit the previous instance's
        // episode.
        currentIndex = 0;
        vodDao = new VodDao(hostContext);
        registerNetReceiver();
    }

    @Override
    public void setTrySee(String flag) {
        trySeeFlag = flag;
    }

    /**
     * The order matters: prepareEpisode(0) fills playUrls and currentIndex first, then the
     * controller gets the episode list, then the player listeners are attached. Playback always
     * begins at episode 0, while the index argument is kept in initialIndex.
     */
    public void initPlayData(String albumType, String trySeeFlag, int startSeek, ItemAssetData
            vod, int index) {
        this.albumType = albumType;
        this.trySeeFlag = trySeeFlag;
        this.startSeek = startSeek;
        this.asset = vod;
        this.initialIndex = index;
        prepareEpisode(0);
        setupVideoStream();
        initVideoListeners();
    }

    @Override
    public void onAssetUpdated(ItemAssetData asset, String version, boolean isSave) {
        if (isSave) {
            saveFavorite(asset, version);
            Logger.info(TAG, "fav success..");
        } else {
            if (TextUtils.equals(asset.getProgramType(), "news")) {
                vodDao.deleteByAlbum(asset.getContentId(), Album.Companion.getDB_FAV_NEWS());
            } else {
                vodDao.deleteByAlbum(asset.getContentId(), Album.Companion.getDB_FAV_VIDEO());
            }
            Logger.info(TAG, "delete success..");
        }
    }

    @Override
    public void onStateChanged(boolean isFullScreen) {
        fullScreen = isFullScreen;
        mFragmentPlayPc.setIsFullScreen(isFullScreen);
    }

    @Override
    public boolean hasAsset(ItemAssetData asset) {
        // Looks in the same favorite type that saveFavorite and onAssetUpdated use for this
        // program type.
        if (TextUtils.equals(asset.getProgramType(), "news")) {
            return vodDao.queryZJByAlbumCode(asset.getContentId(), Album.Companion.getDB_FAV_NEWS());
        } else {
            return vodDao.queryZJByAlbumCode(asset.getContentId(), Album.Companion.getDB_FAV_VIDEO());
        }
    }

    /**
     * 调节亮度
     *
     * @param percent 百分比
     */
    private void adjustBrightness(float percent) {

        // The first call of a gesture takes the window's brightness as the base; a window that
        // follows the system setting reports a negative value, which becomes 0.5 here.
        if (baseBrightness < 0) {

            baseBrightness = hostActivity.getWindow().getAttributes().screenBrightness;
            if (windowBrightness < 0)
                windowBrightness = 0.5f;
            if (baseBrightness <= 0.00f)
                baseBrightness = 0.50f;
            if (baseBrightness < 0.01f)
                baseBrightness = 0.01f;
        }

        mOperationBg.setBackgroundResource(R.drawable.bg_video_brightness);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        mOperationTv.setVisibility(View.GONE);
        WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
        // Brightness is the base plus the swipe fraction: 0.5 + 0.3 gives 0.8, clamped to
        // 0.01..1.0, and the bar is drawn at 80 percent of its full width.
        lp.screenBrightness = baseBrightness + percent;
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }
        hostActivity.getWindow().setAttributes(lp);

        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();
        float width = mOperationFull.getLayoutParams().width;
        float ratio = lp.screenBrightness;
        layoutParams.width = (int) (ratio * width);

        mOperationPercent.setLayoutParams(layoutParams);
    }

    public void setForcedPortrait(boolean forcedPortrait) {
        this.forcedPortrait = forcedPortrait;
    }

    @Override
    protected void initListener() {
        // DownloadDispatcher is a shared singleton, so from here on it delivers its state and task
        // callbacks to this fragment; maxVolume is read once and used as the volume ceiling.
        DownloadDispatcher.getInstance().setStateListener(this);
        DownloadDispatcher.getInstance().setTaskListener(this);
        mFragmentPlayPc.setOnButtonClickListener(this);
        mFragmentPlayPc.setOnSeekBarChangeListener(seekBarListener);
        mFragmentPlayPc.setIsFullScreen(fullScreen);
        mFragmentPlayPc.setOnBottomViewVisibleChangedListener(this);
        audioManager = (AudioManager) hostContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        /** 手势分析*/
        gestureDetector = new GestureDetector(hostActivity, new GestureHandler());

    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !visibleToUser) {
            return;
        }
    }

    public void setupVideoStream() {
        // The controller only gets the episode list when one exists.
        if (asset != null && asset.getSimpleProgramList() != null) {
            mFragmentPlayPc.setVideoStream(asset, albumType);
            mFragmentPlayPc.setStatusLister(this);
        }
    }

    @Override
    public void onBottomViewVisibleChanged(int index) {
        DownloadDispatcher.getInstance().notifyItemChanged(index);
    }

    @Override
    public void onButtonClick(int id) {
        // Button ids: 0 play or pause, 1 toggle full screen, 2 reload the current URL, 3 reload
        // unless VIP limited, 4 share, 5 screenshot, 6 share the screenshot, 7 open VIP or login,
        // 8 replay.
        switch (id) {
            case 0:
                seekPending = false;
                togglePlayPause();
                break;

            case 1:
                // fullScreen is toggled before switchOrientation, which reads it to choose the
                // target orientation.
                fullScreen = !fullScreen;

                //全屏
                switchOrientation();
                mFragmentPlayPc.setIsFullScreen(fullScreen);
                break;
            case 2:
                seekPending = false;
                playCurrentSource();
                break;
            case 3:
                seekPending = false;
                playCurrentSourceIfReady();
                break;
            case 4:
                shareVideo();
                break;
            case 5:// 视频截屏
                showScreenshotShare();
                break;
            case 6:// 截屏分享
                mFragmentPlayPc.setLlShareVisibility(View.GONE);
                // The screenshot popup only appears in full screen; in portrait this button only
                // hides the share strip.
                if (fullScreen) {
                    fullScreenSharePopup = new FullScreenSharePop
                            (hostActivity, asset.getName(), shareImagePath);
                    fullScreenSharePopup.showAtLocation(mFragmentVideoView, Gravity.RIGHT, 0, 0);
                }
                break;
            case 7:// 跳转登录页 or 支付页
                startActivityOrLogin(VipActivity.class);
                break;

            case 8://重播

                // Replay plays the last episode of the list, the one that completed before the
                // replay button appeared.
                int lastEpisode = asset.getSimpleProgramList().size() - 1;
                prepareEpisode(lastEpisode);
                DownloadDispatcher.getInstance().notifyIndexChanged(lastEpisode);
                mFragmentPlayPc.setReplayVisibility(View.GONE);
                AnalyticsEvents.reportReplay(context, asset.getName()); //统计--重播
                break;
        }
    }

    @Override
    public void onChangeSourceClick(int id) {
        // Selecting the quality already in use does nothing; otherwise a toast is shown for 0 and
        // 1, the controller is updated and the stream is reloaded with the new URL.
        if (sourceSelection == id)
            return;
        sourceSelection = id;
        switch (sourceSelection) {
            case 0://标清
                Toast.makeText(hostContext, R.string.swtich_bq, Toast.LENGTH_SHORT).show();
                break;
            case 1://高清
                Toast.makeText(hostContext, R.string.swtich_hq, Toast.LENGTH_SHORT).show();
                break;
        }
        mFragmentPlayPc.changeSourceSelect(sourceSelection);
        playNextSource();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the visible fragment reacts. Returning to portrait leaves full screen, unlocks the
        // controller, restores the stored brightness and asks the host to scroll to the top;
        // landscape enters full screen.
        if (this.getUserVisibleHint()) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
                fullScreen = false;
                mFragmentPlayPc.setUnLock();
                applyBrightness();

                notifyHostActivity();
                //全屏切换竖屏 跟随手机选择
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                fullScreen = true;
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            DownloadDispatcher.getInstance().notifySwitchChanged(fullScreen);
            mFragmentPlayPc.setIsFullScreen(fullScreen);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fixes the orientation before leaving; the unregister call sits in a try block so a
        // receiver that is not registered only gets logged.
        gestureDetector = null;
        lockPortrait();
        try {
            hostContext.unregisterReceiver(netStatusReceiver);  //取消注册
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLockOnClickListener(boolean isLock) {
        // Locking pins landscape with the sensor; unlocking hands orientation back to the sensor
        // through unlockOrientation.
        if (isLock) {
            lockLandscape();
        } else {
            resetOrientation();
        }
    }

    @Override
    public void onPause() {
        Logger.info(TAG, "onPause..");
        super.onPause();
        // pauseForBackground sets inBackground before pausing, so a stream that finishes preparing
        // later is paused too.
        pauseForBackground();
    }

    @Override
    public void onResume() {
        Logger.info(TAG, "onResume..");
        super.onResume();
        inBackground = false;
        // inBackground is cleared before resuming so the prepared listener and the network
        // receiver act normally again.
        resumePlayback();

    }

    @Override
    public void onStop() {
        Logger.info(TAG, "onStop..");
        super.onStop();
    }

    /**
     * Gestures are fed from touchListener; all three handlers do nothing while the controller is
     * locked.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            // A double tap toggles full screen like button 1 and returns true, so touchListener
            // stops handling that event.
            if (!mFragmentPlayPc.getIsLock()) {
                //全屏
                fullScreen = !fullScreen;
                switchOrientation();
                mFragmentPlayPc.setIsFullScreen(fullScreen);
            }

            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (!mFragmentPlayPc.getIsLock()) {
                // Records where the seek bar was when the finger went down, the base that
                // horizontal swipes are added to.
                seekStartProgress = mFragmentPlayPc.getSeekBar().getProgress();

            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mFragmentPlayPc.getIsLock()) {
                handleScroll(e1, e2);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * 手势监听
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Events consumed by the gesture detector end here; otherwise a finger lift hides the
            // overlay and applies any pending swipe seek.
            if (gestureDetector != null && gestureDetector.onTouchEvent(event))
                return true;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    resetTouch();
                    applyPendingSeek();
                    break;
            }
            return false;
        }
    };


    /**
     * Causes the first broadcast received after registration to only record the network type,
     * without pausing or reloading.
     */
    private boolean ignoreNetChange = true;
    private BroadcastReceiver netStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug(TAG, "action:" + action);
            if ("com.android.my.action_net_status_change".equals(action)) {
                // netType is updated before the skip check, so even the first broadcast makes
                // hasNetwork reflect the current state.
                netType = intent.getStringExtra("net_type");
                Logger.debug(TAG, "netReminderInfo:  " + netType);
                if (ignoreNetChange) {
                    ignoreNetChange = false;
                    return;
                }
                if (inBackground)
                    return;
                if (mFragmentPlayPc != null)
                    mFragmentPlayPc.netChange(netType);
                // No network pauses playback and resets the play button; wifi reloads the stream;
                // mobile data depends on the reminder preference and the controller's data limit.
                switch (netType) {
                    case "unReach":
                        pauseVideo();
                        if (mFragmentPlayPc != null)
                            mFragmentPlayPc.setPlayPauseBg(false);
                        break;

                    case "wifi":
                        playNextSource();
                        break;

                    case "mobile_net":
                        try {
                            // The reminder preference defaults to on. When it is on and the
                            // controller reports its mobile data limit, playback pauses; otherwise
                            // the stream reloads.
                            boolean netReminderOpen = (boolean) PreferencesUtils.getValue(PlayFragment.this.context, "net_remind_switch", true);
                            if (netReminderOpen) { //提示开关
                                if (mFragmentPlayPc.mobileNetLimit()) {//流量限制开关

                                    pauseVideo();
                                } else {
                                    playNextSource();

                                }
                            } else {
                                playNextSource();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    /**
     * 重新加载当前线路
     */
    public void playNextSource() {
        // Reloads whatever getCurrentUrl returns for the current episode and quality, showing
        // buffering meanwhile; it does nothing when either view is unbound.
        if (mFragmentPlayPc == null || mFragmentVideoView == null)
            return;

        mFragmentPlayPc.setProgressState(true);
        showBuffering();
        mFragmentVideoView.setVideoPath(getCurrentUrl());
    }

    /**
     * 播放指定地址
     */
    public void playVideo(String url) {
        // Nothing happens without a network or a URL. A login return code other than "0" shows an
        // error, and a controller that blocks mobile playback stops the player; only the remaining
        // case loads the URL.
        if (!hasNetwork() || TextUtils.isEmpty(url))
            return;
        if (hasValidSession()) {
            UiUtil.showPhoneError(hostContext, App.instance.getLoginReturnCode());
        } else {
            if (mFragmentPlayPc.checkIfAllowPlayingInMobileNetwork()) {
                mFragmentPlayPc.setProgressState(false);
                mFragmentPlayPc.resetSeekBarTime();
                mFragmentVideoView.stopPlayback();
            } else {
                showBuffering();
                seekPending = false;
                mFragmentVideoView.setVideoPath(url);
                // Passes true to the controller's VIP guide right after loading, unlike
                // checkTrialLimit, which passes false when the trial ends.
                mFragmentPlayPc.guideUserToVip(true);
                mFragmentPlayPc.setTitle(asset.getName());
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        // Pauses only a video that is playing, so it is harmless when playback is already paused
        // or stopped.
        if (mFragmentVideoView.isVideoPlaying()) {
            mFragmentVideoView.pausePlayback();
        }
    }

    /**
     * 是否有网络
     */
    public boolean hasNetwork() {
        return !"unReach".equals(netType);
    }

    /**
     * Reached when the sensor reports portrait. It clears forcedPortrait, and unless a forced
     * switch to landscape is still waiting, hands orientation to the sensor, disables the listener
     * and closes the full-screen share popup.
     */
    public void onOrientationPortrait() {//竖直状态
        forcedPortrait = false;
        if (forcedLandscape) {
            return;
        } else {
            orientationListener.disable();
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (fullScreenSharePopup != null && fullScreenSharePopup.isShowing()) {
                fullScreenSharePopup.dismiss();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            unlockOrientation();
        } else {
            lockPortrait();
        }
    }

    /**
     * Mirror of onOrientationPortrait: clears forcedLandscape and, unless a forced switch to
     * portrait is waiting, returns orientation to the sensor and closes the portrait share popup.
     */
    public void onOrientationLandscape() {//横屏状态
        forcedLandscape = false;
        if (forcedPortrait) {
            return;
        } else {
            orientationListener.disable();
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }
    }

    /**
     * 固定屏幕方向并停止方向监听
     */
    public void lockPortrait() {
        // NOSENSOR keeps the orientation from following device rotation, and the disabled listener
        // stops the portrait and landscape handlers.
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        orientationListener.disable();
    }

    /**
     * 恢复跟随传感器切换方向并开启方向监听
     */
    public void unlockOrientation() {
        // A pending forced portrait keeps its requested orientation; the listener is enabled
        // either way, so the handlers can clear the forced flag once the device turns.
        if (!forcedPortrait) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        orientationListener.enable();
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        Logger.info(TAG, "releasePlayer..");
        // Progress must be saved while the view still exists, because saveProgress reads its
        // current position.
        saveProgress(asset, false);
        releaseVideoView();
    }

    public void pauseForBackground() {
        inBackground = true;
        mFragmentVideoView.pausePlayback();
    }

    public void resumePlayback() {
        // A trial that hit its limit or an episode that just completed is stopped instead of
        // restarted when the fragment resumes.
        if (vipLimited || seekPending) {
            mFragmentVideoView.stopPlayback();
        } else {
            mFragmentVideoView.start();
        }
    }

    public void releaseVideoView() {
        mFragmentVideoView.release(true);
        mFragmentVideoView.stopPlayback();
        mFragmentVideoView.destroy();
    }

    /**
     * 播放暂停按钮触发
     */
    public void togglePlayPause() {
        // Pauses a playing video; otherwise starts it unless the trial limit has been reached,
        // updating the play button to match.
        if (mFragmentVideoView.isVideoPlaying()) {
            mFragmentVideoView.pausePlayback();
            mFragmentPlayPc.setPlayPauseBg(true);
        } else {
            if (!vipLimited) {
                mFragmentVideoView.start();
                mFragmentPlayPc.setPlayPauseBg(false);
            }
        }
    }

    /**
     * Same as playNextSource but without null checks, so the views must already be bound.
     */
    public void playCurrentSource() {
        mFragmentPlayPc.setProgressState(true);
        showBuffering();
        mFragmentVideoView.setVideoPath(getCurrentUrl());
    }

    /**
     * Button 3 path: reloads only when the trial is not limited and both views are bound.
     */
    public void playCurrentSourceIfReady() {
        if (!vipLimited && mFragmentPlayPc != null && mFragmentVideoView != null) {
            mFragmentPlayPc.setProgressState(true);
            showBuffering();
            mFragmentVideoView.setVideoPath(getCurrentUrl());
        }
    }

    public void applyPendingSeek() {
        // Seeks to the target computed during the last horizontal swipe; lifting the finger after
        // a vertical or no swipe does nothing here.
        if (horizontalScrolling) {
            mFragmentVideoView.seekToPosition((int) seekTime);
            horizontalScrolling = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "requestCode:" + requestCode + "  resultCode:" + resultCode);
        // A successful payment clears the trial limit and restarts the current URL. A successful
        // login does the same for accounts with VIP privilege, and sends other accounts on to the
        // payment screen.
        if (requestCode == requestPay) {
            if (data != null && data.getBooleanExtra("payResult", false)) {
                vipLimited = false;
                mFragmentPlayPc.setVipLimitVisibility(View.GONE);
                playVideo(getCurrentUrl());
            }
        } else if (requestCode == requestLogin) {
            if (data != null && data.getBooleanExtra("loginResult", false)) {
                if (hasVipPrivilege()) {
                    vipLimited = false;
                    mFragmentPlayPc.setVipLimitVisibility(View.GONE);
                    playVideo(getCurrentUrl());
                } else {
                    startActivityForResult(new Intent(hostContext, VipActivity.class), requestPay);
                }
            }
        }
    }

    public OrientationChangeListener getOrientationListener() {
        return orientationListener;
    }

    private OrientationChangeListener orientationListener;

    /**
     * Classifies sensor angles into portrait and landscape bands and calls the matching handler;
     * each handler that acts disables this listener, so it reacts once per enable.
     */
    public class OrientationChangeListener extends OrientationEventListener {

        public OrientationChangeListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Portrait covers 0–30, 330 and above, and 150–210 degrees; landscape covers 90–120
            // and 240–300. An angle such as 60, or the -1 reported when the device lies flat,
            // falls in neither band and is ignored.
            if ((orientation >= 0) && (orientation <= 30) ||
                    (orientation >= 330) || (orientation >= 150) && (orientation <= 210)) {
                onOrientationPortrait();
            } else if ((orientation >= 90) && (orientation <= 120) || (orientation >= 240) && (orientation <= 300)) {
                onOrientationLandscape();
            }
        }
    }
}

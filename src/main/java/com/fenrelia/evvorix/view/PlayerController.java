/*
 * Builds the player's overlay controls from R.layout.layout_controller and keeps them in step with
 * three pieces of state: a playback state (mState), a lock flag and a full-screen flag. Callers
 * push state in through setControllerState, setProgress, setCurrentTime, netChange,
 * setIsFullScreen and setVideoStream. User intent goes out through OnButtonClickListener,
 * OnLockOnClickListener and the seek-bar listener the caller installs. A Handler hides the bottom
 * bar five seconds after a hide is scheduled, unless the user is dragging the seek bar. While
 * locked, nearly every button returns without acting and only the lock icon can still be toggled.
 * Like changes travel through the DownloadDispatcher singleton, which calls back onLikedChanged to
 * select the like icon.
 */
package com.fenrelia.evvorix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.ChangeSourceAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.download.ItemAssetListener;
import com.fenrelia.evvorix.fragment.PlayFragment;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.GuideHelper;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.NetworkUtil;
import com.fenrelia.evvorix.util.PreferencesUtils;

import swl.com.requestframe.entity.ItemAssetData;

/**
 * 自定义播放控制器
 */
public class PlayerController extends RelativeLayout implements View.OnClickListener, DownloadDispatcher.LikeListener, ObserveVisiableLayout.OnVisibleChangedListener {

    /**
     * Tag passed to Logger for the state logs in setControllerState and setPlayerState.
     */
    private static final String TAG = "PlayFragment";
    //5秒后 隐藏播放控制器
    private final int DELAY_TIME_SHADOW = 5000;
    /**
     * The only message code the Handler is sent. sendEmptyMsg removes any pending copy before
     * posting again, so at most one delayed hide is queued at a time.
     */
    private final int HIDE_SHADOW_MSG = 0x01;
    /**
     * Range set on the seek bar in initView, so setProgress values are read on a 0..1000 scale.
     * For example, 500 puts the thumb at the midpoint, and SeekBar clamps values outside the
     * range.
     */
    public static final int MAX_PROGRESS = 1000;
    /**
     * Starts as LOADING, so the constructor's setControllerState disables the seek bar and play
     * button until a later state arrives.
     */
    private int mState = PlayerState.STATE_LOADING;
    /**
     * While true, onButtonClick, like, fav, back, next and both slide-in panels return without
     * acting, and setBottomBarStatus keeps the bottom bar GONE.
     */
    private boolean isLock = false;
    /**
     * Changed only by setIsFullScreen. It decides whether back means rotate, whether the lock icon
     * comes back with the bar, and whether like or fav toasts appear (only when this is false).
     */
    private boolean isFullScreen;
    private View mContentView;
    /**
     * Bottom bar. Its visibility changes are relayed to OnBottomViewVisibleChangedListener through
     * onVisibleChanged.
     */
    private ObserveVisiableLayout rl_controller; //底部UI栏
    private TextView mCurrentTimeTv;  //当前播放时间
    private TextView mTotalTimeTv; //总时间
    private SeekBar mSeekBar;
    private ImageView mPlayPauseIv;
    private RelativeLayout mBackRl;  //小屏后退按钮
    private ImageView mBackIv;
    private RelativeLayout mPlayPauseRl;  //播放按钮
    private RelativeLayout mPlayDirectionRl;   //横竖屏切换按钮
    private ImageView mShareIv;
    private ImageView mLikeIv;
    private ImageView mCaptureIv;
    private ImageView mFavIv;  //收藏
    private RelativeLayout mShareRl;
    private RelativeLayout mLikeRl;
    private RelativeLayout mFavRl;
    private RelativeLayout controller_capture_rl;
    private LinearLayout ll_share;
    private ImageView iv_capture_share;

    private TextView mSelectEposde;  //选集
    private TextView mSelectChange;  //选清晰度
    private RelativeLayout mPlayNextRl;  //播放下一集
    private View mLoadingRl;  //开始loading
    private TextView mLoadingTv;
    private TextView mNetRemindTv;  //网络提示
    private TextView mPlayRemindTv;  //播放提示
    private LinearLayout layoutMobileNetNotify;  //移动网络时，提示布局
    private LinearLayout llCentreReplay; // 中心重播播放按键
    private LinearLayout mOpenVipLl;
    private TextView mOpenVipTxt;
    private TextView mOpenVipTv;
    private TextView mAreaLimitTv;
    private TextView mTittleTv;

    private ImageView mVideoLockIv;
    private PlayerSelectEpisode mPosideSharBtn;
    private View playerLlChange;
    private ListView mChangeRecyclerView;
    /**
     * Set by the caller while the user drags. While true, neither hideBottomLayout nor
     * exChangeViewState hides the bottom bar.
     */
    private boolean isSeeking;  //是否在拖动中
    /**
     * Content style string from setVideoStream, passed as given to updateLike and onAssetUpdated.
     */
    private String type;
    private ChangeSourceAdapter mChangeSourceAdapter; //切换清晰度适配器
    /**
     * Becomes true once the user taps the mobile-network prompt and is never reset in this class.
     * After that, checkIfAllowPlayingInMobileNetwork no longer shows the prompt for this view.
     */
    private boolean enablePlayInNoWifi = false; //默认非wifi不允许播放
    /**
     * Favourite store. It stays null until setStatusLister; until then a fav tap only flips the
     * icon and shows a toast.
     */
    private ItemAssetListener mStatusLister;
    private ItemAssetData vodInfo;
    /**
     * Set true only by netChange("unReach") and false by "wifi" or hideNetRemindTV. For example,
     * "unReach" followed by "mobile_net" leaves it true with netReminderInfo "mobile_net", which
     * is the only case hideNetRemindTV acts on.
     */
    private boolean isShowNetRemind = false;
    /**
     * Last type passed to netChange, starting as "unReach". It is compared only by
     * hideNetRemindTV.
     */
    private String netReminderInfo = "unReach";

    /**
     * Receives the bottom bar's new visibility constant each time ObserveVisiableLayout reports a
     * change.
     */
    public interface OnBottomViewVisibleChangedListener {
        void onBottomViewVisibleChanged(int visibility);
    }

    private OnBottomViewVisibleChangedListener onBottomViewVisibleChangedListener;
    /**
     * Guide overlay that GuideHelper creates on each entry to full screen. It is hidden when
     * replaced, when the bar auto-hides and when full screen ends.
     */
    private GuideView mGuideView;


    /**
     * Values held in mState. Only the cases handled in setControllerState change the views; any
     * other value, STATE_ERROR included, passes through the switch with no effect.
     */
    public interface PlayerState {
        public static final int STATE_ERROR = -1;
        public static final int STATE_NONE = -2;
        public static final int STATE_LOADING = 0;
        public static final int STATE_BUFFERING = 1;
        public static final int STATE_PLAYING = 2;
        public static final int STATE_PAUSE = 3;
        public static final int STATE_BUFFERING_END = 4;
    }

    public interface OnLockOnClickListener {
        void onLockOnClickListener(boolean isLock);
    }

    /**
     * Codes handed to onButtonClick. For BUTTON_PLAY_PAUSE the controller has already flipped its
     * own state before the listener hears of it, so the code means "toggle". START_PLAY and
     * RESUME_PLAY are chosen by the mobile-network prompt from the seek progress.
     */
    public interface OnButtonClickListener {
        int BUTTON_PLAY_PAUSE = 0;
        int BUTTON_DIRECTION = 1;
        int BUTTON_START_PLAY = 2;
        int BUTTON_RESUME_PLAY = 3;
        int BUTTON_SHARE = 4;
        int BUTTON_CAPTURE = 5;
        int BUTTON_CAPTURE_SHARE = 6;
        int BUTTON_OPEN_VIP = 7;
        int BUTTON_REPLAY = 8;

        void onButtonClick(int buttonType);

        /**
         * Receives the tapped row index of the source list. Rows 0 and 1 also relabel the source
         * button.
         */
        void onChangeSourceClick(int sourcePosition);
    }

    private OnButtonClickListener onButtonClickListener;
    private OnLockOnClickListener onLockOnClickListener = null;

    /**
     * Bound to the thread that constructs the view. Every message, whatever its code, hides the
     * bottom bar. Returning false lets Handler.handleMessage run as well, which does nothing for a
     * plain Handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            hideBottomLayout();
            return false;
        }
    });

    public PlayerController(Context context) {
        this(context, null);
    }

    public PlayerController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters. initView finds every view the later steps use; registerListener wires clicks
     * to those views; setControllerState applies the initial LOADING state; initChangeView
     * attaches the adapter to the list found by initView.
     */
    public PlayerController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        registerListener();
        setControllerState();
        initChangeView();
    }

    /**
     * Puts the given bitmap into the capture-share thumbnail view. It does not change any
     * visibility.
     */
    public void setIvCaptureShareBit(Bitmap bt) {
        iv_capture_share.setImageBitmap(bt);
    }

    /**
     * Shows or hides the capture-share row. While unlocked, tapping that row sends
     * BUTTON_CAPTURE_SHARE.
     */
    public void setLlShareVisibility(int visibility) {
        ll_share.setVisibility(visibility);
    }

    /**
     * Forces the unlocked state without the toast that setLockImage shows. It re-enables the seek
     * bar, shows the bottom bar and reports false to OnLockOnClickListener.
     */
    public void setUnLock() {
        isLock = false;
        mSeekBar.setEnabled(true);
        mVideoLockIv.setBackgroundResource(R.drawable.ic_unlock);
        setBottomBarStatus();
    }

    /**
     * Call this before anything that reads vodInfo. Like taps call vodInfo.getContentId, and
     * setStatusLister passes vodInfo to hasAsset. It also hands the episode list and program type
     * to the episode panel.
     */
    public void setVideoStream(ItemAssetData vodInfo, String vodStyle) {
        this.vodInfo = vodInfo;
        this.type = vodStyle;
        mPosideSharBtn.setData(vodInfo.getSimpleProgramList(), this.vodInfo.getProgramType());
    }

    /**
     * Sets only the flag. Unlike setUnLock or setLockImage, it leaves the seek bar, lock icon and
     * bottom bar as they are.
     */
    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public View getSelectChange() {
        return mSelectChange;
    }

    /**
     * pause=true selects btn_play_pause_selector, the same drawable STATE_PAUSE applies.
     * pause=false selects the one used by STATE_PLAYING.
     */
    public void setPlayPauseBg(boolean pause) {
        if (pause) {
            mPlayPauseIv.setBackgroundResource(R.drawable.btn_play_pause_selector);
        } else {
            mPlayPauseIv.setBackgroundResource(R.drawable.btn_play_play_selector);
        }
    }

    public void setCurrentTime(String currentTime) {
        mCurrentTimeTv.setText(currentTime);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) for the play reminder text.
     */
    public void setPlayError(int remind) {
        mPlayRemindTv.setVisibility(remind);
    }

    /**
     * Stores type for hideNetRemindTV, then acts on it. "unReach" swaps the loading view for the
     * network message. "mobile_net" shows the mobile prompt only if
     * checkIfAllowPlayingInMobileNetwork decides to. "wifi" clears both messages. Any other string
     * is stored but changes no view.
     */
    public void netChange(String type) {
        netReminderInfo = type;
        if ("unReach".equals(type)) {
            mLoadingRl.setVisibility(View.GONE);
            mNetRemindTv.setVisibility(View.VISIBLE);
            layoutMobileNetNotify.setVisibility(View.GONE);
            isShowNetRemind = true;
        } else if ("mobile_net".equals(type)) {
            checkIfAllowPlayingInMobileNetwork();
        } else if ("wifi".equals(type)) {
            mNetRemindTv.setVisibility(View.GONE);
            layoutMobileNetNotify.setVisibility(View.GONE);
            isShowNetRemind = false;
        }

    }

    /**
     * True while the mobile-network prompt is on screen. Only its current visibility is read.
     */
    public boolean mobileNetLimit() {
        return layoutMobileNetNotify.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears the network message, play reminder and mobile prompt only after the sequence unReach
     * then mobile_net (see isShowNetRemind). In every other case it does nothing, which is what
     * happens on each PAUSE or PLAYING state change.
     */
    public void hideNetRemindTV() {
        if (isShowNetRemind && "mobile_net".equals(netReminderInfo)) {
            mNetRemindTv.setVisibility(GONE);
            mPlayRemindTv.setVisibility(GONE);
            layoutMobileNetNotify.setVisibility(GONE);
            isShowNetRemind = false;
        }
    }

    /**
     * Position is on the 0..MAX_PROGRESS scale, not in milliseconds.
     */
    public void setProgress(int position) {
        mSeekBar.setProgress(position);
    }

    public void setProgressState(boolean isVisible) {
        if (isVisible) {
            mLoadingRl.setVisibility(View.VISIBLE);
        } else {
            mLoadingRl.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the state and then re-applies the views for it, so setting the same state twice
     * repeats the side effects, such as arming the auto-hide for PLAYING.
     */
    public void setControllerState(int state) {
        mState = state;
        setControllerState();
    }

    /**
     * Prepends a slash so the text reads after the current time. For example, "12:30" is shown as
     * "/12:30".
     */
    public void setTotalTime(String totalTime) {
        mTotalTimeTv.setText("/" + totalTime);
    }

    /**
     * A row tap slides the source panel out, passes the row index to the listener, and relabels
     * the button for rows 0 and 1; any other row keeps the current label.
     */
    private void initChangeView() {
        mChangeSourceAdapter = new ChangeSourceAdapter(getContext(), 0);
        mChangeRecyclerView.setAdapter(mChangeSourceAdapter);

        //切换清晰度
        mChangeRecyclerView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {
                        startChangeOutAnime(playerLlChange);
                        // Requires setOnButtonClickListener to have been called first. This call
                        // is made directly, not through the null-checked onButtonClick.
                        onButtonClickListener.onChangeSourceClick(position);
                        switch (position) {
                            case 0:
                                mSelectChange.setText(R.string.biaoqing);
                                break;
                            case 1:
                                mSelectChange.setText(R.string.gaoqing);
                                break;
                        }
                    }
                });
    }

    /**
     * Moves the adapter's highlighted row. The source button label is not changed here.
     */
    public void changeSourceSelect(int position) {
        mChangeSourceAdapter.setSelectedIndex(position);
    }

    /**
     * Inflates into this layout (attachToRoot true), so mContentView is the inflated root and
     * every lookup below searches that tree.
     */
    private void initView() {
        mContentView = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_controller, this, true);

        rl_controller = mContentView.findViewById(R.id.sdk_media_controller);
        mBackIv = mContentView.findViewById(R.id.player_controller_back); //后退

        mPlayPauseIv = mContentView.findViewById(R.id.player_controller_play_pause);//播放

        mCurrentTimeTv = mContentView.findViewById(R.id.player_controller_time_current);//当前时间
        mTotalTimeTv = mContentView.findViewById(R.id.player_controller_time_total);//总时间

        mBackRl = mContentView.findViewById(R.id.controller_back_rl);
        mSeekBar = mContentView.findViewById(R.id.sdk_media_controller_seek);

        mLoadingRl = mContentView.findViewById(R.id.player_loading_rl);
        mLoadingTv = mContentView.findViewById(R.id.player_controller_tv_loading);

        mVideoLockIv = mContentView.findViewById(R.id.player_lock);
        mPosideSharBtn = mContentView.findViewById(R.id.player_poside_shar);
        mChangeRecyclerView = mContentView.findViewById(R.id.player_change);
        playerLlChange = mContentView.findViewById(R.id.player_ll_change);

        mShareIv = mContentView.findViewById(R.id.player_controller_video_shar); //分享
        mLikeIv = mContentView.findViewById(R.id.player_controller_video_like); //点赞
        mFavIv = mContentView.findViewById(R.id.player_controller_video_fav); //收藏
        mCaptureIv = mContentView.findViewById(R.id.player_controller_video_capture); //截屏

        ll_share = mContentView.findViewById(R.id.ll_share);
        iv_capture_share = mContentView.findViewById(R.id.iv_capture_share);

        mSelectEposde = mContentView.findViewById(R.id.player_controller_eposode); //选集
        mSelectChange = mContentView.findViewById(R.id.player_controller_change); //换源

        mShareRl = mContentView.findViewById(R.id.controller_share_rl);
        mLikeRl = mContentView.findViewById(R.id.controller_like);

        controller_capture_rl = (RelativeLayout) mContentView
                .findViewById(R.id.controller_capture_rl);
        mFavRl = mContentView.findViewById(R.id.controller_fav_rl);
        mPlayPauseRl = mContentView.findViewById(R.id.controller_play_pause_rl);
        mPlayNextRl = mContentView.findViewById(R.id.controller_play_next_rl);
        mPlayDirectionRl = mContentView.findViewById(R.id.controller_direction_rl);
        // Fixes the seek scale before any progress can be set.
        mSeekBar.setMax(MAX_PROGRESS);

        mNetRemindTv = mContentView.findViewById(R.id.net_remind_tv);
        mPlayRemindTv = mContentView.findViewById(R.id.play_remind_tv);
        layoutMobileNetNotify = mContentView.findViewById(R.id.mobile_net_reminder_ll);
        mOpenVipLl = mContentView.findViewById(R.id.licence_open_vip_ll);
        llCentreReplay = mContentView.findViewById(R.id.llCentreReplay);
        mOpenVipTxt = mContentView.findViewById(R.id.licence_open_vip_txt);
        mOpenVipTv = mContentView.findViewById(R.id.licence_open_vip_tv);
        mAreaLimitTv = mContentView.findViewById(R.id.area_limit_tv);
        mTittleTv = mContentView.findViewById(R.id.text_title);


        // Adds this view as a like listener so onLikedChanged can update the icon. setKeepScreenOn
        // keeps the display awake while this view is shown in a window.
        DownloadDispatcher.getInstance().addLikeListener(this);
        setKeepScreenOn(true);
    }

    /**
     * Every click goes to onClick. mContentView is the root, so taps that no child consumes reach
     * onClick's default branch.
     */
    private void registerListener() {
        mPlayDirectionRl.setOnClickListener(this);
        mPlayPauseRl.setOnClickListener(this);
        mContentView.setOnClickListener(this);
        mVideoLockIv.setOnClickListener(this);
        mFavRl.setOnClickListener(this);
        mShareRl.setOnClickListener(this);
        mLikeRl.setOnClickListener(this);
        controller_capture_rl.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        mPlayNextRl.setOnClickListener(this);
        llCentreReplay.setOnClickListener(this);

        mSelectEposde.setOnClickListener(this);
        mSelectChange.setOnClickListener(this);


        mBackRl.setOnClickListener(this);
        rl_controller.setOnVisibleChangedListener(this);
        layoutMobileNetNotify.setOnClickListener(this);
        mOpenVipLl.setOnClickListener(this);
        mAreaLimitTv.setOnClickListener(this);
        mBackIv.setOnClickListener(this);
        mOpenVipTv.setOnClickListener(this);
    }

    /**
     * LOADING disables the controls but does not itself show the loading view; NONE shows it.
     * BUFFERING shows it with the buffering text, PAUSE and BUFFERING_END hide it, and PLAYING
     * leaves it as it is and arms the auto-hide. Enabled flags follow !isLock, so a locked screen
     * keeps the seek bar and play button disabled.
     */
    private void setControllerState() {
        switch (mState) {
            case PlayerState.STATE_NONE:
                Logger.log(TAG, "none...");
                mLoadingRl.setVisibility(View.VISIBLE);
                break;
            case PlayerState.STATE_LOADING:
                Logger.log(TAG, "loading...");
                mSeekBar.setEnabled(false);
                mPlayPauseRl.setEnabled(false);
                mLoadingTv.setText(R.string.player_loading);
                break;
            case PlayerState.STATE_BUFFERING_END:
                Logger.d(TAG, "buffering end ");
                mLoadingRl.setVisibility(View.GONE);
                break;
            case PlayerState.STATE_BUFFERING:
                Logger.d(TAG, "buffering...start");
                mPlayPauseRl.setEnabled(!isLock);
                mSeekBar.setEnabled(!isLock);
                mLoadingTv.setText(R.string.player_buffering);
                mLoadingRl.setVisibility(View.VISIBLE);
                break;
            case PlayerState.STATE_PAUSE:
                Logger.log(TAG, "pause...");
                // Pausing or playing clears the network messages only in the
                // unReach-then-mobile_net case that hideNetRemindTV checks for.
                hideNetRemindTV();
                mPlayPauseRl.setEnabled(!isLock);
                mSeekBar.setEnabled(!isLock);
                mPlayPauseIv
                        .setBackgroundResource(R.drawable.btn_play_pause_selector);
                mLoadingRl.setVisibility(View.GONE);
                break;
            case PlayerState.STATE_PLAYING:
                Logger.log(TAG, "playing...");
                hideNetRemindTV();
                mPlayPauseIv.setBackgroundResource(R.drawable.btn_play_play_selector);
                mPlayPauseRl.setEnabled(!isLock);
                mSeekBar.setEnabled(!isLock);
                // Arms the five-second hide only when the bar is showing and no hide is already
                // pending.
                postBottomLayoutHide();
                break;

        }
    }

    public void setOnLockOnClickListener(OnLockOnClickListener onLockOnClickListener) {
        this.onLockOnClickListener = onLockOnClickListener;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public SeekBar getSeekBar() {
        return mSeekBar;
    }


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * A null or empty title keeps the previous text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTittleTv.setText(title);
        }
    }

    /**
     * Full screen shows share, like, fav, capture, lock and title, and hides the rotate button. It
     * decides episode and next visibility from the program count, and it always shows the source
     * button, the bar and a new guide. Leaving full screen hides all of these, keeps the title's
     * space as INVISIBLE, shrinks the sizes and hides any guide.
     */
    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            mShareRl.setVisibility(View.VISIBLE);
            mLikeRl.setVisibility(View.VISIBLE);
            mFavRl.setVisibility(View.VISIBLE);
            mPlayDirectionRl.setVisibility(View.GONE);
            checkHasNextEpisode();
            checkHasChangeDefinition();
            mVideoLockIv.setVisibility(View.VISIBLE);
            mPosideSharBtn.setVisibility(View.GONE);
            playerLlChange.setVisibility(View.GONE);
            controller_capture_rl.setVisibility(View.VISIBLE);
            mTittleTv.setVisibility(View.VISIBLE);

            setViewScale();
        } else {
            mShareRl.setVisibility(View.GONE);
            mFavRl.setVisibility(View.GONE);
            mLikeRl.setVisibility(View.GONE);
            mPlayDirectionRl.setVisibility(View.VISIBLE);
            mSelectEposde.setVisibility(View.GONE);
            mSelectChange.setVisibility(View.GONE);
            mVideoLockIv.setVisibility(View.GONE);
            mPosideSharBtn.setVisibility(View.GONE);
            playerLlChange.setVisibility(View.GONE);
            mPlayNextRl.setVisibility(View.GONE);
            controller_capture_rl.setVisibility(View.GONE);
            mTittleTv.setVisibility(View.INVISIBLE);

            setViewSmall();
            if (mGuideView != null) {
                mGuideView.hidden();
            }
        }
    }

    /**
     * Maps the clicked view's id to an action. Views with no case here fall to controllerOnClick
     * and toggle the bar: the inflated root, and mOpenVipLl, whose inner licence_open_vip_tv is
     * the only part that has a case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCentreReplay:
                onButtonClick(OnButtonClickListener.BUTTON_REPLAY);
                break;
            case R.id.controller_share_rl:
                onButtonClick(OnButtonClickListener.BUTTON_SHARE);
                break;
            case R.id.controller_back_rl:
                onBackBtnClick();
                break;
            case R.id.player_controller_back:
                onBackBtnClick();
                break;
            case R.id.controller_like:
                onLikeBtnClick();
                break;
            case R.id.controller_capture_rl:
                onButtonClick(OnButtonClickListener.BUTTON_CAPTURE);
                break;
            case R.id.ll_share:
                onButtonClick(OnButtonClickListener.BUTTON_CAPTURE_SHARE);
                break;
            case R.id.controller_fav_rl:
                onFavBtnClick();
                break;
            case R.id.controller_play_pause_rl:
                setPlayerState();
                break;
            case R.id.controller_play_next_rl:
                startNextPlay();
                break;
            case R.id.controller_direction_rl:
                onButtonClick(OnButtonClickListener.BUTTON_DIRECTION);
                break;
            case R.id.player_lock: // 锁屏切换
                setLockImage();
                setBottomBarStatus();
                // Order matters. setLockImage flips isLock first, so setBottomBarStatus hides or
                // shows the bar for the new state. sendEmptyMsg then restarts the five-second hide
                // even if one was already pending.
                sendEmptyMsg(HIDE_SHADOW_MSG, DELAY_TIME_SHADOW);
                break;
            case R.id.player_controller_eposode:
                startShareInAnime(mPosideSharBtn);
                break;

            case R.id.player_controller_change:
                startChangeInAnime(playerLlChange);
                break;
            case R.id.mobile_net_reminder_ll:
                // Progress 0 means nothing has played yet, so the tap asks for a start rather than
                // a resume. For example, progress 340 sends BUTTON_RESUME_PLAY.
                if (mSeekBar.getProgress() == 0) {
                    playInMobileNetworkContinue(OnButtonClickListener.BUTTON_START_PLAY);
                } else {
                    playInMobileNetworkContinue(OnButtonClickListener.BUTTON_RESUME_PLAY);
                }
                break;
            case R.id.licence_open_vip_tv:
                onButtonClick(OnButtonClickListener.BUTTON_OPEN_VIP);
                break;
            case R.id.area_limit_tv:
                onButtonClick(OnButtonClickListener.BUTTON_OPEN_VIP);
                break;
            default:
                controllerOnClick();
                break;
        }

    }

    public void setOnBottomViewVisibleChangedListener(OnBottomViewVisibleChangedListener onBottomViewVisibleChangedListener) {
        this.onBottomViewVisibleChangedListener = onBottomViewVisibleChangedListener;
    }

    /**
     * Forwards the bottom bar's visibility. It does nothing if no listener is set.
     */
    @Override
    public void onVisibleChanged(int visibility) {
        if (onBottomViewVisibleChangedListener != null) {
            onBottomViewVisibleChangedListener.onBottomViewVisibleChanged(visibility);
        }
    }

    /**
     * A tap first closes whichever side panel is open, the episode panel before the source panel.
     * Only when neither is open does it toggle the bar and arm the auto-hide.
     */
    private void controllerOnClick() { // 切换隐藏显示底部浮层
        if (mPosideSharBtn.getVisibility() == View.VISIBLE) {
            startShareOutAnime(mPosideSharBtn);
        } else if (playerLlChange.getVisibility() == View.VISIBLE) {
            startChangeOutAnime(playerLlChange);
        } else {
            exChangeViewState();
            postBottomLayoutHide();
        }
    }

    /**
     * Slides the view 265 dp to the right over 500 ms, then sets it GONE when the animation ends.
     * translationX stays at that offset, which is where both slide-in animations start from.
     */
    private void startChangeOutAnime(final View perLive) {
        ObjectAnimator changeOutAnime = ObjectAnimator.ofFloat(perLive, "translationX", 0, DensityUtil.dpToPx(getContext(), 265)).setDuration(500);
        changeOutAnime.setInterpolator(new DecelerateInterpolator());
        changeOutAnime.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                perLive.setVisibility(View.GONE);
            }
        });
        changeOutAnime.start();
    }

    /**
     * Marks mobile data as accepted, hides the prompt and calls the listener directly. Because it
     * skips onButtonClick, neither the lock check nor the null check applies here.
     */
    private void playInMobileNetworkContinue(int type) {
        enablePlayInNoWifi = true;
        layoutMobileNetNotify.setVisibility(View.GONE);
        onButtonClickListener.onButtonClick(type);
        mPlayPauseIv.setBackgroundResource(R.drawable.btn_play_play_selector);
    }

    /**
     * Called by DownloadDispatcher, including for changes this view starts in onLikeBtnClick.
     * After a tap, the like icon changes only here.
     */
    @Override
    public void onLikedChanged(boolean isLiked) {
        mLikeIv.setSelected(isLiked);
    }

    public boolean getIsLock() {
        return isLock;
    }

    /**
     * The current icon selection decides the direction. When selected, it notifies false and sends
     * "0"; otherwise it notifies true and sends "1". The icon flips through onLikedChanged.
     * subscribe() with no callbacks starts the request without handling its result.
     */
    private void onLikeBtnClick() {
        if (!isLock) {
            if (mLikeIv.isSelected()) {
                DownloadDispatcher.getInstance().notifyLikeChanged(false);
                ApiClient.Holder.getInstance().updateLike(type, "0", vodInfo.getContentId()).subscribe();
                if (!isFullScreen) {
                    showFavStateToast(R.layout.layout_unfav_sucess, R.string.cancel);
                }
            } else {
                DownloadDispatcher.getInstance().notifyLikeChanged(true);
                ApiClient.Holder.getInstance().updateLike(type, "1", vodInfo.getContentId()).subscribe();
                if (!isFullScreen) {
                    showFavStateToast(R.layout.layout_fav_sucess, R.string.click_like);
                }
            }
        }
    }

    /**
     * Unlike like, fav flips its icon here at once and reports the new value to mStatusLister
     * through setFavState.
     */
    private void onFavBtnClick() {
        if (!isLock) {
            if (mFavIv.isSelected()) {
                mFavIv.setSelected(false);
                setFavState(false);
                if (!isFullScreen) {
                    showFavStateToast(R.layout.layout_unfav_sucess, R.string.cancel);
                }
            } else {
                mFavIv.setSelected(true);
                setFavState(true);
                if (!isFullScreen) {
                    showFavStateToast(R.layout.layout_fav_sucess, R.string.fav_sucess_hint);
                }
            }
        }
    }

    /**
     * 根据配置的参考值，检测网络可用性
     */
    public boolean checkIfAllowPlayingInMobileNetwork() {
        boolean isShow = false;
        boolean isMobile = (boolean) PreferencesUtils.getValue(getContext(), "net_remind_switch", true);
        if (!isMobile) {
            return isShow;
        }
        if (!enablePlayInNoWifi && !NetworkUtil.isWifiConnected(getContext())) {
            mPlayPauseIv.setBackgroundResource(R.drawable.btn_play_pause_selector);
            layoutMobileNetNotify.setVisibility(View.VISIBLE);
            mNetRemindTv.setVisibility(View.GONE);
            mPlayRemindTv.setVisibility(View.GONE);
            isShow = true;
        }
        return isShow;
    }

    /**
     * 播放权限
     *
     * @param type
     * @return 是否有播放权限
     */
    public boolean checkUserPlayAuth(String type) {

        boolean hasPlayAuth = true;
        int localAuth = App.instance.getAccountType();
        //限制字段为空时有权限
        if (type != null) {
            if ("vip".equals(type)) {
                if (localAuth < 3) hasPlayAuth = false;

            } else if ("svip".equals(type)) {
                if (localAuth < 4) hasPlayAuth = false;
            } else {
                //其他字段
                hasPlayAuth = false;
            }
        }

        guideUserToVip(hasPlayAuth);

        return hasPlayAuth;
    }

    /**
     * 播放无权限时引导用户成为VIP 如果"有权限，不显示开通VIP布局"隐藏开通VIP布局 ,否则显示
     *
     * @param isHasAuth
     */
    public void guideUserToVip(boolean isHasAuth) {

        if (!isHasAuth) {
            mOpenVipLl.setVisibility(View.VISIBLE);
        } else {
            mOpenVipLl.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the area-limit hint. While unlocked, tapping it sends BUTTON_OPEN_VIP.
     */
    public void setAreaLimitHint() {
        mAreaLimitTv.setVisibility(View.VISIBLE);
    }

    public void hideAreaLimitHint() {
        mAreaLimitTv.setVisibility(View.GONE);
    }

    /**
     * Makes the panel visible before animating it from 265 dp off to 0, so it slides in from the
     * right. It is ignored while locked.
     */
    private void startChangeInAnime(final View perChange) {
        if (!isLock) {
            perChange.setVisibility(View.VISIBLE);

            ObjectAnimator changeInAnime = ObjectAnimator.ofFloat(perChange, "translationX", DensityUtil.dpToPx(getContext(), 265), 0).setDuration(500);
            changeInAnime.setInterpolator(new DecelerateInterpolator());
            changeInAnime.start();
        }
    }

    /**
     * Reads the static PlayFragment.currentIndex to mark the episode playing now, then slides the
     * panel in the same way as the source panel.
     */
    private void startShareInAnime(final PlayerSelectEpisode perShare) {
        if (!isLock) {
            perShare.setVisibility(View.VISIBLE);
            perShare.setCurrentPlayIndex(PlayFragment.currentIndex);

            ObjectAnimator shareInAnime = ObjectAnimator.ofFloat(perShare, "translationX", DensityUtil.dpToPx(getContext(), 265), 0).setDuration(500);
            shareInAnime.setInterpolator(new DecelerateInterpolator());
            shareInAnime.start();
        }
    }

    /**
     * Same 265 dp, 500 ms slide-out as startChangeOutAnime, typed as FrameLayout so it accepts the
     * episode panel.
     */
    private void startShareOutAnime(final FrameLayout perLive) {
        ObjectAnimator shareOutAnime = ObjectAnimator.ofFloat(perLive, "translationX", 0, DensityUtil.dpToPx(getContext(), 265)).setDuration(500);
        shareOutAnime.setInterpolator(new DecelerateInterpolator());
        shareOutAnime.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                perLive.setVisibility(View.GONE);
            }
        });
        shareOutAnime.start();
    }

    /**
     * Unlocked: a visible bar is hidden along with the lock icon unless a seek is in progress;
     * otherwise the bar is shown, and the lock icon returns only in full screen. Locked: the bar
     * is left alone and only the lock icon toggles, so it can still be reached to unlock.
     */
    private void exChangeViewState() {
        if (!(isLock)) {
            if (rl_controller.getVisibility() == View.VISIBLE && !isSeeking) {
                rl_controller.setVisibility(View.GONE);
                mVideoLockIv.setVisibility(View.GONE);
            } else {
                rl_controller.setVisibility(View.VISIBLE);
                if (isFullScreen) {
                    mVideoLockIv.setVisibility(View.VISIBLE);
                }
            }


        } else {

            if (mVideoLockIv.getVisibility() == View.VISIBLE) {
                mVideoLockIv.setVisibility(View.GONE);
            } else {
                mVideoLockIv.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setIsSeeking(boolean isSeeking) {
        this.isSeeking = isSeeking;
    }

    public void setReplayVisibility(int visibility) {
        llCentreReplay.setVisibility(visibility);
    }

    /**
     * Runs from the Handler. If a drag is in progress, the bar stays and no new hide is scheduled
     * from here.
     */
    private void hideBottomLayout() {
        if (!isSeeking) {
            rl_controller.setVisibility(View.GONE);
            if (mGuideView != null) {
                mGuideView.hidden();
            }
        }
    }


    /**
     * hasMessages keeps repeated calls from pushing the deadline back. For example, a second call
     * two seconds after the first still hides the bar three seconds later.
     */
    private void postBottomLayoutHide() {
        if (rl_controller.getVisibility() != View.GONE && !mHandler.hasMessages(HIDE_SHADOW_MSG)) {
            sendEmptyMsg(HIDE_SHADOW_MSG, DELAY_TIME_SHADOW);
        }
    }

    /**
     * Shows the bar unless locked, then always reports the current lock flag to
     * OnLockOnClickListener when one is set.
     */
    private void setBottomBarStatus() {
        if (isLock) {
            rl_controller.setVisibility(View.GONE);
        } else {
            rl_controller.setVisibility(View.VISIBLE);
        }
        if (onLockOnClickListener != null) {
            onLockOnClickListener.onLockOnClickListener(isLock);
        }
    }

    /**
     * In full screen, back leaves full screen and is sent as BUTTON_DIRECTION. In the small player
     * it goes to DownloadDispatcher.notifyLoadingChanged(true). Both are ignored while locked.
     */
    private void onBackBtnClick() {
        if (!isLock) {
            if (isFullScreen) {
                onButtonClick(OnButtonClickListener.BUTTON_DIRECTION);
            } else {
                DownloadDispatcher.getInstance().notifyLoadingChanged(true);
            }
        }
    }

    /**
     * Flips the controller first and then tells the listener. Any state other than PLAYING,
     * including LOADING or BUFFERING, becomes PLAYING. For example, PAUSE becomes PLAYING: the
     * play icon is set, the auto-hide is armed and the mobile prompt is hidden.
     */
    public void setPlayerState() {
        if (!isLock) {
            Logger.log(TAG, "mState:" + mState);
            setControllerState((mState == PlayerState.STATE_PLAYING) ? PlayerState.STATE_PAUSE : PlayerState.STATE_PLAYING);
            onButtonClick(OnButtonClickListener.BUTTON_PLAY_PAUSE);
            if (mState == PlayerState.STATE_PLAYING) {
                layoutMobileNetNotify.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Needs more than one program in the list. With 0 or 1 entries, or no vodInfo, the episode
     * button keeps its space as INVISIBLE and the next button is GONE.
     */
    private void checkHasNextEpisode() {
        if (vodInfo != null && vodInfo.getSimpleProgramList() != null && vodInfo.getSimpleProgramList().size() > 1) {
            mSelectEposde.setVisibility(View.VISIBLE);
            mPlayNextRl.setVisibility(View.VISIBLE);
        } else {
            mSelectEposde.setVisibility(INVISIBLE);
            mPlayNextRl.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the source button and the bar without checking the source count. The guide is created
     * 100 ms later on mSelectChange's queue, and any older guide is hidden first so only the new
     * one remains.
     */
    private void checkHasChangeDefinition() {
        mSelectChange.setVisibility(View.VISIBLE);
        if (mGuideView != null) {
            mGuideView.hidden();
        }
        rl_controller.setVisibility(View.VISIBLE);
        mSelectChange.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGuideView = GuideHelper.showLandGuide(getContext(), mSelectChange);
            }
        }, 100);
    }

    /**
     * Sets only the label; the adapter's highlighted row is not changed.
     */
    public void isPlayHD(boolean isHD) {
        if (isHD) {
            mSelectChange.setText(R.string.gaoqing);
        } else {
            mSelectChange.setText(R.string.biaoqing);
        }
    }

    /**
     * 根据源的情况设置清晰度文字，并更新适配器
     */
    public void hasTwoSource(int sourceCount) {
        switch (sourceCount) {
            case 0:
            case 1:
                mSelectChange.setText(R.string.biaoqing);
                break;
            case 2:
                mSelectChange.setText(R.string.gaoqing);
                break;
        }
        mChangeSourceAdapter.setSourceMode(sourceCount);
    }

    /**
     * Requests the index after the static PlayFragment.currentIndex. For example, 2 requests 3.
     */
    private void startNextPlay() {
        if (!isLock) {
            DownloadDispatcher.getInstance().notifyTaskChanged(PlayFragment.currentIndex + 1);
        }
    }

    /**
     * Single gate for the button codes: they are dropped while locked or when no listener is set.
     */
    private void onButtonClick(int type) {
        if (!isLock) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClick(type);
            }
        }
    }

    /**
     * 缓冲进度更新
     *
     * @param bufferPercent
     */
    public void setBufferingProgress(int bufferPercent) {
        if (mState == PlayerState.STATE_BUFFERING) {
            if (mLoadingTv != null) {
                mLoadingTv.setText(getResources().getString(R.string.player_buffering));
            }
        }
    }

    /**
     * Full-screen sizes come from dimen resources. Each LayoutParams is cast to its parent's type
     * (RelativeLayout or LinearLayout), so moving one of these views under another parent type in
     * the layout would throw ClassCastException here.
     */
    private void setViewScale() {
        RelativeLayout.LayoutParams pausePlayerParams = (LayoutParams) mPlayPauseIv.getLayoutParams();
        pausePlayerParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        pausePlayerParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        mPlayPauseIv.setLayoutParams(pausePlayerParams);

        mCurrentTimeTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_10px));
        mTotalTimeTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_10px));

        RelativeLayout.LayoutParams backParams = (LayoutParams) mBackIv.getLayoutParams();
        backParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_20px);
        backParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        mBackIv.setLayoutParams(backParams);

        RelativeLayout.LayoutParams shareParams = (LayoutParams) mShareIv.getLayoutParams();

        shareParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        shareParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        mShareIv.setLayoutParams(shareParams);

        RelativeLayout.LayoutParams likeParams = (LayoutParams) mLikeIv.getLayoutParams();

        likeParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        likeParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        mLikeIv.setLayoutParams(likeParams);

        RelativeLayout.LayoutParams captureParams = (LayoutParams) mCaptureIv.getLayoutParams();

        captureParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        captureParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        mCaptureIv.setLayoutParams(captureParams);

        RelativeLayout.LayoutParams collParams = (LayoutParams) mFavIv.getLayoutParams();

        collParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        collParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_36px);
        mFavIv.setLayoutParams(collParams);

        mOpenVipTxt.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_11px));
        LinearLayout.LayoutParams openParams = (LinearLayout.LayoutParams) mOpenVipTv.getLayoutParams();

        openParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_200px);
        openParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_60px);
        mOpenVipTv.setLayoutParams(openParams);

        mOpenVipTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_10px));
        mAreaLimitTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_10px));


    }

    /**
     * Small-player counterpart of setViewScale. The two touch the same views, so switching back
     * and forth restores every size.
     */
    private void setViewSmall() {
        RelativeLayout.LayoutParams pausePlayerParams = (LayoutParams) mPlayPauseIv.getLayoutParams();
        pausePlayerParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_28px);
        pausePlayerParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_28px);
        mPlayPauseIv.setLayoutParams(pausePlayerParams);


        mCurrentTimeTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_8px));
        mTotalTimeTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_8px));

        RelativeLayout.LayoutParams backParams = (LayoutParams) mBackIv.getLayoutParams();
        backParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_14px);
        backParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        mBackIv.setLayoutParams(backParams);

        RelativeLayout.LayoutParams shareParams = (LayoutParams) mShareIv.getLayoutParams();

        shareParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        shareParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        mShareIv.setLayoutParams(shareParams);

        RelativeLayout.LayoutParams captureParams = (LayoutParams) mCaptureIv.getLayoutParams();

        captureParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        captureParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        mCaptureIv.setLayoutParams(captureParams);

        RelativeLayout.LayoutParams likeParams = (LayoutParams) mLikeIv.getLayoutParams();

        likeParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        likeParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        mLikeIv.setLayoutParams(likeParams);

        RelativeLayout.LayoutParams collParams = (LayoutParams) mFavIv.getLayoutParams();

        collParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        collParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_24px);
        mFavIv.setLayoutParams(collParams);

        mOpenVipTxt.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_9px));
        LinearLayout.LayoutParams openParams = (LinearLayout.LayoutParams) mOpenVipTv.getLayoutParams();

        openParams.width = (int) getContext().getResources().getDimension(R.dimen.px2dp_160px);
        openParams.height = (int) getContext().getResources().getDimension(R.dimen.px2dp_50px);
        mOpenVipTv.setLayoutParams(openParams);

        mOpenVipTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_8px));
        mAreaLimitTv.setTextSize(getContext().getResources().getDimension(R.dimen.px2sp_8px));
    }

    /**
     * statusLister must not be null, since hasAsset is called on it at once. It sets the fav icon
     * from hasAsset(vodInfo) and then the like icon from vodInfo. Call it after setVideoStream so
     * both icons match the current item.
     */
    public void setStatusLister(ItemAssetListener statusLister) {
        this.mStatusLister = statusLister;
        if (mStatusLister.hasAsset(vodInfo)) {
            mFavIv.setSelected(true);
        } else {
            mFavIv.setSelected(false);
        }
        updateLikeStatus();
    }

    /**
     * Uses the item's own like flag. Without vodInfo the icon keeps its selection.
     */
    private void updateLikeStatus() {
        if (vodInfo != null) {
            mLikeIv.setSelected(vodInfo.isWhetherLoveCount());
        }
    }

    /**
     * Passes the item, style and new value to the store, if one is set.
     */
    private void setFavState(boolean isFav) {
        if (mStatusLister != null) {
            mStatusLister.onAssetUpdated(vodInfo, type, isFav);

        }
    }

    /**
     * Displays "00:00" and "/00:00" with the thumb at the start.
     */
    public void resetSeekBarTime() {
        mSeekBar.setProgress(0);
        setCurrentTime("00:00");
        setTotalTime("00:00");
    }

    /**
     * Uses the old flag to choose the branch and flips it last. For example, when unlocked it
     * disables the seek bar, sets the lock icon, shows the lock toast and sets isLock true. It
     * does not touch the bar or the listener; onClick follows it with setBottomBarStatus.
     */
    public void setLockImage() {
        if (isLock) {
            mSeekBar.setEnabled(true);
            mVideoLockIv.setBackgroundResource(R.drawable.ic_unlock);
            showLockToast(getResources().getString(R.string.play_unlock_screen));
        } else {
            mSeekBar.setEnabled(false);
            mVideoLockIv.setBackgroundResource(R.drawable.ic_lock);
            showLockToast(getResources().getString(R.string.play_lock_screen));
        }
        isLock = !isLock;
    }

    /**
     * Removing first restarts the delay. For example, calling this at 0 s and again at 3 s hides
     * the bar at 8 s.
     */
    private void sendEmptyMsg(int msgCode, int delayTime) {
        mHandler.removeMessages(msgCode);
        mHandler.sendEmptyMessageDelayed(msgCode, delayTime);
    }


    /**
     * Controls the same area-limit view as setAreaLimitHint and hideAreaLimitHint, taking a View
     * visibility constant.
     */
    public void setVipLimitVisibility(int visibility) {
        if (mAreaLimitTv != null) {
            mAreaLimitTv.setVisibility(visibility);
        }
    }

    private void showLockToast(String text) {
        CustomToast toast = new CustomToast(getContext(), R.layout.layout_custom_toast);
        toast.setText(text);
        toast.show();
    }

    /**
     * layoutId picks the toast layout and id is a string resource shown in it.
     */
    private void showFavStateToast(int layoutId, int id) {
        CustomToast toast = new CustomToast(getContext(), layoutId);
        toast.setText(id);
        toast.show();
    }
}

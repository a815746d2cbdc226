/*
 * Plays one content item and lays out its detail screen. onCreate reads the intent extras, mounts
 * the player fragment, registers with the shared DownloadDispatcher and requests the item's data.
 * When that data arrives it builds the info, status, episode and recommendation fragments below
 * the player. The player container switches between a 203dp portrait strip and a full-window
 * layout, driven by dispatcher switch events or the back key. All child fragments receive the same
 * argument bundle, built from the intent fields and the loaded item. finish releases the player
 * and clears every dispatcher listener slot.
 */
package com.fenrelia.evvorix.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.fragment.EpisodeFragment;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.PlayEpisodeFragment;
import com.fenrelia.evvorix.fragment.PlayFragment;
import com.fenrelia.evvorix.fragment.PlayInfoFragment;
import com.fenrelia.evvorix.fragment.PlayStatusFragment;
import com.fenrelia.evvorix.fragment.SimilarRecommendFragment;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.AutoFitHeightFrameLayout;

import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemDataBean;

public class PlayActivity extends BaseActivity implements DownloadDispatcher.LoadingListener, DownloadDispatcher.SwitchListener, DownloadDispatcher.ItemListener {

    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mNoNetView;
    @BindView(R.id.sv_content)
    ScrollView mScrollView;
    @BindView(R.id.activity_play_play_module)
    AutoFitHeightFrameLayout mPlayModuleContainer;

    /**
     * enterType, type, trySee, contentId, programType and columnId mirror the intent extras read
     * in readIntentExtras and are passed on to the player and the child fragments.
     */
    private int enterType;
    private boolean whetherLoveCount;
    /**
     * Tracks whether the player fills the window; onBackPressed reads it to decide whether back
     * leaves full screen or closes the screen.
     */
    private boolean fullScreen;
    private PlayFragment playFragment;
    private BaseFragment
            statusFragment,
            recommendFragment,
            episodeFragment,
            infoFragment;
    private String type, programType;
    private String trySee;
    private String contentId;
    private int loveCount;
    /**
     * Same value readIntentExtras falls back to when the intent has no "columnId" extra.
     */
    private int columnId = -10000;

    /**
     * 設置Fragment參數
     */
    private void setFragmentData(BaseFragment fragment, ItemAssetData itemAssetData) {
        // Fragments that were not created, such as a missing episode list, are skipped. The
        // fragments read these same bundle keys, so renaming one here breaks that reader.
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("playInfo", itemAssetData);
            bundle.putString("trySee", trySee);
            bundle.putString("type", type);
            bundle.putString("contentId", contentId);
            bundle.putInt("columnId", columnId);
            fragment.setArguments(bundle);
        }
    }

    /**
     * 顯示劇集信息
     */
    private void showPlayData(ItemAssetData itemAssetData) {
        // playFragment is already set here because onCreate calls initPlayFragment before
        // loadAssetData.
        playFragment.initPlayData(type, trySee, columnId, itemAssetData, enterType);
        infoFragment = new PlayInfoFragment();
        statusFragment = new PlayStatusFragment();
        recommendFragment = new SimilarRecommendFragment();
        // May be null, in which case bindFragments and showFragment both skip it and the episode
        // slot stays empty.
        episodeFragment = createEpisodeFragment(itemAssetData.getProgramType());
        bindFragments(itemAssetData);
        showFragment(R.id.activity_play_info_module, infoFragment);
        showFragment(R.id.activity_play_click_module, statusFragment);
        showFragment(R.id.activity_play_episode_module, episodeFragment);
        showFragment(R.id.activity_play_recommend_module, recommendFragment);
    }

    /**
     * Picks the episode list by program type. Null, "movie" or "news" give no list, "teleplay" and
     * "cartoon" give PlayEpisodeFragment, and any other value, for example "variety", gives
     * EpisodeFragment.
     */
    private BaseFragment createEpisodeFragment(String programType) {
        if (programType == null) return null;
        if (isMovieOrNews(programType)) return null;
        if ("teleplay".equals(programType) || "cartoon".equals(programType)) {
            return new PlayEpisodeFragment();
        }
        return new EpisodeFragment();
    }

    private void bindFragments(ItemAssetData item) {
        // Keeps the like state and count from the loaded item before the arguments are attached.
        whetherLoveCount = item.isWhetherLoveCount();
        loveCount = item.getLoveCount();
        setFragmentData(infoFragment, item);
        setFragmentData(statusFragment, item);
        setFragmentData(episodeFragment, item);
        setFragmentData(recommendFragment, item);
    }

    /**
     * onSwitchChanged also calls this directly, so it stores the flag itself instead of relying on
     * toggleFullScreen.
     */
    private void setFullScreen(boolean playFullScreen) {
        this.fullScreen = playFullScreen;
        if (playFullScreen) {
            // Full-screen branch: the container fills its parent, the video is sized to the whole
            // display, and the orientation listener is enabled.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mPlayModuleContainer.setIsPortrait(false);
            mPlayModuleContainer.setLayoutParams(layoutParams);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            int height = getWindowManager().getDefaultDisplay().getHeight();
            if (playFragment != null) {
                playFragment.setVideoSize(width, height);
                playFragment.getOrientationListener().enable();
            }
        } else {
            // Portrait branch: the container is fixed at 203dp tall, and the video gets the
            // display width by that same 203dp height, with orientation unlocked.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 203.0F));
            mPlayModuleContainer.setIsPortrait(true);
            mPlayModuleContainer.setLayoutParams(layoutParams);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            int height = DensityUtil.dip2px(context, 203.0F);
            if (playFragment != null) {
                playFragment.setVideoSize(width, height);
                playFragment.unlockOrientation();
            }
        }
    }

    private boolean isMovieOrNews(String programType) {
        return "movie".equals(programType) || "news".equals(programType);
    }

    private void initPlayFragment() {
        playFragment = new PlayFragment();
        showFragment(R.id.activity_play_play_module, playFragment);
    }

    private void setupWindow() {
        // Window features must be requested before content is set, which is why onCreate calls
        // this ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void loadAssetData() {
        // The backend gets "1" only when the program type is exactly "variety"; a null, empty or
        // other type sends "0".
        String varietyFlag = !TextUtils.isEmpty(programType) && programType.equals("variety") ? "1" : "0";
        ApiClient.getInstance().getItemData(contentId, type, varietyFlag)
                .compose(this.<ItemDataBean>bindToLifecycle())
                .map(new Func1<ItemDataBean, ItemAssetData>() {
                    @Override
                    public ItemAssetData call(ItemDataBean itemDataBean) {
                        // Unwraps the response envelope so only the asset data reaches onNext.
                        return itemDataBean.getData().getAssetData();
                    }
                })
                .subscribe(new Subscriber<ItemAssetData>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("PlayActivity", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request only reveals the no-network panel; the detail fragments
                        // are never created.
                        mNoNetView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ItemAssetData itemAssetData) {
                        showPlayData(itemAssetData);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. The window setup must come before content is set. The player fragment and
        // the extras must be ready before loadAssetData, which reads contentId, type and
        // programType and later calls playFragment.
        setupWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        registerListeners();
        initPlayFragment();
        readIntentExtras();
        loadAssetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only onBackPressed calls this, and only while fullScreen is true, so the flip always lands
     * on false and returns the player to the 203dp portrait layout. It first forces portrait on
     * both the player and the activity and disables the orientation listener, then tells the
     * dispatcher the new state.
     */
    private void toggleFullScreen() {
        fullScreen = !fullScreen;
        if (playFragment != null) {
            playFragment.setForcedPortrait(true);
            playFragment.getOrientationListener().disable();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullScreen(fullScreen);
        DownloadDispatcher.getInstance().notifyStateChanged(fullScreen);
    }

    private void releasePlayer() {
        // Clears every listener slot on the shared dispatcher, including the switch, item and
        // loading listeners this activity registered, so the singleton stops calling a finished
        // activity.
        DownloadDispatcher.getInstance().clearLoadingListener();
        DownloadDispatcher.getInstance().clearStateListener();
        DownloadDispatcher.getInstance().clearTaskListeners();
        DownloadDispatcher.getInstance().clearLikeListeners();
        DownloadDispatcher.getInstance().clearTaskListener();
        DownloadDispatcher.getInstance().clearItemListener();
        DownloadDispatcher.getInstance().clearSwitchListener();
    }

    protected void registerListeners() {
        DownloadDispatcher.getInstance().setSwitchListener(this);
        DownloadDispatcher.getInstance().setItemListener(this);
        DownloadDispatcher.getInstance().setLoadingListener(this);
    }

    @Override
    public void onItemChanged(int contentId) {
    }

    /**
     * Replaces whatever sits in the container, and a null fragment is ignored.
     * commitAllowingStateLoss lets the commit go through even after state has been saved, at the
     * cost of that change not being restored.
     */
    public void showFragment(int resId, Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(resId, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSwitchChanged(boolean isOn) {
        setFullScreen(isOn);
    }

    protected void readIntentExtras() {
        type = getIntent().getStringExtra("type");
        enterType = getIntent().getIntExtra("enterType", 0);
        programType = getIntent().getStringExtra("programType");
        trySee = getIntent().getStringExtra("trySee");
        contentId = getIntent().getStringExtra("contentId");
        columnId = getIntent().getIntExtra("columnId", -10000);
    }

    @Override
    public void onLoadingChanged(boolean loadingVisibility) {
        if (loadingVisibility) {
            finish();
        }
    }

    public void scrollToTop() {
        // Posting queues the scroll behind pending layout work, so it acts on the measured
        // content.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void finish() {
        if (playFragment != null) {
            playFragment.releasePlayer();
        }
        releasePlayer();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (fullScreen) {
            toggleFullScreen();
            return;
        }
        super.onBackPressed();
    }

}

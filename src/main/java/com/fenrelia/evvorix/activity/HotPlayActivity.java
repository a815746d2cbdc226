/*
 * Hosts a video screen: a PlayFragment in the top container, then a recommendation fragment and a
 * status fragment once item details arrive. onCreate sets a title-less full-screen window,
 * registers the activity as switch, item and loading listener on the shared DownloadDispatcher,
 * adds the PlayFragment, reads intent extras and requests item data. A successful response feeds
 * the player and gives the two other fragments one shared argument Bundle; an error only shows the
 * no-network view. Back presses and dispatcher switch events move between full-screen and portrait
 * layouts, and finish releases the player and clears every dispatcher listener.
 */
package com.fenrelia.evvorix.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.fragment.PlainFragment;
import com.fenrelia.evvorix.fragment.PlayFragment;
import com.fenrelia.evvorix.fragment.PlayStatusFragment;
import com.fenrelia.evvorix.fragment.SimilarHotRecommendFragment;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.view.AutoFitHeightFrameLayout;

import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemDataBean;

public class HotPlayActivity extends BaseActivity implements DownloadDispatcher.LoadingListener,DownloadDispatcher.SwitchListener,DownloadDispatcher.ItemListener{
    @BindView(R.id.activity_play_play_module)
    AutoFitHeightFrameLayout mPlayModuleContainer;
    @BindView(R.id.play_info_title)
    TextView mPlayInfoTitle;
    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mNoNetView;
    @BindView(R.id.sv_content)
    ScrollView mScrollView;

    /**
     * Current layout mode; onBackPressed reads it to decide between leaving full screen and
     * closing, and toggleFullScreen flips it.
     */
    private boolean isFullScreen;
    private PlayFragment playFragment;
    /**
     * Declared as PlainFragment but created in onAssetLoaded, so both fields stay null until item
     * data arrives.
     */
    private PlainFragment recommendFragment;
    private PlainFragment statusFragment;
    private String contentId;
    private String contentType;
    private String programType;
    /**
     * Falls back to -10000 when the intent carries no "columnId" extra.
     */
    private int columnId;
    private String trySee;

    /**
     * Replaces whatever fragment sits in container id; commitAllowingStateLoss lets the commit go
     * through even when it runs from the network callback after the activity's state was saved. A
     * null fragment is ignored.
     */
    public void addFragment(int id,Fragment f) {
        if(f!=null){
            getSupportFragmentManager().beginTransaction().
                    replace(id,f).commitAllowingStateLoss();
        }
    }

    /**
     * The fragment is added before any data exists, so it must be non-null by the time
     * onAssetLoaded calls initPlayData.
     */
    private void initPlayFragment() {
        playFragment = new PlayFragment();
        addFragment(R.id.activity_play_play_module,playFragment);
    }

    protected void readIntentExtras() {
        contentType = getIntent().getStringExtra("type");
        programType = getIntent().getStringExtra("programType");
        columnId = getIntent().getIntExtra("columnId",-10000);
        contentId = getIntent().getStringExtra("contentId");
        trySee = getIntent().getStringExtra("trySee");
    }

    /**
     * Maps programType to a flag: "variety" gives "1", anything else including null gives "0".
     * bindToLifecycle ties the request to the activity's lifecycle, and the map step passes only
     * the asset data on to the subscriber.
     */
    private void requestDetail(){
        String programFlag = "0";
        if(programType!=null&&programType.equals("variety")){
            programFlag = "1";
        }
        ApiClient.getInstance().getItemData(contentId,contentType,programFlag).compose(this.<ItemDataBean>bindToLifecycle()).
                map(new Func1<ItemDataBean, ItemAssetData>() {
                    @Override
                    public ItemAssetData call(ItemDataBean bean) {
                        return bean.getData().getAssetData();
                    }
                }).subscribe(new Subscriber<ItemAssetData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // The only reaction to a failed request; the player stays uninitialised and no
                // other fragments are added.
                mNoNetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ItemAssetData assetData) {
                onAssetLoaded(assetData);
            }
        });
    }

    /**
     * Order matters: the player is initialised first, and both new fragments get their arguments
     * in updateFragments before addFragment attaches them, so the arguments are in place when the
     * fragments read them.
     */
    private void onAssetLoaded(ItemAssetData assetData){
        playFragment.initPlayData(contentType, trySee, columnId, assetData, 0);

        recommendFragment = new SimilarHotRecommendFragment();
        statusFragment = new PlayStatusFragment();

        updateFragments(assetData);

        mPlayInfoTitle.setText(assetData.getName());

        addFragment(R.id.activity_play_recommend_module, recommendFragment);
        addFragment(R.id.activity_play_click_module, statusFragment);
    }

    /**
     * Every fragment gets the same keys; "fromHot" is always true from this screen. A null
     * fragment gets nothing.
     */
    private void setFragmentArguments(PlainFragment f, ItemAssetData assetData) {
        if(f != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("playInfo", assetData);
            bundle.putString("type", contentType);
            bundle.putBoolean("fromHot", true);
            bundle.putString("contentId", contentId);
            bundle.putInt("columnId", columnId);
            bundle.putString("trySee", trySee);
            f.setArguments(bundle);
        }
    }

    private void updateFragments(ItemAssetData assetData) {
        setFragmentArguments(recommendFragment, assetData);
        setFragmentArguments(statusFragment, assetData);
    }

    /**
     * Stores the mode, then resizes the player container. Full screen fills the parent, passes the
     * display's width and height to the player and enables its orientation listener. Portrait uses
     * the display width and a fixed 203 dp height converted by DensityUtil, then unlocks the
     * fragment's orientation.
     */
    private void applyOrientation(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mPlayModuleContainer.setIsPortrait(false);
            mPlayModuleContainer.setLayoutParams(params);
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            playFragment.setVideoSize(screenWidth, screenHeight);
            playFragment.getOrientationListener().enable();
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context,203));
            mPlayModuleContainer.setIsPortrait(true);
            mPlayModuleContainer.setLayoutParams(params);
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = DensityUtil.dp2px(context,203);
            playFragment.setVideoSize(screenWidth, screenHeight);
            playFragment.unlockOrientation();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen instead of closing the activity.
        if(isFullScreen){
            toggleFullScreen();
        }else{
            super.onBackPressed();
        }

    }

    /**
     * requestWindowFeature must run before any content view is set, which is why onCreate calls
     * this before super.onCreate and setContentView.
     */
    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Flips the mode, forces the player to portrait with its orientation listener disabled, and
     * locks the activity to portrait. It then applies the new layout and tells the dispatcher, so
     * other registered listeners learn the new state. Entering full screen re-enables the
     * orientation listener inside applyOrientation.
     */
    private void toggleFullScreen(){
        isFullScreen = !isFullScreen;
        playFragment.setForcedPortrait(true);
        playFragment.getOrientationListener().disable();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyOrientation(isFullScreen);
        DownloadDispatcher.getInstance().notifyStateChanged(isFullScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        configureWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_play);
        // Listeners go in before the request starts, so dispatcher events during loading already
        // reach this activity.
        registerListeners();
        initPlayFragment();
        // Extras are read before requestDetail because the request and later fragment arguments
        // use contentId, contentType, programType, columnId and trySee.
        readIntentExtras();
        requestDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The player is released before the activity finishes; the null check covers a finish that
        // arrives before initPlayFragment has run.
        if (playFragment != null) {
            playFragment.releasePlayer();
        }
        releaseManagers();
        super.finish();
    }

    /**
     * Clears each listener slot on the singleton dispatcher, including ones this class never sets,
     * so it holds no reference to this finished activity.
     */
    private void releaseManagers() {
        DownloadDispatcher.getInstance().clearLoadingListener();
        DownloadDispatcher.getInstance().clearStateListener();
        DownloadDispatcher.getInstance().clearTaskListeners();
        DownloadDispatcher.getInstance().clearLikeListeners();
        DownloadDispatcher.getInstance().clearTaskListener();
        DownloadDispatcher.getInstance().clearItemListener();
        DownloadDispatcher.getInstance().clearSwitchListener();
    }

    protected void registerListeners(){
        DownloadDispatcher.getInstance().setSwitchListener(this);
        DownloadDispatcher.getInstance().setItemListener(this);
        DownloadDispatcher.getInstance().setLoadingListener(this);
    }

    /**
     * Applies the requested layout directly, without forcing portrait or notifying the dispatcher
     * as toggleFullScreen does.
     */
    @Override
    public void onSwitchChanged(boolean isShow) {
        applyOrientation(isShow);
    }

    @Override
    public void onItemChanged(int id) {

    }

    /**
     * Posting defers the scroll until the ScrollView has processed pending layout, so fullScroll
     * sees the final content height.
     */
    public void scrollToTop(){
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    @Override
    public void onLoadingChanged(boolean state) {
        // A true loading state closes the screen through finish, which also releases the player;
        // false is ignored.
        if(state){
            finish();
        }
    }
}

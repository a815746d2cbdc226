/*
 * At creation it sends a start-up login, starts the network service and the update check, and
 * wires the bottom bar. A successful login fills the static user fields, restarts the service,
 * loads columns and logs the stored member in again. finishLoading then shows the live hub and
 * acts on intent extras; it also runs after a failed login or column request. Back first stops
 * live playback, then needs two quick presses, and closing kills the process.
 */
package com.fenrelia.evvorix.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.fenrelia.autoupdate.AutoUpdater;
import com.fenrelia.bean.UpdateBean;
import com.fenrelia.callback.UpdateCallback;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.bean.event.RemindPlayEvent;
import com.fenrelia.evvorix.bean.event.ShowProgramEvent;
import com.fenrelia.evvorix.fragment.DisplayFragment;
import com.fenrelia.evvorix.fragment.LiveFragment;
import com.fenrelia.evvorix.fragment.MainFragment;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.NavButton;
import com.fenrelia.evvorix.view.OptionDialog;
import com.fenrelia.evvorix.view.OptionForceDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscriber;

import swl.com.requestframe.cyhd.DateUtil;
import swl.com.requestframe.cyhd.MacAddressUtil;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBeanResultData;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.bean.GetColumnContentsBean;
import swl.com.requestframe.memberSystem.response.GetColumnContentsResult;
import swl.com.requestframe.memberSystem.response.LoginResult;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;
import swl.com.requestframe.util.PayloadEncoder;

/**
 * Hosts the hubs (home, live, find, mine) behind its bottom bar and shows the live one after the
 * start-up login; loads column contents and checks for updates.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, UpdateCallback<UpdateBean> {
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    private LiveFragment liveFragment;
    private MainFragment mainFragment;
    private Fragment currentHub;
    private NavButton navHome;
    private NavButton navLive;
    private NavButton navFind;
    private NavButton navMine;
    // 自动升级检测
    private AutoUpdater updateChecker;

    /**
     * Public and static: set on each successful start-up login and readable without a reference to
     * this activity; null before that.
     */
    public static String userName;
    public static String userToken;
    public static String portalCode;
    /** The start-up login's user and token, which NetService's heartbeat renews. */
    public static String heartBeatUserId;
    public static String heartBeatToken;
    public static GetSlbInfoBeanResultData slbInfo;

    private GetColumnContentsResult columnContents;

    private void initLiveFragment() {
        liveFragment = new LiveFragment();
    }

    private Subscriber<LoginResult> loginSubscriber = new ResponseSubscriber<LoginResult>() {

        @Override
        public void onNext(LoginResult result) {
            Logger.debug("MainActivity", "result = " + result.toString());
            App.instance.setLoginReturnCode(result.getReturnCode());
            userName = result.getData().getUserName();
            userToken = result.getData().getUserToken();
            // Keeps the first entry of the portal code list, so the answer must hold at least one.
            portalCode = result.getData().getPortalCodeList().get(0).getPortalCode();
            heartBeatUserId = userName;
            heartBeatToken = userToken;
            // Started again now, so that a service that came before this answer starts its heartbeat.
            startService(createNetServiceIntent());
            // Column loading, not this method, ends the loading screen: loadColumns calls
            // finishLoading on both its answer and its error.
            loadColumns();
            loginStoredMember();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Logger.error("MainActivity", "login failed by network");
            // A failed start-up login still opens the live hub, without user data, so the screen
            // does not stay on the indicator.
            MainActivity.this.finishLoading();
        }

        @Override
        public void onStart() {
            // Runs as the subscription begins, so the indicator is up before the request goes out;
            // finishLoading dismisses it.
            UiUtil.showLoading(MainActivity.this.context);
        }
    };

    private final String tag = "MainActivity";

    private void requestLogin() {
        ApiClient.getInstance().userService().login("YOUR_LOGIN_ID", "YOUR_LOGIN_PASSWORD",
                "", "", MacAddressUtil.getCachedMacAddress(), "", "",
                "","", "com.mobile.brasiltv", "")
                .compose(bindToLifecycle()).subscribe(loginSubscriber);
    }

    /**
     * The member stored at the last login is logged in again (the password is stored as
     * EditPasswordActivity stores it, encoded; a third-party login by its id and sign-in service);
     * a refused login leaves the app to the guest.
     */
    private void loginStoredMember() {
        String type = InfoSet.getLastLoginType();
        // Only onError is overridden. A ResultException switches the saved type to tourist, so
        // later starts skip this login; any other error keeps the type, so the next start tries
        // again.
        if (!"tourist".equals(type)) {
            ("thirdparty".equals(type)
                    ? ApiClient.getInstance().loginThirdParty(InfoSet.getLastUserName(),
                            (String) PreferencesUtils.getValue(this, "user_oauth", ""), InfoSet.getLastNickName(),
                            InfoSet.getLastUserCode(), getPackageName())
                    : ApiClient.getInstance().loginMember(InfoSet.getLastUserName(),
                            PayloadEncoder.decrypt(InfoSet.getLastPassword()), type, InfoSet.getLastUserCode(), getPackageName()))
                    .compose(this.<MemberInfoResponse>bindToLifecycle())
                    .subscribe(new ResponseSubscriber<MemberInfoResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ResultException) {
                                InfoSet.putLoginType("tourist");
                            }
                        }
                    });
        }
    }

    /**
     * Reached once per start: from a failed login, or from loadColumns' answer or error after a
     * successful one.
     */
    private void finishLoading() {
        UiUtil.dismissLoading();
        showLiveFragment();
        handleExtras(getIntent());
    }

    /**
     * Extras of other screens: live_last_play_chanel with time_coming (a live reminder or message)
     * plays that channel on the live hub; start_display shows the find hub.
     */
    private void handleExtras(Intent intent) {
        String channel = intent.getStringExtra("live_last_play_chanel");
        // The reminder case needs both the flag and a channel; with time_coming but no channel,
        // start_display is checked instead. navLive is clicked first so the live hub is added and
        // shown, through commitNow, before RemindPlayEvent is posted.
        if (intent.getBooleanExtra("time_coming", false) && channel != null) {
            navLive.performClick();
            EventBus.getDefault().post(new RemindPlayEvent(channel));
        } else if (intent.getBooleanExtra("start_display", false)) {
            navFind.performClick();
        }
    }

    private void loadColumns() {
        // Uses the token, user name and portal code the login just stored, so it runs only from
        // the login answer.
        ApiClient.getInstance().getColumnContents(new GetColumnContentsBean(
                userToken,
                userName,
                portalCode,
                "84d931bec62c")).compose(bindToLifecycle()).subscribe(new Observer<GetColumnContentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                finishLoading();
            }

            @Override
            public void onNext(GetColumnContentsResult result) {
                columnContents = result;
                Logger.debug(tag, "Column: " + result.toString());
                finishLoading();
                // Posted after finishLoading, so the live hub is already added when the event goes
                // out.
                EventBus.getDefault().post(new ShowProgramEvent(result));
            }
        });
    }

    private void showLiveFragment() {
        showHub(liveFragment, navLive);
    }

    /**
     * The bottom bar: each button shows its hub in fragment_container; hubs are added once and
     * hidden, not destroyed, when another is shown, and told so through their visible hint.
     */
    private void initNavBar() {
        // Each hub is created once here (the live one in initLiveFragment) and kept by the click
        // lambdas, so switching reuses the same instances.
        mainFragment = new MainFragment();
        navHome = findViewById(R.id.nav_home);
        navLive = findViewById(R.id.nav_live);
        navFind = findViewById(R.id.nav_find);
        navMine = findViewById(R.id.nav_mine);
        DisplayFragment displayFragment = new DisplayFragment();
        MineFragment mineFragment = new MineFragment();
        navHome.setOnClickListener(v -> showHub(mainFragment, navHome));
        navLive.setOnClickListener(v -> showHub(liveFragment, navLive));
        navFind.setOnClickListener(v -> showHub(displayFragment, navFind));
        navMine.setOnClickListener(v -> showHub(mineFragment, navMine));
    }

    private void showHub(Fragment hub, NavButton button) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides the current hub only when it differs, so tapping the selected button again just
        // shows it again. Example: with home shown and live tapped, home is hidden and told it is
        // invisible; live is added on its first show and shown on later ones.
        if (currentHub != null && currentHub != hub) {
            transaction.hide(currentHub);
            currentHub.setUserVisibleHint(false);
        }
        hub.setUserVisibleHint(true);
        if (hub.isAdded()) {
            transaction.show(hub);
        } else {
            transaction.add(R.id.fragment_container, hub);
        }
        // commitNow applies the change at once, so isAdded is already true for the next call and
        // for code that runs right after, such as the event posted in handleExtras.
        transaction.commitNow();
        currentHub = hub;
        // All four buttons are reset before the chosen one is selected, so exactly one stays
        // marked.
        for (NavButton nav : new NavButton[]{navHome, navLive, navFind, navMine}) {
            nav.setNavStateNormal();
        }
        button.setNavStateSelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The live fragment must exist before the login answer or a bar click can show it.
        initLiveFragment();
        initNavBar();
        requestLogin();

        // The network check only warns; the login is sent either way, and its error path still
        // opens the live hub.
        if (!DateUtil.isNetworkAvailable(this)) {
            String noNetwork = getText(R.string.net_remind_net_break).toString();
            Toast.makeText(this, noNetwork, Toast.LENGTH_LONG).show();
        }
        // 启动后台服务
        this.startService(createNetServiceIntent());
        // 自动升级初始化
        updateChecker = new AutoUpdater();
        updateChecker.start(this, this);
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent, so a later getIntent reads its extras rather than those of the
        // launch intent.
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * 后台网络服务的Intent
     */
    public Intent createNetServiceIntent() {
        Intent mIntent = new Intent("com.fenrelia.amobile.service.netservice");
        // Pinning the package makes the implicit action resolve only to this app's own service, as
        // startService requires on newer Android versions.
        mIntent.setPackage(this.getPackageName());
        return mIntent;
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // 如果正在播放，先释放播放器
        if (liveFragment != null && liveFragment.isPlaying()) {
            liveFragment.releasePlayer();
        } else {
            handleBackPress();
        }
    }

    private void handleBackPress() {
        // Two presses within 2000 ms close the app; any other press shows the toast and restarts
        // the window. Example: presses at 0 and 1500 ms finish, while presses at 0 and 2500 ms
        // give a second toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            String twiceEndEvvorix = getResources().getString(R.string.twice_end_evvorix);
            Toast.makeText(getApplicationContext(), twiceEndEvvorix, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 取消所有通知栏
            nm.cancelAll();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // 关闭自动升级服务
        updateChecker.stop();
        // 关闭后台服务
        stopService(createNetServiceIntent());
        // After the update check and the service stop, the process is killed at the end of
        // onDestroy, with analytics told first through onKillProcess.
        fixInputMethodLeak(this);
        super.onDestroy();
        MobclickAgent.onKillProcess(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The check's start, error and finish need no action; only onUpdateAvailable reacts.
     */
    @Override
    public void onCheckStart() {

    }

    @Override
    public void onCheckError(Throwable exception) {

    }

    @Override
    public void onCheckFinish() {

    }

    @Override
    public void onUpdateAvailable(UpdateBean updateDownBean) {
        // 检测到更新
        if (updateDownBean.getForceUpdate() == 1) {
            new OptionForceDialog(this, updateDownBean).show();
        } else {
            new OptionDialog(this, updateDownBean.getUrl()).show();
        }
    }
}

package com.fenrelia.evvorix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.config.StoragePaths;
import com.fenrelia.evvorix.activity.CollectionActivity;
import com.fenrelia.evvorix.activity.LoginActivity;
import com.fenrelia.evvorix.activity.MsgCenterActivity;
import com.fenrelia.evvorix.activity.OffCacheActivity;
import com.fenrelia.evvorix.activity.OffCacheDirActivity;
import com.fenrelia.evvorix.activity.OffPlayActivity;
import com.fenrelia.evvorix.activity.OrderActivity;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.activity.RecordsActivity;
import com.fenrelia.evvorix.activity.ScanLoginActivity;
import com.fenrelia.evvorix.activity.SettingActivity;
import com.fenrelia.evvorix.activity.SettingAreaAndLangActivity;
import com.fenrelia.evvorix.activity.UserCenterActivity;
import com.fenrelia.evvorix.activity.VipActivity;
import com.fenrelia.evvorix.adapter.MineHistoryAdapter;
import com.fenrelia.evvorix.adapter.MineLoadAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.UpdateInfoEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.LoadCacheObserver;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.db.SqlObserver;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.GuideHelper;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.rx.SchedulerTransformers;
import com.fenrelia.evvorix.view.CustomNestedScrollView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.LinerItemDecoration;
import com.fenrelia.evvorix.view.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.memberSystem.response.MemberInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;

/**
 * 个人中心页面
 */
public class MineFragment extends RxArgFragment implements View.OnClickListener, MineHistoryAdapter.HistoryClickListener {

    @BindView(R.id.tv_account_hint)
    TextView mMineAccountHintTv;
    @BindView(R.id.mine_head_picture_iv)
    RoundedImageView mMineHeadPictureIv;
    @BindView(R.id.mine_account_tv)
    TextView mMineAccountTv;
    @BindView(R.id.mine_name_tv)
    TextView mMineNameTv;
    @BindView(R.id.mine_scan_iv)
    ImageView mMineScanIv;
    @BindView(R.id.mine_message_iv)
    ImageView mMineMessageIv;
    @BindView(R.id.mine_account_rl)
    RelativeLayout mMineAccountRl;
    @BindView(R.id.relayout_mine_collect)
    RelativeLayout mMineCollect;
    @BindView(R.id.recycler_mine_history)
    RecyclerView mRecyclerMineHistory;
    @BindView(R.id.recycler_mine_load)
    RecyclerView mRecyclerMineLoad;
    @BindView(R.id.iv_unread_message)
    ImageView mUnread;
    @BindView(R.id.user_account_info)
    RelativeLayout mUserAccountInfo;
    @BindView(R.id.relayout_mine_vip)
    RelativeLayout mRelayoutMineVip;
    @BindView(R.id.relayout_mine_setting)
    RelativeLayout mRelayoutMineSetting;
    @BindView(R.id.relayout_play_load)
    RelativeLayout mPlayLoad;
    @BindView(R.id.relayout_play_record)
    RelativeLayout mPlayRecord;
    @BindView(R.id.mine_load_had_new)
    ImageView mLoadHasNew;
    @BindView(R.id.mine_login_register_tv)
    TextView mMineLoginRegisterTv;
    @BindView(R.id.mine_register_rl)
    RelativeLayout mMineRegisterRl;
    @BindView(R.id.tv_vip_reminder)
    TextView mTvVipReminder;

    private Context hostContext;
    private Unbinder unbinder;
    //历史观影数据适配器
    private MineHistoryAdapter historyAdapter;
    //下载缓存适配器
    private MineLoadAdapter loadAdapter;
    private String loginType;
    //历史观影
    private ArrayList<Album> albums;
    private VodDao vodDao;
    private SDVodDao sdVodDao;

    @BindView(R.id.relayout_mine_order)
    RelativeLayout mRelayoutMineOrder;

    @BindView(R.id.relayout_mine_area_and_language)
    RelativeLayout mRelayoutMineAreaAndLanguage;

    @BindView(R.id.scroll_view)
    CustomNestedScrollView mScrollView;

    @BindView(R.id.relayout_cache_area)
    RelativeLayout mRelativeLayoutCacheArea;
    @BindView(R.id.relayout_cache_container)
    RelativeLayout mRelativeLayoutCacheContainer;

    private void startIfLoggedIn(Class target) {
        // A user counts as logged in only when the stored type is not "tourist" and the app's
        // second return code is exactly "0". Otherwise the login screen opens instead of the
        // target.
        if ("tourist".equals(loginType) || !"0".equals(App.instance.getLoginReturnCode())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(hostContext, target));
        }
    }

    private void startForResultIfLoggedIn(Class target) {
        if ("tourist".equals(loginType) || !"0".equals(App.instance.getLoginReturnCode())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Request code 90 is matched in onActivityResult, where a true "payResult" extra
            // refreshes the account view.
            startActivityForResult(new Intent(hostContext, target), 90);
        }
    }

    /**
     * 根据历史记录更新隐藏或者显示调整
     *
     * @param albums
     */
    private void updateHistoryVisibility(List<Album> albums) {
        if (albums.size() > 0)
            mRecyclerMineHistory.setVisibility(View.VISIBLE);
        else
            mRecyclerMineHistory.setVisibility(View.GONE);
    }

    private void updateLoadVisibility(List<LoadTask> tasks) {
        if (tasks.size() > 0)
            mRecyclerMineLoad.setVisibility(View.VISIBLE);
        else
            mRecyclerMineLoad.setVisibility(View.GONE);
    }

    //更新是否有未读消息
    private void updateUnreadBadge() {
        List<UmengPush> umengPushList = vodDao.queryAllUmengPush();
        int unreadId = 0;
        for (UmengPush push : umengPushList) {
            if (!push.isRead()) {
                unreadId++;
            }
        }

        if (unreadId > 0)
            mUnread.setVisibility(View.VISIBLE);
        else
            mUnread.setVisibility(View.GONE);
    }

    private void scrollToCache() {
        // Scrolling by the view's own height moves toward the bottom, where the cache area sits,
        // before the area guide is shown on it.
        mScrollView.scrollTo(0, mScrollView.getHeight());
        GuideHelper.showAreaGuide(hostContext, mRelativeLayoutCacheArea);
    }

    private void setupCacheArea() {
        // The area guide is chained to the cache guide's click, so it appears only after the cache
        // guide is dismissed.
        GuideHelper.showCacheGuide(hostContext, mRelativeLayoutCacheContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToCache();
            }
        });
    }

    private void updateVipReminder() {
        // loginType is refreshed here because the startIfLoggedIn checks and updateUserAccountInfo
        // rely on this field.
        loginType = (String) PreferencesUtils.getValue(getActivity(), "user_type", "tourist");
        if ("tourist".equals(loginType) || !"0".equals(App.instance.getLoginReturnCode())) {
            mTvVipReminder.setText(getString(R.string.mine_vip_no_login));
        } else if (2 == App.instance.getLoginInfo().getAccoutType()) {
            mTvVipReminder.setText(getString(R.string.mine_vip_login));
        } else if (3 == App.instance.getLoginInfo().getAccoutType()) {
            mTvVipReminder.setText(String.format(getString(R.string.mine_is_vip), App.instance.getLoginInfo().getVipTime()));
        } else {
            mTvVipReminder.setText(String.format(getString(R.string.mine_is_svip), App.instance.getLoginInfo().getSvipTime()));
        }
    }

    private void refreshAccountView() {
        loginType = (String) PreferencesUtils.getValue(getActivity(), "user_type", "tourist");
        if ("tourist".equals(loginType) || !"0".equals(App.instance.getLoginReturnCode())) {
            mMineAccountRl.setVisibility(View.GONE);
            mMineRegisterRl.setVisibility(View.VISIBLE);
            mTvVipReminder.setText(getString(R.string.mine_vip_no_login));
        } else {
            mMineRegisterRl.setVisibility(View.GONE);
            mMineAccountRl.setVisibility(View.VISIBLE);
            //由于昵称可能为空，昵称为空时，设置为koocan*******格式的名字
            if (TextUtils.isEmpty(App.instance.getLoginInfo().getNickName())) {
                mMineNameTv.setText("evvorix" + App.instance.getUserId());
            } else {
                mMineNameTv.setText(App.instance.getLoginInfo().getNickName());
            }
            // For third-party logins this value is overwritten just below. For others, the same
            // value is set again in the else branch.
            mMineAccountTv.setText((String) PreferencesUtils.getValue(getActivity(), "user_name", ""));
            mMineAccountHintTv.setVisibility(View.VISIBLE);
            if ("thirdparty".equals(loginType)) {
                //如果是第三方登录，则用第三方帐号覆盖之前的值
                mMineAccountTv.setText((String) PreferencesUtils.getValue(getActivity(), "shared_checked_account", ""));
                // The account hint is hidden only when a third-party login has no stored account
                // name, so no label shows without a value.
                if ("".equals(mMineAccountTv.getText().toString()))
                    mMineAccountHintTv.setVisibility(View.INVISIBLE);
                else
                    mMineAccountHintTv.setVisibility(View.VISIBLE);
            } else {
                mMineAccountTv.setText((String) PreferencesUtils.getValue(getActivity(), "user_name", ""));
            }
            /**
             * 如果accoutType==2表示用户现在是普通用户,accoutType==3表示用户是Vip用户,否则为SVip用户
             */
            if (2 == App.instance.getLoginInfo().getAccoutType()) {
                mTvVipReminder.setText(getString(R.string.mine_vip_login));
            } else if (3 == App.instance.getLoginInfo().getAccoutType()) {
                mTvVipReminder.setText(String.format(getString(R.string.mine_is_vip), App.instance.getLoginInfo().getVipTime()));
            } else {
                mTvVipReminder.setText(String.format(getString(R.string.mine_is_svip), App.instance.getLoginInfo().getSvipTime()));
            }
        }
    }

    private void onOffCacheResult() {

    }

    public void initViews() {
        mRecyclerMineHistory.setLayoutManager(new LinearLayoutManagerWrapper(hostContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerMineHistory.addItemDecoration(new LinerItemDecoration(0,
                DensityUtil.dp2px(hostContext, 8.0F), false));

        mRecyclerMineLoad.setLayoutManager(new LinearLayoutManagerWrapper(hostContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerMineLoad.addItemDecoration(new LinerItemDecoration(0,
                DensityUtil.dp2px(hostContext, 8.0F), false));

        albums = new ArrayList<>();
        historyAdapter = new MineHistoryAdapter(hostContext, albums);
        mRecyclerMineHistory.setAdapter(historyAdapter);

        loadAdapter = new MineLoadAdapter(getActivity());
        loadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at click time, which setLoadTasks may
                // have replaced since binding.
                LoadTask task = (LoadTask) adapter.getData().get(position);
                // A task with a dir stands for a folder after the de-duplication in loadLoadTasks,
                // so the folder screen opens. Otherwise the single file is played directly.
                if (!TextUtils.isEmpty(task.getDir())) {
                    File file = new File(StoragePaths.offDataDir + "/" + task.getDir());
                    startActivity(new Intent(getActivity(), OffCacheDirActivity.class).putExtra("file", file));
                } else {
                    Intent intent = new Intent(getActivity(), OffPlayActivity.class);
                    intent.putExtra("url", ((LoadTask) loadAdapter.getItem(position)).getPathAndName());
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });

        loadAdapter.bindToRecyclerView(mRecyclerMineLoad);

        mMineHeadPictureIv.setOnClickListener(this);
        mMineAccountRl.setOnClickListener(this);
        mMineScanIv.setOnClickListener(this);
        mMineMessageIv.setOnClickListener(this);
        mUserAccountInfo.setOnClickListener(this);
        mRelayoutMineVip.setOnClickListener(this);
        mRelayoutMineSetting.setOnClickListener(this);
        mPlayLoad.setOnClickListener(this);
        mPlayRecord.setOnClickListener(this);
        mMineCollect.setOnClickListener(this);
        historyAdapter.setOnHistoryClickListener(this);
        mMineLoginRegisterTv.setOnClickListener(this);
        mRelayoutMineOrder.setOnClickListener(this);
        mRelayoutMineAreaAndLanguage.setOnClickListener(this);
    }

    @Override
    public void onHistoryClick(Album album) {
        Intent intent = new Intent(hostContext, PlayActivity.class);
        intent.putExtra("enterType", 1);
        intent.putExtra("type", album.getType());
        intent.putExtra("contentId", album.getContentId());
        intent.putExtra("programType", album.getProgramType());
        // id is a field of the parent fragment class, passed as the column for playback.
        intent.putExtra("columnId", id);
        intent.putExtra("trySee", album.getTrySee());
        startActivity(intent);
    }

    public void setHistoryAlbums(ArrayList<Album> newData) {
        // The adapter was built on this same list in initViews, so the list is changed in place
        // instead of being replaced. Assigning a new list would leave the adapter showing stale
        // data.
        albums.clear();
        albums.addAll(newData);
        updateHistoryVisibility(albums);
        historyAdapter.notifyDataSetChanged();
    }

    public void setLoadTasks(List<LoadTask> loadTasks) {
        // The adapter's own data list is cleared and refilled, so the adapter keeps its reference.
        loadAdapter.getData().clear();
        loadAdapter.getData().addAll(loadTasks);
        loadAdapter.notifyDataSetChanged();
        updateLoadVisibility(loadTasks);
    }

    public void refreshHistory() {
        loadHistory();
    }

    public void refreshCacheState() {
        // The flag is cleared before reloading, so a later change flagged during the load is
        // picked up on the next call.
        if (LoadCacheObserver.isChange()) {
            LoadCacheObserver.setChange(false);
            loadLoadTasks();
        }

        if (LoadCacheObserver.hasNewTask()) {
            mLoadHasNew.setVisibility(View.VISIBLE);
        } else {
            mLoadHasNew.setVisibility(View.GONE);
        }

        if (SqlObserver.isChangeSql()) {
            SqlObserver.setChangeSql(false);
            loadHistory();
        }
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        setupCacheArea();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
    }

    @Override
    protected void lazyLoad() {
        // Work runs only once the view exists and the page is visible. Otherwise the bound views
        // could be null.
        if (viewCreated && visibleToUser) {
            try {
                UiUtil.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshCacheState();
        }
    }

    public void loadHistory() {
        Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                return vodDao.queryAllAlbumByType(Album.Companion.getDB_RECORD_TYPE(), "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.<List<Album>>computationToMainThread())
                .subscribe(new Subscriber<List<Album>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Album> albums) {
                        // Views are null once unbound, so a late result is dropped.
                        if (mRecyclerMineHistory == null)
                            return;
                        // The cast assumes queryAllAlbumByType returns an ArrayList; any other
                        // List type throws ClassCastException here on the main thread.
                        setHistoryAlbums((ArrayList<Album>) albums);
                    }
                });
    }

    public void loadLoadTasks() {
        Observable.fromCallable(new Callable<List<LoadTask>>() {
            @Override
            public List<LoadTask> call() throws Exception {
                // Only tasks stored with status -3 are listed.
                return sdVodDao.queryLoadTaskByStatus(Byte.toString(FileDownloadStatus.completed));
            }
        }).map(new Func1<List<LoadTask>, List<LoadTask>>() {

            //同一目录下的任务只保留第一个
            @Override
            public List<LoadTask> call(List<LoadTask> loadTasks) {
                Set<String> cache = new HashSet<String>();
                for (Iterator<LoadTask> itr = loadTasks.iterator(); itr.hasNext(); ) {
                    LoadTask loadTask = itr.next();
                    // Tasks with an empty dir are always kept, even several of them; only the
                    // second and later tasks sharing a non-empty dir are removed. For dirs "a",
                    // "", "a", "b", "" the result is "a", "", "b", "".
                    if (TextUtils.isEmpty(loadTask.getDir()) || !cache.contains(loadTask.getDir())) {
                        cache.add(loadTask.getDir());
                    } else {
                        // Removing through the iterator rather than the list avoids a
                        // ConcurrentModificationException while the loop walks the same list.
                        itr.remove();
                    }
                }
                return loadTasks;
            }
        }).compose(SchedulerTransformers.<List<LoadTask>>computationToMainThread())
                .subscribe(new Subscriber<List<LoadTask>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRecyclerMineLoad == null)
                            return;
                        // On a query failure the download list is hidden rather than left showing
                        // old tasks.
                        mRecyclerMineLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<LoadTask> loadTasks) {
                        if (mRecyclerMineLoad == null)
                            return;
                        setLoadTasks(loadTasks);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("Test_MineFragment", "requestCode:" + requestCode + "  resultCode:" + resultCode);
        switch (requestCode) {
            case 90:
                if (data != null) {
                    boolean payResult = data.getBooleanExtra("payResult", false);
                    if (payResult) {
                        refreshAccountView();
                    }
                }
                break;
            case 10010:
                onOffCacheResult();
                break;
            // No break here, so after refreshCacheState it falls into default, which only breaks;
            // a case added below this one would also run for request code 1.
            case 1:
                refreshCacheState();
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_account_info:
            case R.id.mine_head_picture_iv:
                startIfLoggedIn(UserCenterActivity.class);
                break;
            case R.id.mine_login_register_tv:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.mine_account_rl:
                startActivity(new Intent(hostContext, UserCenterActivity.class));
                break;
            case R.id.mine_message_iv:
                startActivity(new Intent(hostContext, MsgCenterActivity.class));
                break;
            case R.id.mine_scan_iv:
                startActivity(new Intent(hostContext, ScanLoginActivity.class));
                break;
            case R.id.relayout_mine_vip:
                Logger.log("Test_MineFragment", "loginType:" + loginType);
                startForResultIfLoggedIn(VipActivity.class);
                break;
            case R.id.relayout_play_load:
                LoadCacheObserver.setNewTask(false);
                mLoadHasNew.setVisibility(View.GONE);
                // The new-task badge is cleared before opening the cache screen, so it will not
                // show again on return unless a new task is flagged.
                startActivityForResult(new Intent(hostContext, OffCacheActivity.class), 10010);
                break;
            case R.id.relayout_play_record:
                startActivityForResult(new Intent(hostContext, RecordsActivity.class), 1);
                break;
            case R.id.relayout_mine_collect:
                startActivity(new Intent(hostContext, CollectionActivity.class));
                break;
            case R.id.relayout_mine_setting:
                startActivity(new Intent(hostContext, SettingActivity.class));
                break;
            case R.id.relayout_mine_order:
                startIfLoggedIn(OrderActivity.class);
                break;
            case R.id.relayout_mine_area_and_language:
                startActivity(new Intent(hostContext, SettingAreaAndLangActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
        vodDao = new VodDao(hostContext);
        sdVodDao = new SDVodDao(hostContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        // History loads when the view is created, but download tasks load in onResume, which also
        // runs after the view is created.
        refreshHistory();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if onCreateView never ran, for example when the fragment is
        // destroyed before its view is built.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAccountView();
        updateUserAccountInfo(null);
        MobclickAgent.onPageStart(getClass().getSimpleName());
        updateUnreadBadge();
        loadLoadTasks();
    }

    /**
     * 获取用户最新设置信息
     */
    @Subscribe
    public void updateUserAccountInfo(UpdateInfoEvent event) {
        // An avatar error falls back to the default head image, so a stale avatar is not left on
        // screen.
        PosterObservables.stringObservable((String) PreferencesUtils.getValue(hostContext, "user_avatar", "")).subscribe(new Action1<String>() {
            @Override
            public void call(String avatar) {
                ImageLoader.loadUserHead(hostContext, avatar, mMineHeadPictureIv, R.drawable.ic_user_head);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mMineHeadPictureIv.setImageResource(R.drawable.ic_user_head);
            }
        });


        // loginType is read from preferences by refreshAccountView, which onResume calls just
        // before this method. When the event bus calls this method, the value is whatever was
        // stored last. The avatar above is reloaded even for tourists.
        if ("tourist".equals(loginType)) {
            return;
        }

        ApiClient.getInstance().getMemberApi().
                getMemberInfo(App.instance.getUserId(), App.instance.getUserToken())
                .compose(this.<MemberInfoResponse>bindToLifecycle())
                .filter(new Func1<MemberInfoResponse, Boolean>() {
                    @Override
                    public Boolean call(MemberInfoResponse response) {
                        return "0".equals(response.getReturnCode());
                    }
                })
                .map(new Func1<MemberInfoResponse, MemberInfoData>() {
                    @Override
                    public MemberInfoData call(MemberInfoResponse response) {
                        return response.getData();
                    }
                })
                .subscribe(new Action1<MemberInfoData>() {
                    @Override
                    public void call(MemberInfoData memberInfoData) {
                        // The login info is updated before updateVipReminder runs, so the reminder
                        // reads the new account type and VIP times.
                        App.instance.updateLoginInfo(memberInfoData);
                        updateVipReminder();
                        // This overwrites the "evvorix" + user id fallback from refreshAccountView
                        // with the server nickname, even when that nickname is empty.
                        mMineNameTv.setText(memberInfoData.getNickName());
                        // Phone takes priority over email. If both are empty, the account text set
                        // by refreshAccountView stays.
                        if (!TextUtils.isEmpty(memberInfoData.getPhone())) {
                            mMineAccountTv.setText(memberInfoData.getPhone());
                        } else if (!TextUtils.isEmpty(memberInfoData.getEmail())) {
                            mMineAccountTv.setText(memberInfoData.getEmail());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

}

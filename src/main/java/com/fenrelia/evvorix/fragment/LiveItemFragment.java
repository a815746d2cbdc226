/*
 * Shows one page of live channels in a pull-to-refresh list, filled either from the server through
 * tpLoadChannelList or, on the favourites page, from the local database matched against the
 * channels cached in LiveFragment.channelMap. lazyLoad runs once the page is visible and its view
 * exists: it loads data if the list is empty, otherwise reselects the last played channel, starts
 * a ten-minute auto refresh and registers with EventBus, all of which onHidden undoes. Tapping a
 * row goes through playChannel, which records the index, saves the channel code to preferences and
 * LiveFragment.lastPlayChannel, and posts an UpdateChannelEvent. The refreshing flag, set by
 * onRefresh and cleared by hideLoading, hides the loading dialog and decides whether
 * refreshChannelList restores the last played channel.
 */
package com.fenrelia.evvorix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.adapter.LiveChannelAdapter2;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.BroadCastEvent;
import com.fenrelia.evvorix.bean.event.RemindPlayEvent;
import com.fenrelia.evvorix.bean.event.UpdateChannelEvent;
import com.fenrelia.evvorix.bean.event.UpdateHighLightEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.LiveChannel;
import com.fenrelia.evvorix.presenter.SlbInfoPresenter;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.NetworkUtil;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.SchedulerUtils;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.LinerItemDecoration;
import com.fenrelia.evvorix.view.ProgramOrderPop;
import com.fenrelia.evvorix.view.RecyclerLoadMoreView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.cyhd.DeviceUtil;
import swl.com.requestframe.cyhd.MacAddressUtil;
import swl.com.requestframe.cyhd.channel.ChannelList;
import swl.com.requestframe.cyhd.channel.GetLiveDataBean;
import swl.com.requestframe.cyhd.channel.GetLiveDataResult;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBean;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBeanResult;
import swl.com.requestframe.cyhd.slb.IGetSlbInfoView;

/**
 * One page of the live channel pager, selected by the "bundleLiveType" argument. "live_fav" lists
 * favourites from the local database. "0" caches its channels in LiveFragment.channelMap and
 * restores the saved channel. Other types only show the server list. vodDao, timer and hostContext
 * are inherited from DbTimerFragment, visibleToUser and viewCreated from RxArgFragment.
 */
public class LiveItemFragment extends DbTimerFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, IGetSlbInfoView {
    /**
     * Holds the channel list; showList makes it visible, while showNoNetwork, showNetworkError and
     * showNoFavorites hide it. Its swipe calls onRefresh.
     */
    @BindView(R.id.refresh_layout)
    public CustomSwipeRefreshLayout mRefreshLayout;

    /**
     * Shown in place of the list when there are no channels; it also calls onRefresh, so the user
     * can pull to retry from the empty screen.
     */
    @BindView(R.id.empty_refreshLayout)
    public SwipeRefreshLayout mEmptyRefreshLayout;

    /**
     * Shown only by showNoFavorites, when the favourites page has no saved channels.
     */
    @BindView(R.id.no_fav_reminder_rl)
    public RelativeLayout mNoFavReminderRl;

    @BindView(R.id.recyclerView_live_info)
    public RecyclerView mRecyclerViewLiveInfo;

    /**
     * The lower hint is made visible only by showNetworkError when there is no connection;
     * showNoNetwork sets it INVISIBLE, so it keeps its space.
     */
    @BindView(R.id.live_no_net_hint_below_tv)
    public TextView noNetHintTv;

    @BindView(R.id.live_no_net_hint_top_tv)
    public TextView mLiveNoNetHintTopTv;

    /**
     * Created in initViews; scrollToLastPlayed and playChannelByCode use it to put the chosen row
     * at the top.
     */
    private LinearLayoutManagerWrapper layoutManager;

    private LiveChannelAdapter2 channelAdapter;
    /**
     * Replaced by each loadFavorites with the rows from vodDao; only the entries also found in
     * LiveFragment.channelMap reach the adapter.
     */
    private ArrayList<LiveChannel> favChannels;

    /**
     * The last server list delivered to onNext; playLastChannel searches it. On the favourites
     * page it stays null, so playLastChannel plays nothing there.
     */
    private List<ChannelList> channelList;
    /**
     * Read from the "bundleLiveType" argument in onCreate; "0" and "live_fav" select the special
     * behaviour, any other value is a plain server page.
     */
    private String liveType;

    private Unbinder unbinder;

    /**
     * Both indexes use -1 for none; setPlayIndex moves the current one into prevPlayIndex so
     * refreshPlayItems can redraw both rows.
     */
    private int prevPlayIndex = -1;// 上一个播放的item序号
    private int curPlayIndex = -1;// 刚点击的item序号
    private boolean refreshing = false;// 正在刷新

    private int pageIndex = 0;// 请求的分页下标，从0开始
    /**
     * Overwritten in onCreate by the "categoryCode" argument, which Bundle.getInt returns as 0
     * when absent. It is sent with the channel request and stored on saved favourites.
     */
    private int categoryCode = -10000;
    /**
     * Set when a pull refresh starts on an empty list, so refreshChannelList restores the played
     * channel once rows arrive; cleared after that restore.
     */
    private boolean pendingScroll = false;// 刷新时列表为空，数据加载后需恢复播放位置
    /**
     * Lets playChannel play the same index again the first time, when curPlayIndex may already
     * match from a restored selection.
     */
    private boolean firstPlay = true; //是否第一次播放

    private final int fixedCodeA = 113;
    private final int fixedCodeB = 32;

    /**
     * Scheduled by startAutoRefresh. It runs on the Timer's own thread and hands the refresh to the
     * main thread.
     */
    private class ChannelRefreshTask extends TimerTask {

        /**
         * Runs on the Timer's thread; onRefresh touches views, so it must run on the main thread.
         * hostContext has to be an Activity or the cast fails.
         */
        @Override
        public void run() {
            ((Activity) hostContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    /**
     * 切换收藏图标
     */
    private void toggleFavIcon(ImageView imageView) {
        // The tag must already hold a Boolean with the saved state; unboxing a missing tag throws.
        boolean isSaved = (boolean) imageView.getTag();
        if (isSaved) {
            imageView.setImageResource(R.drawable.live_no_fav);
            imageView.setTag(false);
        } else {
            imageView.setImageResource(R.drawable.live_has_fav);
            imageView.setTag(true);
        }
    }

    /**
     * 刷新频道列表
     */
    private void refreshChannelList(List<ChannelList> channelList) {
        // Old rows are cleared first. If the list was already empty during a pull refresh,
        // pendingScroll marks that the selection must be rebuilt once rows arrive.
        if (channelAdapter.getData() != null && channelAdapter.getData().size() > 0) {
            channelAdapter.getData().clear();
        } else if (refreshing) {
            pendingScroll = true;
        }
        // An empty or null result shows the empty screen instead of the list, and nothing is
        // cached.
        if (channelList != null && channelList.size() > 0) {
            showList();
            cacheChannels(channelList);
            channelAdapter.getData().addAll(channelList);
            channelAdapter.notifyDataSetChanged();
        } else {
            showNoNetwork();
        }
        // Outside a refresh the played channel is always restored; during a refresh only when the
        // list was empty before, so refreshing a filled list leaves its scroll position alone.
        if (!refreshing) {
            restoreLastPlayed();
        } else if (pendingScroll) {
            restoreLastPlayed();
            pendingScroll = false;
        }
    }

    /**
     * Request server for data
     */
    private void requestLiveData(int loadPage) {
        // The whole category is requested at once, with pageIndex not sent; the result flows
        // through map into the Subscriber below.
        ApiClient.getInstance().getApiService().tpLoadChannelList(new GetLiveDataBean(DeviceUtil.getDeviceId(),
                MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                categoryCode, 10000, 1)).compose(bindToLifecycle())
                .map(new Func1<GetLiveDataResult, List<ChannelList>>() {
                    @Override
                    public List<ChannelList> call(GetLiveDataResult getLiveDataResult) {
                        // If the response has no data, the exception thrown here reaches onError
                        // instead of onNext.
                        return getLiveDataResult.getData().getChannelList();
                    }
                })
                .subscribe(new Subscriber<List<ChannelList>>() {
                    @Override
                    public void onStart() {
                        // onStart runs before the request is made, so the dialog shows first,
                        // except during a pull refresh or with no network (see showLoading).
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // pageIndex only counts finished loads; onRefresh sets it back to 0.
                        incrementPage();
                        hideLoading();
                        Logger.debug("LiveItemFragment", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("LiveItemFragment", "onError" + e.getMessage());
                        // hideLoading runs before the error screen so the refresh spinner stops
                        // and refreshing is cleared even on failure.
                        hideLoading();
                        showNetworkError();
                        Toast.makeText(hostContext, getString(R.string.check_result_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<ChannelList> getLiveDataResult) {
                        // Stored before refreshChannelList so playLastChannel can search it. The
                        // slb request is only made while no slb info is held; its success callback
                        // starts playback.
                        channelList = getLiveDataResult;
                        // 频道列表获取完，判断slb信息是否获取到
                        if (MainActivity.slbInfo == null) {
                            requestSlbInfo();
                        }
                        refreshChannelList(channelList);
                    }
                });
    }

    /**
     * 判断该item对应频道是否已保存
     */
    private boolean isChannelSaved(String channelCode) {
        // 返回true表示已保存
        return vodDao.queryLiveChannelByCode(channelCode);
    }

    /**
     * 更新播放的频道
     */
    private void setPlayIndex(int nextIndex) {
        // Example: with row 3 playing and row 7 chosen, prevPlayIndex becomes 3, curPlayIndex 7,
        // and rows 3 and 7 are redrawn.
        prevPlayIndex = curPlayIndex;
        curPlayIndex = nextIndex;
        refreshPlayItems(prevPlayIndex, curPlayIndex);
    }

    /**
     * 请求slb信息
     */
    private void requestSlbInfo() {
        // The presenter reports back to getSlbInfoSuccess or getSlbInfoError, since this fragment
        // is passed as its view.
        String category = "live";
        new SlbInfoPresenter(this).getSlbInfo(new GetSlbInfoBean(MainActivity.userToken,
                MainActivity.userName, MainActivity.portalCode,
                10001, "pt",
                category, MacAddressUtil.getCachedMacAddress()));
    }

    private void incrementPage() {
        pageIndex++;
    }

    private void playLastChannel() {
        // An empty saved code plays row 0. A saved code missing from channelList plays nothing.
        final String channelCode = (String) PreferencesUtils.getValue(
                hostContext.getApplicationContext(), "live_last_play_chanel", "");
        if (!TextUtils.isEmpty(channelCode)) {
            //有previouschannel
            if (channelList != null && channelList.size() > 0) {
                Observable.from(channelList)
                        .filter(new Func1<ChannelList, Boolean>() {
                            @Override
                            public Boolean call(ChannelList channelList) {
                                // Every row with the saved code passes; duplicates in the list
                                // would each start playback.
                                return channelCode.equals(channelList.getChannelCode());
                            }
                        })
                        .compose(SchedulerUtils.<ChannelList>applySchedulers())
                        .subscribe(new Action1<ChannelList>() {
                            @Override
                            public void call(ChannelList channel) {
                                // The index is found in channelList but played from the adapter's
                                // rows; these line up because refreshChannelList copies
                                // channelList, in order, into the emptied adapter.
                                int position = channelList.indexOf(channel);
                                playChannel(position);
                            }
                        });
            }
        } else {
            playChannel(0);
        }
    }

    @Override
    public void onRefresh() {
        // Called by both swipe layouts and by ChannelRefreshTask. The timer is stopped here and
        // started again by restoreLastPlayed or loadFavorites after the new data arrives.
        refreshing = true;
        pageIndex = 0;
        stopAutoRefresh();
        reloadData();
    }

    public void playChannel(int position) {
        // Reads as (same index AND index not 0 AND not first play) OR no data. Example: with row 4
        // playing, tapping row 4 again is ignored, but tapping row 0 while row 0 plays posts the
        // event again.
        if (curPlayIndex == position && (curPlayIndex != 0) && !firstPlay
                || channelAdapter.getData() == null) {
            if (channelAdapter.getData() == null) {
                Logger.info("LiveItemFragment", "\u4e0d\u64ad\u653e\uff0cData\u4e3anull");
            } else {
                Logger.info("LiveItemFragment", "\u4e0d\u64ad\u653e\uff0c\u5f53\u524dcurPlayIndex\uff1a" + curPlayIndex);
            }
            return;
        }
        firstPlay = false;
        Logger.info("LiveItemFragment", "\u6362\u53f0 position: " + position);
        setPlayIndex(position);
        // The code is saved before the event is posted, so the preference already names the new
        // channel when subscribers react.
        saveLastPlayed(channelAdapter.getData(), curPlayIndex);
        // 播放新的频道
        EventBus.getDefault().post(new UpdateChannelEvent(channelAdapter
                .getData(), position, true, liveType, categoryCode));
    }

    /**
     * 通知adapter刷新指定position的item
     */
    public void refreshPlayItems(int previousPlayPosition, int nextPlayPosition) {
        // The adapter's selection changes first, then only the two affected rows are redrawn; -1
        // means no row to redraw.
        channelAdapter.setSelectedPosition(nextPlayPosition);
        if (previousPlayPosition != -1) {
            channelAdapter.notifyItemChanged(previousPlayPosition);
        }
        if (nextPlayPosition != -1) {
            channelAdapter.notifyItemChanged(nextPlayPosition);
        }
    }

    /**
     * 处理频道的收藏与取消收藏
     */
    public void onFavClick(int position, ImageView imageView) {
        // 添加／取消收藏
        if(position<channelAdapter.getData().size()) {
            // The icon's tag is the current state, so its inverse says whether to add or delete: a
            // saved icon deletes.
            saveFavorite(channelAdapter.getData().get(position), liveType, !(boolean) imageView.getTag());
        }
        // On the favourites page, un-favouriting removes the row and shifts the selection. With
        // row 5 selected, removing row 2 selects row 4. Removing row 5 clears the selection.
        // Removing row 7 leaves it at 5. The played index follows the selection.
        if ("live_fav".equals(liveType)) {
            // 是收藏模式下取消收藏，刷新收藏列表
            channelAdapter.getData().remove(position);
            // 调整播放位置
            if (channelAdapter.getSelectedPosition() != -1) {
                if (position < channelAdapter.getSelectedPosition()) {
                    channelAdapter.setSelectedPosition(channelAdapter.getSelectedPosition() - 1);
                } else if (position == channelAdapter.getSelectedPosition()) {
                    channelAdapter.setSelectedPosition(-1);
                }
            }
            // curPlayIndex follows the adjusted selection, including -1 when the played row was
            // removed.
            curPlayIndex = channelAdapter.getSelectedPosition();
            channelAdapter.notifyDataSetChanged();
            if (channelAdapter.getData().size() == 0) {
                showNoFavorites();
            }
        } else {
            // Other pages only flip the icon and flag the favourites page to reload from the
            // database on its next lazyLoad.
            toggleFavIcon(imageView);
            // 标识收藏列表需要刷新数据
            LiveFragment.isFirstLoad = true;
        }
    }

    /**
     * 缓存该页的频道信息
     */
    public void cacheChannels(List<ChannelList> channelList) {
        // Only page "0" fills the map, and the favourites page can only list channels that are in
        // it.
        if ("0".equals(liveType)) {
            for (ChannelList channel : channelList) {
                if (LiveFragment.channelMap != null)
                    LiveFragment.channelMap.put(channel.getChannelCode(), channel);
            }
        }
    }

    /**
     * 保存上一次播放的频道
     */
    public void saveLastPlayed(List<ChannelList> channelList, int curPlayIndex) {
        // Index -1 or past the end of the list saves nothing, leaving the previous saved code in
        // place.
        if (curPlayIndex != -1) {
            if (channelList != null && channelList.size() > curPlayIndex) {
                LiveFragment.lastPlayChannel = channelList.get(curPlayIndex).getChannelCode();
                PreferencesUtils.putValue(hostContext.getApplicationContext(), "live_last_play_chanel", LiveFragment.lastPlayChannel);
            }
        }
    }

    /**
     * 添加／删除本地收藏的频道
     */
    public boolean saveFavorite(ChannelList channelList, String type, boolean add) {
        // Returns false only when adding a code that is already saved; deleting always returns
        // true.
        boolean success = true;
        if (add) {// 添加收藏
            if (!isChannelSaved(channelList.getChannelCode())) {
                LiveChannel channel = new LiveChannel();
                channel.setName(channelList.getName());
                // Each favourite is stored with this page's categoryCode and liveType, plus the
                // channel number as its sequence.
                channel.setCategoryCode(categoryCode);
                channel.setChannelCode(channelList.getChannelCode());
                channel.setType(type);
                channel.setSupportBusiness(channelList.getSupportBusiness());
                channel.setTags(channelList.getTags());
                channel.setKeyWords(channelList.getKeyWords());
                channel.setRestricted(channelList.getRestricted());
                channel.setSaveTime(TimeUtil.getCurrentTime());
                channel.setSequence(channelList.getChannelNumber());

                vodDao.saveLiveChannel(channel);
                Logger.debug("LiveItemFragment", "\u6dfb\u52a0\u6536\u85cf\u6210\u529f");
            } else {
                Logger.debug("LiveItemFragment", "\u6536\u85cf\u5df2\u7ecf\u6dfb\u52a0");
                success = false;
            }
        } else {
            vodDao.deleteLiveChannelByCode(channelList.getChannelCode());
            Logger.debug("LiveItemFragment", "\u5220\u9664\u6536\u85cf\u6210\u529f");
        }
        return success;
    }

    /**
     * 定时刷新节目表，启动
     */
    public void startAutoRefresh() {
        // Stopping first keeps a single timer. A new Timer is needed because a cancelled Timer
        // cannot schedule again. The first refresh comes after 600000 ms (10 min), then every 10
        // min.
        stopAutoRefresh();
        Logger.debug("LiveItemFragment", "updateAdvance \u542f\u52a8\u5237\u65b0\u8282\u76ee\u5355");
        timer = new Timer();
        timer.scheduleAtFixedRate(new ChannelRefreshTask(), 10 * 60 * 1000, 10 *
                60 * 1000);
    }

    public void playChannelByCode(String channelCode) {
        // The code is saved even when this list lacks it. Unlike playChannel, no
        // UpdateChannelEvent is posted; only the selection and scroll move.
        LiveFragment.lastPlayChannel = channelCode;
        PreferencesUtils.putValue(hostContext.getApplicationContext(),
                "live_last_play_chanel", LiveFragment.lastPlayChannel);
        for (int i = 0; i < channelAdapter.getData().size(); i++) {
            if (channelCode.equals(channelAdapter.getData().get(i).getChannelCode())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                setPlayIndex(i);
                break;
            }
        }
    }

    /**
     * 定时刷新节目表，取消
     */
    public void stopAutoRefresh() {
        Logger.debug("LiveItemFragment", "cancelUpdateAdvanceTask " + "\u53d6\u6d88\u5237\u65b0\u8282\u76ee\u5355");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onHidden() {
        // The selection is dropped so the next lazyLoad derives it again, and EventBus is left so
        // a hidden page ignores reminder, highlight and favourite events.
        if (liveType != null && visibleToUser) {
            hideLoading();
        }
        if (curPlayIndex != -1) {
            channelAdapter.setSelectedPosition(-1);
            channelAdapter.notifyDataSetChanged();
            curPlayIndex = -1;
            prevPlayIndex = -1;
        }
        stopAutoRefresh();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are kept by RxArgFragment; loading waits until the page is visible and its
        // views are bound.
        if (!visibleToUser || !viewCreated)
            return;

        // The favourites page reloads from the database only when flagged by onFavClick on another
        // page, then clears the flag.
        if ("live_fav".equals(liveType)) {
            if (LiveFragment.isFirstLoad) {
                showLoading();
                reloadData();
                LiveFragment.isFirstLoad = false;
            }
        } else {
            if (channelAdapter != null)
                channelAdapter.notifyDataSetChanged();
        }
        // An empty list is loaded. Otherwise page "0" plays the saved channel if a reminder
        // flagged it, and other pages just reselect the saved row.
        if (channelAdapter != null && channelAdapter.getData().size() == 0) {
            showLoading();
            reloadData();
        } else if ("0".equals(liveType) && LiveFragment.isPlayerReady) {
            // A reminder's channel (the saved one) plays; the page was hidden, so none is selected.
            playLastChannel();
            startAutoRefresh();
            LiveFragment.isPlayerReady = false;
        } else {
            scrollToLastPlayed();
            startAutoRefresh();
        }
        // Registered last, once the page's data and selection are in place.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void fullScreenFavUpdate(BroadCastEvent event) {
        Logger.debug("LiveItemFragment", "fullScreenFavUpdate:" + event.getType());
        // Delivery of a "live_fav" event is cancelled so later subscribers do not handle it.
        // Clearing the selection after loadFavorites overrides the one scrollToLastPlayed set
        // there.
        if ("live_fav".equals(event.getType())) {
            EventBus.getDefault().cancelEventDelivery(event);
            if ("live_fav".equals(liveType)) {
                loadFavorites();
                channelAdapter.setSelectedPosition(-1);
            }
        }
    }

    public void initViews() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // Both swipe layouts share onRefresh, so pulling the list or the empty screen does the
        // same reload.
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        mEmptyRefreshLayout.setOnRefreshListener(this);

        // Puts 12 dp between rows.
        LinerItemDecoration decoration = new LinerItemDecoration(DensityUtil.dip2px
                (getActivity(), 12.0F), 0, true);
        layoutManager = new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewLiveInfo.setLayoutManager(layoutManager);
        mRecyclerViewLiveInfo.addItemDecoration(decoration);
        channelAdapter = new LiveChannelAdapter2(getActivity(), vodDao);
        channelAdapter.setOnItemChildClickListener(this);
        mRecyclerViewLiveInfo.setAdapter(channelAdapter);
        // Binding lets the adapter reach its RecyclerView, which its load-more footer needs.
        channelAdapter.bindToRecyclerView(mRecyclerViewLiveInfo);

        // Load-more is wired but ended at once in onLoadMoreRequested, since one request returns
        // the whole list.
        channelAdapter.setOnLoadMoreListener(this);
        channelAdapter.setLoadMoreView(new RecyclerLoadMoreView());
    }

    @Override
    public void getSlbInfoError(String errorMessage) {
        // Only logged; no retry is made, and a later channel load will ask again while
        // MainActivity.slbInfo is null.
        Logger.info("LiveItemFragment", "SlbInfoError: " + errorMessage);
    }

    @Override
    public void getSlbInfoSuccess(GetSlbInfoBeanResult slbInfoData) {
        Logger.info("LiveItemFragment", "SlbInfoData: " + slbInfoData.getData().toString());
        // New or changed slb info is stored and the saved channel is played; identical info only
        // logs.
        if (MainActivity.slbInfo == null || !slbInfoData.equals(MainActivity.slbInfo)) {
            MainActivity.slbInfo = slbInfoData.getData();
            playLastChannel();
        } else {
            Logger.info("LiveItemFragment", "slbInfoData\u548c\u4e0a\u6b21\u76f8\u540c\uff0c\u4e0d\u66f4\u65b0\uff0c\u4e0d\u91cd\u65b0\u64ad\u653e");
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; without them getArguments() is
        // null and this throws.
        liveType = getArguments().getString("bundleLiveType");
        categoryCode = getArguments().getInt("categoryCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_live, container, false);
        // Views must be bound before initViews, which configures them.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("LiveItemFragment", "onDestroy");
        // Also unregistered here, for the case where the page is destroyed without onHidden
        // running.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the bound views; unbinder is null only if onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 重新加载频道列表
     */
    public void reloadData() {
        // The list is shown first so the refresh spinner stays visible while loading.
        showList();
        if ("live_fav".equals(liveType)) {
            loadFavorites();
        } else {
            requestLiveData(pageIndex);
        }
    }

    /**
     * 显示不同场景的LoadingDialog
     */
    public void showLoading() {
        // During a pull refresh the swipe spinner already shows progress, and offline no request
        // can succeed, so the dialog is skipped in both cases.
        if (!refreshing && !"unReach".equals(NetworkUtil.getNetworkType(hostContext))) {
            UiUtil.showLoading(hostContext);
            App.instance.setRunning(true);
        }
    }

    /**
     * 获取收藏列表的最新数据
     */
    public void loadFavorites() {
        Logger.debug("LiveItemFragment", "getFavNewestData");
        // The old rows are dropped before the query; the cast needs queryAllLiveChannel to return
        // an ArrayList.
        if (favChannels != null) {
            // 清空上一次数据
            favChannels.clear();
            if (channelAdapter.getData() != null) {
                channelAdapter.getData().clear();
            }
        }
        favChannels = (ArrayList<LiveChannel>) vodDao.queryAllLiveChannel();
        if (favChannels.size() > 0) {
            // Favourites are resolved through the cached server channels; those not cached are
            // skipped. Example: three favourites with two cached give two rows.
            if (LiveFragment.channelMap != null && LiveFragment.channelMap.size() != 0) {
                showList();
                for (LiveChannel channel : favChannels) {
                    if (LiveFragment.channelMap != null) {
                        if (LiveFragment.channelMap.containsKey(channel.getChannelCode())) {
                            channelAdapter.getData().add(LiveFragment.channelMap.get(channel.getChannelCode()));
                        }
                    }
                }
                channelAdapter.notifyDataSetChanged();
                scrollToLastPlayed();
                startAutoRefresh();
            } else {
                // 无缓存频道信息
                showNetworkError();
            }
        } else {
            // 未收藏任何频道
            showNoFavorites();
        }
        // Runs on every branch, so the dialog and spinner always stop.
        hideLoading();
    }

    public void showList() {
        mEmptyRefreshLayout.setVisibility(View.GONE);
        mNoFavReminderRl.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    public void showNoNetwork() {
        mRefreshLayout.setVisibility(View.GONE);
        mNoFavReminderRl.setVisibility(View.GONE);
        mEmptyRefreshLayout.setVisibility(View.VISIBLE);
        mLiveNoNetHintTopTv.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the lower hint's space so the top hint stays where it is.
        noNetHintTv.setVisibility(View.INVISIBLE);
    }

    public void showNoFavorites() {
        mEmptyRefreshLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mNoFavReminderRl.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // The dialog and running flag are always cleared; spinners are stopped and refreshing
        // reset only when a pull refresh was under way.
        UiUtil.dismissLoading();
        App.instance.setRunning(false);
        if (refreshing) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            if (mEmptyRefreshLayout.isRefreshing()) {
                mEmptyRefreshLayout.setRefreshing(false);
            }
            refreshing = false;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on a row, its favourite icon and its guide icon are told apart by view id.
        switch (view.getId()) {
            case R.id.live_info_item_rl:
                playChannel(position);
                break;
            case R.id.iv_live_fav:
                onFavClick(position, (ImageView) view);
                break;
            case R.id.iv_live_guide:
                showProgramGuide(channelAdapter.getData().get(position));
                break;
        }
    }

    /**
     * The channel's programme guide with its reminders, over the screen below the player; the
     * player's shade shows with it and its dismiss hides the shade.
     */
    private void showProgramGuide(ChannelList channel) {
        View shade = getActivity().findViewById(R.id.live_play_shade);
        int[] at = new int[2];
        shade.getLocationInWindow(at);
        // The popup fills the window below the shade. Example: decor height 1920, shade top 300
        // and shade height 540 give 1920 - 300 - 540 = 1080 px.
        int height = getActivity().getWindow().getDecorView().getHeight() - at[1] - shade.getHeight();
        new ProgramOrderPop(hostContext, categoryCode, channel.getChannelCode(), channel.getName(), vodDao,
                liveType, channel.getAlias(), height, shade).showAtLocation(mRecyclerViewLiveInfo, Gravity.BOTTOM, 0, 0);
        shade.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        //取消下拉自动加载更多
        channelAdapter.loadMoreEnd(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        
        // The dialog, running flag and timer are cleared when the fragment stops; lazyLoad starts
        // the timer again when the page is shown.
        UiUtil.dismissLoading();
        App.instance.setRunning(false);
        stopAutoRefresh();
    }

    @Subscribe
    public void orderReminderToPlay(RemindPlayEvent remindPlayEvent) {
        //取消广播内数据的事件传递，防止再次响应
        EventBus.getDefault().cancelEventDelivery(remindPlayEvent);
        //不在直播列表时，切换到直播列表
        if (!"0".equals(liveType)) {
            // The live page picks this flag up in lazyLoad and plays the saved channel.
            LiveFragment.isPlayerReady = true;
            // Switches to the live page without animation; that page's lazyLoad sees
            // isPlayerReady.
            ViewPager viewPager = (ViewPager) ((MainActivity) hostContext).findViewById(R.id.view_pager_live);
            viewPager.setCurrentItem(0, false);
        } else {
            // On the live page the saved channel plays directly.
            playLastChannel();
        }
    }

    public void scrollToLastPlayed() {
        // Only scrolls and selects; no UpdateChannelEvent is posted. A code not in the list leaves
        // the selection unchanged.
        LiveFragment.lastPlayChannel = (String) PreferencesUtils.getValue(hostContext,
                "live_last_play_chanel", "");
        for (int i = 0; i < channelAdapter.getData().size(); i++) {
            ChannelList channel = channelAdapter.getData().get(i);
            if (LiveFragment.lastPlayChannel.equals(channel.getChannelCode())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                // 设定播放下标
                setPlayIndex(i);
                break;
            }
        }
    }

    /**
     * 恢复上一次播放的频道
     */
    public void restoreLastPlayed() {
        LiveFragment.lastPlayChannel = (String) PreferencesUtils.getValue(hostContext.getApplicationContext(),
                "live_last_play_chanel", "");
        // With no saved code, only page "0" selects row 0 and saves it as played; other pages show
        // no selection and start no auto refresh.
        if ("".equals(LiveFragment.lastPlayChannel)) {
            if ("0".equals(liveType) && channelAdapter.getData().size() > 0) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                // 设定播放下标
                setPlayIndex(0);
                saveLastPlayed(channelAdapter.getData(), curPlayIndex);
                startAutoRefresh();
            }
        } else {
            // An empty list leaves everything as is, with no auto refresh started.
            if (channelAdapter.getData().size() > 0) {
                scrollToLastPlayed();
                if ("0".equals(liveType))
                    saveLastPlayed(channelAdapter.getData(), curPlayIndex);
                startAutoRefresh();
            }
        }
    }

    /**
     * 显示网络错误页面
     */
    public void showNetworkError() {
        // With no connection both hints show; otherwise it is the same as showNoNetwork.
        if ("unReach".equals(NetworkUtil.getNetworkType(hostContext))) {
            mRefreshLayout.setVisibility(View.GONE);
            mNoFavReminderRl.setVisibility(View.GONE);
            mEmptyRefreshLayout.setVisibility(View.VISIBLE);
            noNetHintTv.setVisibility(View.VISIBLE);
            mLiveNoNetHintTopTv.setVisibility(View.VISIBLE);
        } else {
            showNoNetwork();
        }
    }

    /**
     * 高亮并选中指定的频道
     *
     * @param updateHighLightEvent 指定频道的事件
     */

    @Subscribe
    public void readyHighLightItem(UpdateHighLightEvent updateHighLightEvent) {

        String programCode = updateHighLightEvent.getProgramCode();

        // The event's program code is used as a channel code.
        playChannelByCode(programCode);

    }
}

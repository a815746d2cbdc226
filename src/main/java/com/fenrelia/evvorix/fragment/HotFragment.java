/*
 * Shows a pageable list of hot videos with one inline player, loads pages from the API, keeps
 * favourites in a local database and moves the player between half screen and full screen when the
 * device rotates. Data goes from loadHotData to requestHotPrograms. When the locale is not
 * Chinese, loadHotData first resolves the hot column id. The reply passes through onHotDataLoaded,
 * which replaces, refreshes or appends the adapter list. Only one HotPlayerVAB is held at a time,
 * in player, and playingPosition and currentPosition name its row; playItem, replayItem, onHidden
 * and the detach listener destroy it before it is dropped. initViews needs the bound views and
 * sets viewCreated, which gates every first load.
 */
package com.fenrelia.evvorix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.adapter.HotVideoAdapter;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.bean.event.BroadCastEvent;
import com.fenrelia.evvorix.bean.event.HotPlayCompletionEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.AnalyticsEvents;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.NetworkUtil;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomLinearLayoutManager;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;
import com.fenrelia.evvorix.view.FullScreenSharePop;
import com.fenrelia.evvorix.view.HotPlayerVAB;
import com.fenrelia.evvorix.view.SharePop;
import com.umeng.analytics.MobclickAgent;
import com.wx.goodview.GoodView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelvePoster;

/**
 * Listens to both refresh layouts, to the adapter's row callbacks and to the full-screen player's
 * buttons. The EventBus subscribers further down receive favourite updates and playback
 * completion.
 */
public class HotFragment extends RxArgFragment implements SwipeRefreshLayout.OnRefreshListener,
        HotVideoAdapter.HotItemListener,  HotVideoAdapter.PlayClickListener, HotPlayerVAB.OnImageViewOnClickListener {
    @BindView(R.id.hot_title)
    TextView mTextViewTitle;
    /**
     * Static, so it is shared by every instance; when true, initViews and toggleFullScreen show
     * the title.
     */
    public static boolean showTitle;
    Unbinder unbinder;
    @BindView(R.id.v_line)
    View mVline;
    @BindView(R.id.recyclerView_hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.refresh_layout)
    CustomSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mNoNetRemindRl;
    @BindView(R.id.empty_refreshLayout)
    SwipeRefreshLayout mEmptyRefreshLayout;
    private VodDao vodDao;
    private CustomLinearLayoutManager layoutManager;
    private final String tag = "HotFragment";
    /**
     * Number of items asked for per page; it is passed to getHotPrograms together with pageIndex.
     */
    private final int pageSize = 20;
    /**
     * Updated on every scroll; at scroll idle, if it equals the adapter's last index, the next
     * page is requested.
     */
    private int lastVisiblePosition = 0;
    /**
     * 1-based page number; onRefresh resets it to 1, loadNextPage raises it, and a failed or empty
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Total item count from the last server reply; while it is 0, loadNextPage requests nothing.
     */
    private int totalSize = 0;
    private int startIndex = 0;
    /**
     * Index of the last adapter item after the latest set or append; the next append inserts from
     * the index after it.
     */
    private int lastIndex = 0;
    /**
     * -1 while nothing plays; lets playItem tell a tap on the playing row from a tap on another
     * row.
     */
    private int playingPosition = -1;
    /**
     * Unlike playingPosition, onHidden and the detach listener leave this unchanged, so rotation,
     * full-screen favourite and share, and scrollToCurrentItem still find the last row.
     */
    private int currentPosition = -1;// currentPosition represents current playing position
    private HotPlayerVAB player;
    private HotVideoAdapter adapter;
    private LinearLayout containerLayout;
    private MainActivity mainActivity;
    private Context activityContext;
    /**
     * Overlay that holds the play button of the row last started by a tap; endReached shows it
     * again with the replay controls.
     */
    private View playingItemView;
    private PopupWindow sharePopup, fullScreenSharePopup;

    /**
     * Prefers the first poster whose file type is "icon", falls back to the first poster, and
     * returns an empty string for a null or empty list; for example, posters [banner, icon] give
     * the icon's URL.
     */
    private String getPosterUrl(List<ShelvePoster> posterList) {
        if (posterList != null && posterList.size() > 0) {
            for (ShelvePoster shelvePoster : posterList) {
                if (shelvePoster.getFileType().equals("icon")) {
                    return shelvePoster.getFileUrl();
                }
            }

            return posterList.get(0).getFileUrl();
        }

        return "";
    }

    /**
     * Flag "1" likes and "0" unlikes, as onLikeClick passes them; the call is bound to the
     * fragment's lifecycle, and the subscriber does nothing with the reply or an error, so the
     * caller's local change stands either way.
     */
    private void sendLikeRequest(String flag, String contentId, final int position, final ShelveAsset shelveAsset) {
        ApiClient.instance.getApi().like("1", flag, contentId)
                .compose(this.<LikeBean>bindToLifecycle()).subscribe(new Subscriber<LikeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(LikeBean likeBean) {

            }
        });
    }

    /**
     * A first-page result replaces the list through refreshHotData when the content list's pull
     * refresh is running, and through setHotData otherwise; a load-more result is appended. An
     * empty first page leaves the list as it is, and handleRequestOver, run on completion, then
     * shows the empty view if the adapter holds nothing.
     */
    private void onHotDataLoaded(ShelveDataBean shelveDataBean, boolean isLoadMore) {
        Logger.log(tag, "hotVideoInfoSuccess:");
        UiUtil.dismissLoading();
        showContentView();
        // Stored before any branch, so even an empty page updates the limit that loadNextPage
        // checks.
        totalSize = shelveDataBean.getData().getAssetListTotalSize();
        if (shelveDataBean.getData().getAssetList() != null) {
            if (!isLoadMore) {
                if (shelveDataBean.getData().getAssetList().size() > 0) {
                    if (mRefreshLayout.isRefreshing()) {
                        refreshHotData(shelveDataBean);
                    } else {
                        if (mEmptyRefreshLayout.isRefreshing()) {
                            // The empty layout's own pull refresh ends up here, so its spinner is
                            // stopped before the list is filled.
                            mEmptyRefreshLayout.setRefreshing(false);
                        }
                        setHotData(shelveDataBean);
                    }
                }
            } else {//上拉加载
                appendMoreItems(shelveDataBean);
            }
        }
    }

    /**
     * With a Chinese locale the fragment's id is the channel. Otherwise RootColumnId.hotId is
     * used, and getChildColumn is called first while it still holds -1. onNext ignores that reply,
     * and the program request made on completion reads RootColumnId.hotId as it stands at that
     * moment.
     */
    private void loadHotData(final boolean isLoadMore) {
        if (InfoSet.isChinese()) {
            requestHotPrograms(isLoadMore, id);
        } else {
            // get the hot column id first, then request programs
            if (-1 == RootColumnId.hotId) {
                ApiClient.instance.getApi().getChildColumn()
                        .compose(this.<ChildColumn>bindToLifecycle())
                        .subscribe(new Observer<ChildColumn>() {
                            @Override
                            public void onCompleted() {
                                requestHotPrograms(isLoadMore, RootColumnId.hotId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A failed column lookup ends like a failed program load: spinners
                                // stop and the empty view appears if the list is empty.
                                handleRequestOver();
                            }

                            @Override
                            public void onNext(ChildColumn result) {
                            }

                        });
            } else {
                requestHotPrograms(isLoadMore, RootColumnId.hotId);
            }
        }
    }

    /**
     * Sets or clears FLAG_FULLSCREEN both through the window attributes and through addFlags or
     * clearFlags; adjustPlayerForOrientation passes true for landscape and false for portrait.
     */
    private void setWindowFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(params);

            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(params);

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Fetches page pageIndex of pageSize items for the channel; onNext hands the page to
     * onHotDataLoaded, and both completion and error end in handleRequestOver.
     */
    private void requestHotPrograms(final boolean isLoadMore, int channelId) {
        Logger.log(tag, "hotProgramCode " + channelId);

        ApiClient.instance.getApi().getHotPrograms(channelId, pageIndex, pageSize)
                .compose(this.<ShelveDataBean>bindToLifecycle())
                .subscribe(new Observer<ShelveDataBean>() {

                    @Override
                    public void onCompleted() {
                        handleRequestOver();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed later page is asked for again by the next load-more.
                        if (isLoadMore) {
                            pageIndex--;
                        }
                        handleRequestOver();
                    }

                    @Override
                    public void onNext(ShelveDataBean result) {
                        onHotDataLoaded(result, isLoadMore);
                    }
                });
    }

    /**
     * Builds a new player inside the tapped row's video frame, starts it with the row's play URL
     * and marks that row as both playing and current. It only replaces the player field, so
     * callers destroy any old player first.
     */
    private void selectItem(int position) {
        String contentCode = adapter.getItem(position).getContentId();
        String title = adapter.getItem(position).getName();
        int i = !TextUtils.isEmpty(trySee) ? Integer.valueOf(trySee) : 0;
        int channelCode = InfoSet.isChinese() ? id : RootColumnId.hotId;
        // The row was just tapped, so its holder is laid out. Its video frame holds this row's
        // player only; a recycled row drops the old one.
        FrameLayout videoFrame = (FrameLayout) mRecyclerViewHot.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.adapter_super_video);
        videoFrame.removeAllViews();
        player = new HotPlayerVAB(activityContext);
        videoFrame.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        player.setUrl(adapter.getItem(position).getPlayUrl());
        player.start();
        playingPosition = position;
        currentPosition = position;
    }

    /**
     * Wires both refresh layouts, the list with its adapter and scroll paging, and the detach
     * listener; viewCreated is set last, so loading starts only once every view is ready.
     */
    private void initViews() {
        if (showTitle) {
            mTextViewTitle.setVisibility(View.VISIBLE);
        }

        vodDao = new VodDao(activityContext);
        mRefreshLayout.setOnRefreshListener(this);
        //空数据布局列表下拉刷新
        mEmptyRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        mEmptyRefreshLayout.setOnRefreshListener(this);

        layoutManager = new CustomLinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(true);
        mRecyclerViewHot.setLayoutManager(layoutManager);
        mRecyclerViewHot.setItemAnimator(null);

        adapter = new HotVideoAdapter(vodDao, activityContext);
        adapter.setHotItemListener(this);
        adapter.setPlayListener(this);
        mRecyclerViewHot.setAdapter(adapter);
        mRecyclerViewHot.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//滑动结束后触发
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Requests more only when scrolling stops with the last item visible; with 20
                    // items, lastVisiblePosition 19 triggers it.
                    if ((lastVisiblePosition + 1) == adapter.getItemCount()) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//滑动时触发
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll event, because the idle callback above reads it.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        initPlayerAttachListener();
        viewCreated = true;
    }

    /**
     * Loads the first page only when the fragment is visible and its views exist. Offline the
     * request still runs, but without showing the content view or the loading dialog.
     */
    private void loadDataIfVisible() {
        if (getUserVisibleHint() && viewCreated) {
            if (!"unReach".equals(NetworkUtil.getNetworkType(activityContext))) {
                showContentView();
                UiUtil.showLoading(activityContext);
            }

            loadHotData(false);
        }
    }

    /**
     * Closes every request path: dismisses loading, stops both spinners and, if the adapter is
     * empty, swaps in the empty view. The null check skips the view work after unbind has cleared
     * the bindings.
     */
    private void handleRequestOver() {
        UiUtil.dismissLoading();
        Logger.log(tag, "handleRequestOver");
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
            mEmptyRefreshLayout.setRefreshing(false);

            if (null == adapter.getData() || adapter.getData().size() <= 0) {
                showEmptyView();
            }
        }
    }

    /**
     * The empty layout has its own pull-to-refresh wired to onRefresh, so the user can retry from
     * this state.
     */
    private void showEmptyView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyRefreshLayout.setVisibility(View.VISIBLE);
        mNoNetRemindRl.setVisibility(View.VISIBLE);
    }

    /**
     * Raises pageIndex before the request, which reads it; requestHotPrograms lowers it on failure
     * and appendMoreItems on an empty page. Nothing is requested while totalSize is 0.
     */
    private void loadNextPage() {
        pageIndex++;
        if (0 != totalSize && pageIndex <= totalSize) {
            loadHotData(true);
        }
    }

    /**
     * Undoes what landscape full screen hid: pull-to-refresh, the container layout when one is
     * set, and the title bar of the parent. The parent is cast to DisplayFragment, so this
     * fragment must sit in one or have no parent.
     */
    private void showParentControls() {
        mRefreshLayout.setEnabled(true);
        if (containerLayout != null) {
            containerLayout.setVisibility(View.VISIBLE);
        }

        DisplayFragment parentFragment = (DisplayFragment) getParentFragment();
        if (null != parentFragment) {
            parentFragment.showTitleBar();
        }
    }

    /**
     * Landscape counterpart of showParentControls: disables pull-to-refresh and hides the
     * container and the parent's title bar.
     */
    private void hideParentControls() {
        mRefreshLayout.setEnabled(false);
        if (containerLayout != null) {
            containerLayout.setVisibility(View.GONE);
        }

        DisplayFragment parentFragment = (DisplayFragment) getParentFragment();
        if (null != parentFragment) {
            parentFragment.hideTitleBar();
        }
    }

    /**
     * A sticky subscriber, so an update posted before registration arrives when onCreate
     * registers. Only "hot_fav_update" events are taken, and removing the sticky event stops it
     * from being delivered again.
     */
    @Subscribe(sticky = true)
    public void UpdateHotPlayFav(BroadCastEvent event) {
        Logger.log(tag, "UpdateHotPlayFav");
        if ("hot_fav_update".equals(event.getType())) {
            EventBus.getDefault().removeStickyEvent(event);
            if (adapter != null) {
                adapter.refreshLoadTasks();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both refresh layouts call this; resetting pageIndex to 1 fetches the first page, which
     * onHotDataLoaded uses to replace the list.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadHotData(false);
    }


    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onShareClick(int position) {
        // Dims the window to 65% opacity behind the share popup.
        setWindowAlpha(0.65f);
        sharePopup = new SharePop(getActivity(), adapter.getItem(position).getName(), "");
        sharePopup.showAtLocation(mVline, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The play button's parent is the row overlay. Hiding it uncovers the video, and the overlay
     * is kept so endReached can show it again. The replay control restarts the same row.
     */
    @Override
    public void onPlayClick(int position, View view) {
        switch (view.getId()) {
            case R.id.playButton:
                if (view.getParent() != null) {
                    ((View) view.getParent()).setVisibility(View.GONE);
                    playingItemView = (View) view.getParent();
                    playItem(position);
                }
                break;
            case R.id.llCentreReplay:
                replayItem(position);
                break;
        }
    }

    /**
     * Portrait gives the current row's container the screen width and R.dimen.layout_203 height
     * and restores scrolling, the window and the parent controls. Landscape fills the parent,
     * locks list scrolling, sets the window to full screen, copies the row's favourite state to
     * the full-screen button and hides the parent controls.
     */
    public void adjustPlayerForOrientation(Configuration newConfig) {
        RecyclerView.ViewHolder viewHolder = mRecyclerViewHot.findViewHolderForAdapterPosition(currentPosition);
        if (mRecyclerViewHot == null || viewHolder == null || viewHolder.itemView == null) {
            return;
        }

        // The RelativeLayout around the video frame is the block resized below.
        FrameLayout frameLayout = viewHolder.itemView.findViewById(R.id.adapter_super_video);
        RelativeLayout rl = (RelativeLayout) frameLayout.getParent();
        if (null != player) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                showParentControls();
                if (rl != null) {
                    layoutManager.setScrollEnabled(true);
                    rl.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(activityContext)
                            , getResources().getDimensionPixelOffset(R.dimen.layout_203)));

                    setWindowFullScreen(false);
                    player.setFullScreenTopRlVisibility(View.GONE);
                    player.changeToHalfScreenSize();
                }
            } else {
                if (null != player) {
                    layoutManager.setScrollEnabled(false);
                    rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    setWindowFullScreen(true);
                    player.setFullScreenTopRlVisibility(View.VISIBLE);

                    ImageView imgFav = viewHolder.itemView.findViewById(R.id.img_fav);
                    if (imgFav != null) {
                        // The adapter keeps the row's favourite state as a Boolean tag on this
                        // icon, and the full-screen button is set to match it.
                        if ((boolean) imgFav.getTag()) {//已收藏
                            player.setFullScreenCollBg(R.drawable.hot_collect_seleted, true);
                        } else {
                            player.setFullScreenCollBg(R.drawable.hot_collect_normal, false);
                        }
                    }
                    player.changeToFullScreenSize();
                }
                hideParentControls();
            }
        }
    }

    /**
     * Toggles the like locally without waiting for a reply. A liked item sends "0" and loses one
     * from its count; an unliked one sends "1", gains one and shows the thumbs-up animation over
     * the tapped view. For example, a liked count of 10 becomes 9, unliked.
     */
    @Override
    public void onLikeClick(View view, ShelveAsset shelveAsset, int position) {
        if (shelveAsset.isWhetherLoveCount()) {//已点赞
            sendLikeRequest("0", shelveAsset.getContentId(), position, shelveAsset);
            shelveAsset.setWhetherLoveCount(false);
            shelveAsset.setLoveCount(shelveAsset.getLoveCount() - 1);
        } else {
            sendLikeRequest("1", shelveAsset.getContentId(), position, shelveAsset);
            shelveAsset.setWhetherLoveCount(true);
            shelveAsset.setLoveCount(shelveAsset.getLoveCount() + 1);
            GoodView goodView = new GoodView(activityContext);
            goodView.setImage(R.drawable.icon_hot_good_selected);
            goodView.show(view);
        }
        // Redraws only the tapped row with the new count.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFavClick(ShelveAsset shelveAsset, boolean isFavorite) {
        // isFavorite is the state before the tap, so its negation is the state to save.
        saveFavorite(shelveAsset, "news", !isFavorite);
    }

    /**
     * Replaces the list with the first page and records its bounds for the next append; 20 items
     * leave lastIndex at 19.
     */
    public void setHotData(ShelveDataBean shelveDataBean) {
        if (adapter.getData() != null) {
            adapter.getData().clear();
        }
        adapter.addData(shelveDataBean.getData().getAssetList());
        startIndex = 0;
        lastIndex = adapter.getData().size() - 1;
    }

    /**
     * Saves or removes the favourite for the row and sets its icon. Adding sets the selected icon
     * even when the item was already saved. Removing changes the icon only when saveFavorite
     * returns true, which it does for every removal. The row's holder must be laid out.
     */
    public void updateFavIcon(boolean newState, int currPlayIndex) {
        ShelveAsset shelveAsset = adapter.getItem(currPlayIndex);

        if (newState) {
            saveFavorite(shelveAsset, "news", true);
            //更新收藏图标状态
            RecyclerView.ViewHolder viewHolder = mRecyclerViewHot.findViewHolderForAdapterPosition(currPlayIndex);
            ImageView imgFav = viewHolder.itemView.findViewById(R.id.img_fav);
            imgFav.setImageResource(R.drawable.hot_collect_seleted);
        } else {
            boolean result = saveFavorite(shelveAsset, "news", false);
            if (result) {
                RecyclerView.ViewHolder viewHolder = mRecyclerViewHot.findViewHolderForAdapterPosition(currPlayIndex);
                ImageView imgFav = viewHolder.itemView.findViewById(R.id.img_fav);
                imgFav.setImageResource(R.drawable.hot_collect_normal);
            }
        }
    }

    /**
     * Looks up the content id in the local database under the news favourite type.
     */
    public boolean isFavorite(final ShelveAsset shelveAsset) {
        return vodDao.queryZJByAlbumCode(shelveAsset.getContentId(), Album.Companion.getDB_FAV_NEWS());
    }

    /**
     * With isZJ true, stores a new Album built from the asset, stamped with the current time and
     * the preferred poster, and reports it to analytics; an item already saved is left alone and
     * false is returned. With isZJ false, deletes the favourite row and returns true.
     */
    public boolean saveFavorite(ShelveAsset shelveAsset, final String type, boolean isZJ) {
        boolean result = true;
        if (isZJ) {
            if (!isFavorite(shelveAsset)) {
                final Album album = new Album();

                album.setContentId(shelveAsset.getContentId());
                album.setName(shelveAsset.getName());
                album.setTypeId(Album.Companion.getDB_FAV_NEWS());
                album.setProgramType(shelveAsset.getProgramType());
                album.setType(type);
                album.setSaveTime(TimeUtil.getCurrentTime());
                album.setTrySee(trySee);
                album.setVolumnCount(shelveAsset.getVolumnCount());
                album.setUpdateCount(shelveAsset.getUpdateCount());
                album.setAlias(shelveAsset.getAlias());
                album.setDirector(shelveAsset.getDirector());
                album.setScore(shelveAsset.getScore());
                album.setTags(shelveAsset.getTags());
                album.setDescription(shelveAsset.getDescription());
                album.setPosterUrl(getPosterUrl(shelveAsset.getPoster()));
                album.setUpdateTime(shelveAsset.getUpdateTime());
                vodDao.addAlbums(album);
                AnalyticsEvents.reportFavorite(getContext(), shelveAsset.getName());

                Logger.log(tag, "添加收藏成功");
            } else {
                Logger.log(tag, "收藏已经添加");
                result = false;
            }
        } else {
            vodDao.deleteByAlbum(shelveAsset.getContentId(), Album.Companion.getDB_FAV_NEWS());
            Logger.log(tag, "删除收藏成功");
        }

        return result;
    }

    /**
     * The null check skips the work after unbind; shows the list layout and hides both empty-state
     * views.
     */
    public void showContentView() {
        if (null != mEmptyRefreshLayout) {
            mEmptyRefreshLayout.setVisibility(View.GONE);
            mNoNetRemindRl.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty page undoes the page increment and shows the end-of-list toast. For a non-empty
     * page, the loop copies from the first index below lastIndex to the end: with lastIndex 19 and
     * a page of 20, i = 0 already passes, so all 20 items are copied.
     */
    public void appendMoreItems(ShelveDataBean shelveDataBean) {
        Logger.log(tag, "addMoreEndItem:size" + shelveDataBean.getData().getAssetList().size());
        if (shelveDataBean.getData().getAssetList().size() > 0) {
            List<ShelveAsset> newData = new ArrayList<>();
            for (int i = 0; i < shelveDataBean.getData().getAssetList().size(); i++) {
                if (i < lastIndex) {
                    newData.addAll(shelveDataBean.getData().getAssetList().subList(i, shelveDataBean.getData().getAssetList().size()));
                    break;
                }
            }

            if (null != adapter.getData()) {
                adapter.getData().addAll(newData);
            }
        } else {
            // no more data
            pageIndex--;
            Toast.makeText(activityContext, getResources().getString(R.string.load_end), Toast.LENGTH_SHORT).show();
        }
        // Inserts from just after the old end; for example, 20 old and 20 new items insert 20 at
        // index 20, and lastIndex becomes 39. An empty page inserts 0.
        adapter.notifyItemRangeInserted(lastIndex + 1, adapter.getData().size() - (lastIndex + 1));
        lastIndex = adapter.getData().size() - 1;
    }

    /**
     * When the current row scrolls off screen, its player is destroyed, its controls are reset and
     * the field is cleared, so a row that leaves the screen stops playing. currentPosition is
     * kept.
     */
    public void initPlayerAttachListener() {
        mRecyclerViewHot.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (mRecyclerViewHot.getChildAdapterPosition(view) == currentPosition && player != null) {
                    player.showView(R.id.adapter_player_control, R.id.playButton, R.id.play_control_centre_ll);
                    player.onDestroy();
                    player = null;
                }
            }

        });
    }

    /**
     * A tap on the row already playing does nothing while its player runs; if that player has
     * stopped or been released, selectItem restarts it. A tap on another row first destroys the
     * old player and shows its controls again.
     */
    public void playItem(int position) {
        if (playingPosition == position) {
            if (null != player && player.isPlaying()) {
                return;
            }
        } else {
            if (null != player) {
                player.showView(R.id.adapter_player_control, R.id.playButton, R.id.play_control_centre_ll);
                player.onDestroy();
            }
        }

        selectItem(position);
    }

    /**
     * Pull-refresh path: stops the spinner, clears the list and the adapter's load tasks, then
     * adds the new page and redraws all rows.
     */
    public void refreshHotData(ShelveDataBean shelveDataBean) {
        mRefreshLayout.setRefreshing(false);
        //加载之前清空缓存
        adapter.getData().clear();
        //刷新清空缓存
        adapter.refreshLoadTasks();
        adapter.addData(shelveDataBean.getData().getAssetList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports the replay, destroys the old player with its controls hidden rather than shown, then
     * starts the row again.
     */
    public void replayItem(int position) {
        if (null != player) {
            AnalyticsEvents.reportReplay(context, adapter.getItem(position).getName());
            player.hideView(R.id.adapter_player_control, R.id.playButton, R.id.play_control_centre_ll);
            player.onDestroy();
        }
        selectItem(position);
    }

    /**
     * On hide, dismisses loading only if the views exist, then pauses and destroys the player,
     * resets its controls and forgets the playing row; currentPosition is kept.
     */
    @Override
    protected void onHidden() {
        super.onHidden();
        if (viewCreated) {
            UiUtil.dismissLoading();
        }

        if (null != player) {
            player.onPause();
            player.onDestroy();
            player.showView(R.id.adapter_player_control, R.id.playButton, R.id.play_control_centre_ll);
            playingPosition = -1;
            player = null;
        }
    }

    /**
     * DisplayFragment, hidden itself, tells its visible tab: the tab stops as when it is hidden.
     */
    public void onParentHidden() {
        onHidden();
    }

    /**
     * On completion, shows the row's overlay again with the play button hidden and the replay
     * controls visible, so onPlayClick's llCentreReplay case can restart the row.
     */
    @Subscribe
    public void endReached(HotPlayCompletionEvent event) {
        if (playingItemView != null) {
            playingItemView.setVisibility(View.VISIBLE);
            ImageView playButton = playingItemView.findViewById(R.id.playButton);
            if (playButton != null) {
                playButton.setVisibility(View.GONE);
            }
            LinearLayout centreLl = playingItemView.findViewById(R.id.play_control_centre_ll);
            if (centreLl != null) {
                centreLl.setVisibility(View.VISIBLE);
            }
        }

        // In full screen, completion asks the activity for portrait and closes the full-screen
        // share popup.
        if (null != player && player.isFullScreen()) {
            ((Activity) activityContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (null != fullScreenSharePopup && fullScreenSharePopup.isShowing()) {
                fullScreenSharePopup.dismiss();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the list is empty, so returning to the tab keeps the items already
        // shown; the adapter's load tasks are refreshed each time.
        if (viewCreated && visibleToUser) {
            if (null == adapter.getData() || adapter.getData().size() == 0) {
                loadDataIfVisible();
            }

            if (null != adapter) {
                adapter.refreshLoadTasks();
            }
        }
    }

    /**
     * 切换播放器全屏状态，并同步标题的显示
     */
    public void toggleFullScreen() {
        // Only the title follows here; the window and layout are changed by
        // adjustPlayerForOrientation in the same configuration change.
        if (null != player) {
            if (player.isFullScreen()) {
                player.setFullScreen(false);
                if (showTitle) {
                    mTextViewTitle.setVisibility(View.VISIBLE);
                }
            } else {
                player.setFullScreen(true);
                mTextViewTitle.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Unlocks scrolling first, as landscape locks it, then puts the current row at the top edge.
     */
    public void scrollToCurrentItem() {
        if (!layoutManager.isScrollEnabled()) {
            layoutManager.setScrollEnabled(true);
        }
        layoutManager.scrollToPositionWithOffset(currentPosition, 0);
    }

    /**
     * Stops the player on request from outside; unlike onHidden, it leaves playingPosition as it
     * is.
     */
    public void releasePlayer() {
        if (player != null) {
            player.showView(R.id.adapter_player_control, R.id.playButton, R.id.play_control_centre_ll);
            player.onDestroy();
            player = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log(tag, "onConfigurationChanged");
        // Only the visible tab reacts, in this order: toggle the title, scroll to the current row,
        // then resize that row for the new orientation.
        if (getUserVisibleHint()) {
            toggleFullScreen();
            scrollToCurrentItem();
            adjustPlayerForOrientation(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
        // Registration lasts until onDestroy, and registering delivers any pending sticky
        // favourite update.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        // Binding comes before initViews, which uses the bound views; the host activity is cast to
        // MainActivity.
        unbinder = ButterKnife.bind(this, view);
        mainActivity = (MainActivity) activityContext;
        initViews();
        return view;
    }

    /**
     * Releases the player, leaves EventBus and clears the bindings; the unbinder throws if it is
     * cleared twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.onDestroy();
            player.showView(R.id.adapter_player_control, R.id.playButton, R.id.play_control_centre_ll);
            playingPosition = -1;
            player = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void onDismissPop(String type) {
        // The half-screen share popup sends "share_pop_half"; any other type closes the
        // full-screen one.
        if ("share_pop_half".equals(type)) {
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        } else {
            if (null != fullScreenSharePopup && fullScreenSharePopup.isShowing()) {
                fullScreenSharePopup.dismiss();
            }
        }
    }

    @Override
    public void onOnClickFullFav(boolean isFavorite) {
        // isFavorite is the current state, so its negation is saved for the current row.
        updateFavIcon(!isFavorite, currentPosition);
    }

    @Override
    public void onOnClickFullShare() {
        // Anchors the share popup at the player's right, titled with the current row's name.
        fullScreenSharePopup = new FullScreenSharePop(activityContext, adapter.getItem(currentPosition).getName(), null);
        fullScreenSharePopup.showAtLocation(player, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // Pauses the player along with the analytics page; onResume restarts it only for the
        // visible tab.
        if (null != player) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        if (getUserVisibleHint() && null != player) {
            player.start();
        }
    }
}

/*
 * Shows a column's programs as a three-column grid with swipe-to-refresh, paged loading of 18
 * items per request and an optional looping banner header of recommended assets. Loading starts
 * when the view exists and the fragment is visible (lazyLoad), or on refresh. Each shelve response
 * goes through handleShelveData, which replaces or appends rows and advances pageIndex. The
 * recommend response refills bannerAssets for the banner adapter. canLoad blocks overlapping page
 * requests until finishLoading or onLoadFailed reopens it, and both banner and grid clicks open
 * PlayActivity through playAsset.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.adapter.BannerPagerAdapter;
import com.fenrelia.evvorix.adapter.ProgramItemAdapter;
import com.fenrelia.evvorix.bean.event.FloatingButtonVisibleEvent;
import com.fenrelia.evvorix.bean.event.ScrollUpEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;
import com.fenrelia.evvorix.view.LoopBannerView;
import com.fenrelia.evvorix.view.RecyclerLoadMoreView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

public class VipItemFragment extends RxArgFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;

    private CustomRecyclerView recyclerView;
    private GridLayoutManagerWrapper layoutManager;
    private ProgramItemAdapter shelveAdapter;

    private HomeItemDecoration itemDecoration;

    /**
     * totalCount is the server's total size, pageCount is totalCount divided by 18 with integer
     * division, and pageIndex counts the responses handled since the last reset to 0.
     */
    private int totalCount = 0;
    private int pageCount = 0;
    private int pageIndex = 0;
    /**
     * False while a shelve request is running; only finishLoading and onLoadFailed set it back to
     * true.
     */
    private boolean canLoad = true;

    /**
     * The banner view is inflated once and attached to the adapter as a header; bannerAssets is
     * cleared and refilled in place, then bannerAdapter is notified.
     */
    View bannerContainer;
    BannerPagerAdapter bannerAdapter;
    LoopBannerView loopBanner;
    List<ShelveAsset> bannerAssets;

    /**
     * Requests 18 items for column id at the given fetch value. A fetch of 0 goes through even
     * while another request is running, so a refresh is not blocked; any other value is dropped
     * while canLoad is false. bindToLifecycle ties the subscription to the fragment's lifecycle.
     */
    private void loadPage(int fetch) {
    if (fetch == 0 || canLoad) {
        canLoad = false;
        ApiClient.getInstance().getShelveData(id, fetch, 18)
                .compose(bindToLifecycle())
                .subscribe(new Observer() {
                    public void onShelveData(ShelveDataBean bean) {
                        handleShelveData(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted reopens loading here, and onError does the same through
                        // onLoadFailed, so canLoad is reset on either path.
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        onShelveData((ShelveDataBean) o);
                    }
                });
    }
    }

    /**
     * Combines the clicked asset's fields with this column's id and the fragment's trySee flag;
     * enterType is fixed at 0 for entries from this screen.
     */
    private void playAsset(ShelveAsset asset) {
        Intent intent = new Intent(getActivity(), PlayActivity.class);
        intent.putExtra("contentId", asset.getContentId());
        intent.putExtra("columnId", id);
        intent.putExtra("programType", asset.getProgramType());
        intent.putExtra("trySee", trySee);
        intent.putExtra("type", asset.getType());
        intent.putExtra("enterType", 0);
        startActivity(intent);
    }

    /**
     * updateHeaderState runs first so the banner header and decoration offsets are settled before
     * the rows change. At pageIndex 0 the list is replaced and fully redrawn, and later pages are
     * appended. Example with a total of 40: pageCount is 40 / 18 = 2. The responses at pageIndex 0
     * and 1 call loadMoreComplete, the one at pageIndex 2 calls loadMoreEnd, and pageIndex then
     * becomes 3.
     */
    private void handleShelveData(ShelveDataBean bean) {
        updateHeaderState();

        ShelveListData data = bean.getData();
        totalCount = data.getAssetListTotalSize();
        pageCount = totalCount / 18;
        List<ShelveAsset> list = data.getAssetList();
        if (pageIndex == 0) {
            shelveAdapter.getData().clear();
            shelveAdapter.getData().addAll(list);
            shelveAdapter.notifyDataSetChanged();
        } else {
            shelveAdapter.addData(list);
        }
        if (pageIndex < pageCount) {
            shelveAdapter.loadMoreComplete();
        } else {
            shelveAdapter.loadMoreEnd();
        }
        pageIndex++;
    }

    /**
     * The runtime class's simple name joined to the column id, so each column is tracked as its
     * own analytics page.
     */
    private String getPageName() {
        String pageName = this.getClass().getSimpleName() + "_" + id;
        return pageName;
    }

    /**
     * Fetches the column's recommended assets for the banner; errors are only printed, and the
     * banner keeps its old content.
     */
    private void loadColumnRecommend() {
        ApiClient.getInstance().getColumnRecommend(id)
                .compose(bindToLifecycle())
                .subscribe(new Observer() {
                    public void onColumnRecommend(ColumnRecommendBean recommendBean) {
                        bannerAssets.clear();
                        bannerAssets.addAll(recommendBean.getData().getAssetList());
                        // The header is attached here only if pages have already loaded, the new
                        // list is non-empty and the banner has no parent. Before the first page,
                        // handleShelveData's updateHeaderState attaches it instead, and this
                        // branch only redraws the banner.
                        if (pageIndex != 0 && bannerAssets.size() != 0 && bannerContainer.getParent() == null) {
                            addBannerHeader();
                            updateHeaderState();
                        } else {
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        onColumnRecommend((ColumnRecommendBean) o);
                    }
                });
    }

    /**
     * The banner scrolls only while the fragment is visible to the user; pauseBanner stops it
     * whenever it exists.
     */
    private void resumeBanner() {
        if (loopBanner != null && visibleToUser) {
            loopBanner.resume();
        }
    }

    private void pauseBanner() {
        if (loopBanner != null) {
            loopBanner.pause();
        }
    }

    /**
     * With banner assets and pageIndex 0 the header is attached again. If any header is present,
     * the adapter offsets its first column and the decoration skips an item. The decoration is
     * removed and re-added so the RecyclerView picks up the changed setSkipItem value.
     */
    private void updateHeaderState() {
        if (bannerAssets.size() != 0 && pageIndex == 0) {
            addBannerHeader();
        }
        if (shelveAdapter.getHeaderLayoutCount() != 0) {
            shelveAdapter.setOffsetFirstColumn(true);
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration.setSkipItem(true);
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            shelveAdapter.setOffsetFirstColumn(false);
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration.setSkipItem(false);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * A view can have only one parent, so the banner is paused and detached from any earlier
     * parent before addHeaderView; repeated calls reattach the same view.
     */
    private void addBannerHeader() {
        if (bannerContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) bannerContainer.getParent();
            loopBanner.pause();
            parent.removeView(bannerContainer);
        }
        shelveAdapter.addHeaderView(bannerContainer);
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Reached from onCompleted. Clears the refresh spinner and the loading dialog and allows the
     * next page request. If the load finishes with no rows, the no-network hint layout is shown.
     */
    private void finishLoading() {
        refreshLayout.setRefreshing(false);
        canLoad = true;
        UiUtil.dismissLoading();
        if (shelveAdapter.getData().size() == 0) {
            shelveAdapter.setEmptyView(R.layout.include_no_net_hint);
        }
    }

    /**
     * Same reset as finishLoading. When rows are already shown, the footer switches to load-more
     * failure and the grid is not replaced with the hint.
     */
    private void onLoadFailed() {
        refreshLayout.setRefreshing(false);
        canLoad = true;
        UiUtil.dismissLoading();
        if (shelveAdapter.getData().size() == 0) {
            shelveAdapter.setEmptyView(R.layout.include_no_net_hint);
        } else {
            shelveAdapter.loadMoreFail();
        }
    }

    private void loadNextPage() {
        // An empty list requests the current page again, otherwise the following one
        if (shelveAdapter.getData().size() == 0) {
            loadPage(pageIndex);
        } else {
            loadPage(pageIndex + 1);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex to 0 makes the response replace the list and lets loadPage bypass
        // canLoad; the banner is fetched again at the same time.
        pageIndex = 0;
        loadPage(pageIndex);
        loadColumnRecommend();
    }

    /**
     * Posts INVISIBLE when the grid is at its top (total scroll 0) and VISIBLE otherwise, for
     * subscribers of FloatingButtonVisibleEvent.
     */
    void updateFloatingButton() {
        if (recyclerView != null) {
            if (recyclerView.getTotalScrollY() == 0) {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.INVISIBLE));
            } else {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.VISIBLE));
            }
        }
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        resumeBanner();
        EventBus.getDefault().register(this);
        updateFloatingButton();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        pauseBanner();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void lazyLoad() {
        if(viewCreated && visibleToUser) {
            if (shelveAdapter == null) {
                UiUtil.dismissLoading();
            } else if (shelveAdapter.getData().size() == 0) {
                UiUtil.showLoading(getContext());
                pageIndex = 0;
                loadPage(pageIndex);
                loadColumnRecommend();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vip_item, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.recycler_main);
        // Three columns; the decoration below is built with the same count of 3.
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);

        shelveAdapter = new ProgramItemAdapter(getContext(), trySee);
        recyclerView.setLayoutManager(layoutManager);
        shelveAdapter.bindToRecyclerView(recyclerView);
        // A grid click takes the item at that position from the adapter and starts playback for
        // it.
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelveAsset item = (ShelveAsset) adapter.getItem(position);
                playAsset(item);
            }
        });

        itemDecoration = new HomeItemDecoration(AutoUtils.getPercentHeightSize(24), AutoUtils.getPercentHeightSize(0), 3);
        recyclerView.addItemDecoration(itemDecoration);

        shelveAdapter.setOnLoadMoreListener(this);
        shelveAdapter.setLoadMoreView(new RecyclerLoadMoreView());

        // Inflated without a parent because it is added later as an adapter header, not into the
        // fragment's layout.
        bannerContainer = inflater.inflate(R.layout.layout_home_item_banner, null);
        loopBanner = bannerContainer.findViewById(R.id.item_recommend_banner);

        bannerAssets = new ArrayList<>();
        bannerAdapter = new BannerPagerAdapter(loopBanner, bannerAssets);
        loopBanner.setAdapter(bannerAdapter);
        loopBanner.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiUtil.dismissLoading();
    }

    @Override
    public void onItemClick(int position) {
        playAsset(bannerAssets.get(position));
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts, under the same getPageName key.
        MobclickAgent.onPageEnd(getPageName());
        pauseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        resumeBanner();
    }

    @Subscribe
    public void scrollToUp(ScrollUpEvent event) {
        recyclerView.smoothScrollToPosition(0);
    }
}

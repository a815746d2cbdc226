/*
 * Shows one home column as a scrollable row of sub-column tabs above a three-column grid of
 * programs, with a looping banner as the grid header on the first tab only. Loading the column's
 * tabs adds one tab per child column; selecting a tab clears the grid and requests its first page
 * of 18 assets, and load-more, pull-to-refresh and tab changes all go through the same paged
 * request. The fields pageIndex, canLoad and the banner items are shared by these callbacks, and
 * the tab's ChildColumn tag carries the column id into each request. Tapping a grid item or a
 * banner item starts the player.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

/**
 * @FileName: com.fenrelia.evvorix.fragment.HomeItemFragment.java
 * @Description: 首页PagerItem
 */
public class HomeItemFragment extends RxArgFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnItemClickListener {

    /**
     * Grid columns; also passed to the item decoration so its spacing matches the grid.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * pageCount is totalCount / 18 and pageIndex is the page count already shown for the selected
     * tab, both set in showShelveData.
     */
    private int totalCount = 0;
    private int pageCount = 0;
    private int pageIndex = 0;
    /**
     * Cleared when a request starts and set again on completion or error, so load-more cannot
     * start a second request while one is running; page 0 ignores it.
     */
    private boolean canLoad = true;

    @BindView(R.id.refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tab_layout_type) TabLayout mTabLayoutType;
    @BindView(R.id.recycler_main) CustomRecyclerView mRecyclerMain;

    GridLayoutManagerWrapper layoutManager;
    ProgramItemAdapter homeAdapter;
    HomeItemDecoration itemDecoration;

    LoopBannerView banner;
    BannerPagerAdapter bannerAdapter;
    View bannerHeader;

    List<ShelveAsset> bannerItems;

    private Unbinder unbinder;

    @Override
    protected void lazyLoad() {
        // A null adapter means onCreateView has not run; an empty adapter means nothing has loaded
        // yet, so both the banner and the tabs are fetched.
        if (viewCreated && visibleToUser) {
            if (homeAdapter == null) {
                UiUtil.dismissLoading();
            } else if (homeAdapter.getData().size() == 0) {
                loadRecommendBanner();
                loadColumnTabs();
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
        View view = inflater.inflate(R.layout.fragment_home_item, container, false);
        unbinder = ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTabLayoutType.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Adding the first tab makes TabLayout select it, which fires onTabSelected and loads that
        // tab's first page.
        mTabLayoutType.setOnTabSelectedListener(this);

        layoutManager = new GridLayoutManagerWrapper(getContext(), SPAN_COUNT);
        homeAdapter = new ProgramItemAdapter(getContext(), trySee);
        mRecyclerMain.setLayoutManager(layoutManager);
        mRecyclerMain.setAdapter(homeAdapter);
        homeAdapter.bindToRecyclerView(mRecyclerMain);

        // Clicks come from the adapter's items, so the position indexes the adapter data, not the
        // raw recycler children.
        mRecyclerMain.addOnItemTouchListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ShelveAsset asset = (ShelveAsset) adapter.getItem(position);
                        playAsset(asset);
                    }

                });

        itemDecoration = new HomeItemDecoration(AutoUtils.getPercentHeightSize(24), AutoUtils.getPercentHeightSize(40), SPAN_COUNT);

        // Inflated without a parent so the same header view can be added to and removed from the
        // adapter as tabs change.
        bannerHeader = inflater.inflate(R.layout.layout_home_item_banner, null);
        banner = bannerHeader.findViewById(R.id.item_recommend_banner);
        banner.setOnItemClickListener(this);
        bannerItems = new ArrayList<>();
        bannerAdapter = new BannerPagerAdapter(banner, bannerItems);
        banner.setAdapter(bannerAdapter);

        homeAdapter.setOnLoadMoreListener(this);
        homeAdapter.setLoadMoreView(new RecyclerLoadMoreView());

        // banner滑动拦截
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While a finger drags the banner, refresh and the list are disabled so a
                // horizontal swipe is not read as a pull-to-refresh or a list scroll; returning
                // false lets the banner still handle the event.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mSwipeRefreshLayout.setEnabled(true);
                        mRecyclerMain.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mSwipeRefreshLayout.setEnabled(false);
                        mRecyclerMain.setEnabled(false);
                        break;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiUtil.dismissLoading();
        // The generated binding nulls the bound views, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // With no tabs there is no column to page, so only the tab list is retried and the spinner
        // is stopped at once.
        if (mTabLayoutType.getTabCount() == 0) {
            loadColumnTabs();
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            TabLayout.Tab tab = mTabLayoutType.getTabAt(mTabLayoutType.getSelectedTabPosition());
            pageIndex = 0;
            loadShelveData(0, false, tab);
            loadRecommendBanner();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's custom view is cast to TextView, so the root of layout_second_tab must be one.
        TextView textView = (TextView) tab.getCustomView();
        textView.setBackgroundResource(R.drawable.border_home_type);
        textView.setTextColor(getResources().getColor(R.color.color_selected));

        EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.INVISIBLE));

        homeAdapter.getData().clear();
        homeAdapter.notifyDataSetChanged();

        // The banner header belongs to the first tab alone, and only when the recommend call
        // returned items.
        if (tab.getPosition() == 0 && bannerItems.size() != 0) {
            addBannerHeader();
        } else {
            removeBannerHeader();
        }
        // cleanAllData is true here, so the loading dialog covers the empty list while the first
        // page loads; the new tab's pages count from 0 again, as after a refresh.
        pageIndex = 0;
        loadShelveData(0, true, tab);
    }

    void updateFloatingButton() {
        if (mRecyclerMain != null) {
            // At the top of the list the scroll-to-top button is hidden; anywhere below it is
            // shown.
            if (mRecyclerMain.getTotalScrollY() == 0) {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.INVISIBLE));
            } else {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.VISIBLE));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        textView.setBackgroundResource(0);
        textView.setTextColor(getResources().getColor(R.color.color_main_title));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(int position) {
        // Banner positions index bannerItems directly, the same list the banner adapter was built
        // with.
        ShelveAsset asset = bannerItems.get(position);
        playAsset(asset);
    }

    /**
     * Opens the player with the asset's ids, this fragment's id as the column, and the trySee flag
     * the adapter was also built with.
     */
    private void playAsset(ShelveAsset asset) {
        Intent i = new Intent(getActivity(), PlayActivity.class);
        i.putExtra("contentId", asset.getContentId());
        i.putExtra("columnId", id);
        i.putExtra("programType", asset.getProgramType());
        i.putExtra("type", asset.getType());
        i.putExtra("enterType", 0);
        i.putExtra("trySee", trySee);
        startActivity(i);
    }

    private void showShelveData(ShelveDataBean shelveDataBean) {
        // Runs before the data changes so the header and decoration match the current tab and
        // pageIndex.
        updateHeaderVisibility();
        ShelveListData shelveListData = shelveDataBean.getData();
        totalCount = shelveListData.getAssetListTotalSize();
        // Integer division: 40 assets give pageCount 2, so after shows with pageIndex 0 and 1 more
        // pages are offered, and the show with pageIndex 2 ends load-more.
        pageCount = totalCount / 18;
        List<ShelveAsset> programs = shelveListData.getAssetList();
        // The first page replaces whatever the list held, as after a refresh; later pages are
        // appended.
        if (pageIndex == 0) {
            homeAdapter.getData().clear();
            homeAdapter.getData().addAll(programs);
            homeAdapter.notifyDataSetChanged();
        } else {
            homeAdapter.addData(programs);
        }

        if (pageIndex < pageCount) {
            homeAdapter.loadMoreComplete();
        } else {
            homeAdapter.loadMoreEnd();
        }

        pageIndex++;
    }

    private void loadShelveData(final int page, final boolean cleanAllData, final TabLayout.Tab tab) {
        // Page 0 always runs, since a refresh or tab switch must replace the list even while a
        // load-more is pending.
        if (page == 0 || canLoad) {
            canLoad = false;
            if (cleanAllData) {
                UiUtil.showLoading(getContext());
            }
            // The tag is the ChildColumn set in addColumnTab.
            ChildColumn childColumn = (ChildColumn) tab.getTag();
            // Binding to the lifecycle stops delivery once the fragment is torn down, so the
            // callbacks below do not touch released views.
            ApiClient.instance.getService().getShelveData(childColumn.getId(), page, 18)
                    .compose(this.<ShelveDataBean>bindToLifecycle())
                    .subscribe(new Observer<ShelveDataBean>() {
                        @Override
                        public void onCompleted() {
                            // Completion and error still reset the loading state even when onNext
                            // skipped the data.
                            onLoadComplete();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            onLoadError();
                        }

                        @Override
                        public void onNext(ShelveDataBean shelveDataBean) {
                            // A late page of a tab left since is not the selected tab's.
                            if (tab.isSelected()) {
                                showShelveData(shelveDataBean);
                            }
                        }
                    });
        }
    }

    private void loadRecommendBanner() {
        // Banner failures are only printed; the grid keeps working without a header.
        ApiClient.instance.getService().getColumnRecommend(id)
                .compose(this.<ColumnRecommendBean>bindToLifecycle())
                .subscribe(new Observer<ColumnRecommendBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ColumnRecommendBean columnRecommendBean) {
                        // The list is cleared in place because the banner adapter holds this same
                        // list.
                        bannerItems.clear();
                        bannerItems.addAll(columnRecommendBean.getData().getAssetList());
                        // After the first page of tab 0 the header is no longer added with a page.
                        if (pageIndex != 0 && bannerItems.size() != 0 && bannerHeader.getParent() == null
                                && mTabLayoutType.getSelectedTabPosition() == 0) {
                            addBannerHeader();
                            updateHeaderVisibility();
                        } else {
                            // Otherwise the header is either already showing, will be added with
                            // the first page, or does not belong to the selected tab, so only its
                            // content is refreshed.
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void loadColumnTabs() {
        if (mTabLayoutType.getTabCount() == 0) {
            UiUtil.showLoading(getContext());
            ApiClient.instance.getService().getColumnContents(id)
                    .compose(this.<ColumnContentsBean>bindToLifecycle())
                    .map(new Func1<ColumnContentsBean, List<ChildColumn>>() {
                        @Override
                        public List<ChildColumn> call(ColumnContentsBean columnContentsBean) {
                            return columnContentsBean.getData().getChildColumnList();
                        }
                    })
                    .flatMap(new Func1<List<ChildColumn>, Observable<ChildColumn>>() {
                        @Override
                        public Observable<ChildColumn> call(List<ChildColumn> childColumns) {
                            return Observable.from(childColumns);
                        }
                    })
                    .subscribe(new Observer<ChildColumn>() {
                        @Override
                        public void onCompleted() {
                            // Tabs present means a tab load is already running and will dismiss
                            // the loading dialog; with none the no-network view is shown instead.
                            if (mTabLayoutType.getTabCount() == 0) {
                                UiUtil.dismissLoading();
                                homeAdapter.setEmptyView(R.layout.include_no_net_hint);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (mTabLayoutType.getTabCount() == 0) {
                                UiUtil.dismissLoading();
                                homeAdapter.setEmptyView(R.layout.include_no_net_hint);
                            }
                        }

                        @Override
                        public void onNext(ChildColumn childColumn) {
                            addColumnTab(childColumn);
                        }
                    });
        }
    }

    private void addColumnTab(ChildColumn childColumn) {
        // The ChildColumn is kept as the tab's tag so loadShelveData can read its id.
        mTabLayoutType.addTab(mTabLayoutType.newTab()
                .setCustomView(R.layout.layout_second_tab)
                .setText(childColumn.getName())
                .setTag(childColumn));
    }

    private String getPageName() {
        // The column id is appended so analytics count each column's fragment as its own page.
        return getClass().getSimpleName() + "_" + id;
    }

    private void onLoadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        canLoad = true;
        UiUtil.dismissLoading();

        if (homeAdapter.getData().size() == 0) {
            // An empty list after a finished load shows the no-network hint in place of the grid.
            homeAdapter.setEmptyView(R.layout.include_no_net_hint);
        }
    }

    private void onLoadError() {
        mSwipeRefreshLayout.setRefreshing(false);
        canLoad = true;
        UiUtil.dismissLoading();
        if (homeAdapter.getData().size() == 0) {
            homeAdapter.setEmptyView(R.layout.include_no_net_hint);
        } else {
            // With data already shown, the failure goes to the load-more footer instead of
            // replacing the list.
            homeAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    private void loadNextPage() {
        TabLayout.Tab tab = mTabLayoutType.getTabAt(mTabLayoutType.getSelectedTabPosition());
        // An empty list asks for page pageIndex, a non-empty one for pageIndex + 1.
        if (homeAdapter.getData().size() == 0) {
            loadShelveData(pageIndex, false, tab);
        } else {
            loadShelveData(pageIndex + 1, false, tab);
        }
    }

    private void updateHeaderVisibility() {
        // The banner header is added with the first page of tab 0 when banner items exist.
        if (mTabLayoutType.getSelectedTabPosition() == 0
                && bannerItems.size() != 0
                && pageIndex == 0) {
            addBannerHeader();
        }
        // With a header present the first grid row is offset and the decoration skips an item; it
        // is removed and re-added so the changed skip flag takes effect.
        if (mTabLayoutType.getSelectedTabPosition() == 0
                && homeAdapter.getHeaderLayoutCount() != 0) {
            homeAdapter.setOffsetFirstColumn(true);
            mRecyclerMain.removeItemDecoration(itemDecoration);
            itemDecoration.setSkipItem(true);
            mRecyclerMain.addItemDecoration(itemDecoration);
        } else {
            homeAdapter.setOffsetFirstColumn(false);
            mRecyclerMain.removeItemDecoration(itemDecoration);
            itemDecoration.setSkipItem(false);
            mRecyclerMain.addItemDecoration(itemDecoration);
        }
    }

    private void addBannerHeader() {
        // A view can have only one parent, so the header is detached and its looping paused before
        // the adapter adds it again.
        if (bannerHeader.getParent() != null) {
            ViewGroup parent = ((ViewGroup) bannerHeader.getParent());
            banner.pause();
            parent.removeView(bannerHeader);
        }
        homeAdapter.addHeaderView(bannerHeader);
        bannerAdapter.notifyDataSetChanged();
    }

    private void removeBannerHeader() {
        banner.pause();
        homeAdapter.removeHeaderView(bannerHeader);
    }

    private void resumeBanner() {
        // banner is null before onCreateView, and the loop runs only while the page is shown.
        if (banner != null && visibleToUser) {
            banner.resume();
        }
    }

    private void pauseBanner() {
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        pauseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        resumeBanner();
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        resumeBanner();
        // Registered only while visible, so only the shown page reacts to scroll-up events;
        // onHidden undoes it.
        EventBus.getDefault().register(this);
        updateFloatingButton();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        pauseBanner();
        // The check avoids unregistering when dispatchLazyLoad has not registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe
    public void scrollToUp(ScrollUpEvent event){
        mRecyclerMain.smoothScrollToPosition(0);
    }
}

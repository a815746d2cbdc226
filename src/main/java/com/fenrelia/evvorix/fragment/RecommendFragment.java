/*
 * Builds the home recommendation screen: a banner carousel above nine row fragments, all inside a
 * pull-to-refresh scroll view. onCreateView sets up the banner, creates and attaches the rows, and
 * then calls loadColumnData. That method fetches the banner and this column's child columns. Each
 * child column's sequence, 1 to 9, picks the row to bind, and sequence 3 also receives the topic
 * title and the column object. Pulling to refresh repeats the load without the dialog, and
 * finishRefresh clears both the spinner and the dialog on completion or error. Base-class
 * visibility callbacks pause and resume the banner and register this fragment with EventBus for
 * ScrollUpEvent.
 */
package com.fenrelia.evvorix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.adapter.RecommendBannerPagerAdapter;
import com.fenrelia.evvorix.bean.event.FloatingButtonVisibleEvent;
import com.fenrelia.evvorix.bean.event.ScrollUpEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.UiUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.RecommendBean;
import swl.com.requestframe.entity.RecommendContent;
import swl.com.requestframe.entity.RecommendInfo;

/**
 * 推荐主页面
 */
public class RecommendFragment extends RxArgFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Carousel whose pages come from bannerContents; paused and resumed with visibility and the
     * lifecycle.
     */
    RollPagerView bannerView;

    SwipeRefreshLayout refreshLayout;

    NestedScrollView scrollView;

    /**
     * Shared with bannerAdapter, which is built over this same list. loadBanner changes it in
     * place, and banner clicks index into it by position.
     */
    List<RecommendContent> bannerContents;
    RecommendBannerPagerAdapter bannerAdapter;

    /**
     * Row fragments in display order; index = sequence - 1, so loadColumnData can route a child
     * column with sequence 5 to tvFragment at index 4.
     */
    List<RecommendItemFragment> fragments;

    //热播
    RecommendItemFragment hotFragment;

    //最新
    RecommendItemFragment newestFragment;

    //专题
    RecommendColumnFragment specialFragment;

    //排行
    RecommendItemFragment rankFragment;

    //电视剧
    RecommendItemFragment tvFragment;

    //电影
    RecommendItemFragment movieFragment;

    //综艺
    RecommendItemFragment varietyFragment;

    //少儿
    RecommendItemFragment childFragment;

    //记录片
    RecommendItemFragment documentaryFragment;


    /**
     * 初始化Fragment参数
     *
     * @param title 标题
     * @param icon  图标图片
     * @param more  是否有更多
     * @param last  是否为最后一个
     * @param page  跳转页
     * @param type  类型
     */
    private Bundle createArguments(String title, int icon, boolean more, boolean
            last, int page, String type) {
        // Every row reads these keys in its onCreateView. A page of -1 marks a row whose "more"
        // link switches no tab until setPageIndex supplies a value.
        Bundle arguments = new Bundle();
        arguments.putInt("icon", icon);
        arguments.putString("title", title);
        arguments.putBoolean("more", more);
        arguments.putBoolean("last", last);
        arguments.putInt("page", page);
        arguments.putString("type", type);
        return arguments;
    }

    /**
     * 绑定栏目，加载栏目数据
     */
    private void bindColumn(RecommendItemFragment item, ChildColumn column) {
        // The column id drives loadPage, and the remark becomes the row's tab index. For sequence
        // 3, setTitle here is later overridden by the topic title set in loadColumnData.
        int id = column.getId();
        String name = column.getName();
        String remark = column.getRemark();
        item.setTitle(name);
        item.setPageIndex(remark);
        item.loadPage(id);
    }

    /**
     * Stops the refresh spinner and dismisses the loading dialog so a failed load does not leave
     * either on screen.
     */
    private void onLoadError(Throwable e) {
        e.printStackTrace();
        finishRefresh();
    }

    private void openPlay(RecommendContent recommendContent) {
        // Banner items always open PlayActivity with enterType 0; columnId is this fragment's
        // inherited id, not the banner item's column.
        Intent intent = new Intent(getActivity(), PlayActivity.class);
        intent.putExtra("enterType", 0);
        intent.putExtra("type", recommendContent.getType());
        intent.putExtra("columnId", id);
        intent.putExtra("programType", recommendContent.getProgramType());
        intent.putExtra("trySee", trySee);
        intent.putExtra("contentId", recommendContent.getContentId());
        startActivity(intent);
    }

    /**
     * 从网络加载栏目数据
     *
     * @param showDialog 是否显示加载对话框
     */
    private void loadColumnData(boolean showDialog) {
        // The banner request runs on its own, so its errors hide only the banner and never touch
        // the refresh spinner or the dialog.
        loadBanner();
        // Only the first load from onCreateView shows the dialog; onRefresh passes false because
        // the swipe spinner is already showing.
        if (showDialog) UiUtil.showLoading(getContext());
        // bindToLifecycle ties the request to this fragment's lifecycle, so a reply arriving after
        // the fragment is gone is not delivered.
        ApiClient.instance.getService().getColumnContents(id)
                .compose(this.<ColumnContentsBean>bindToLifecycle())
                .flatMap(new Func1<ColumnContentsBean, Observable<ChildColumn>>() {
                    @Override
                    public Observable<ChildColumn> call(ColumnContentsBean columnContentsBean) {
                        // Flattens the reply into one emission per child column, so onNext runs
                        // once per column and onCompleted runs after the last one.
                        return Observable.from(columnContentsBean.getData().getChildColumnList());
                    }
                })
                .subscribe(new Subscriber<ChildColumn>() {
                    @Override
                    public void onCompleted() {
                        // Runs after every child column has been bound, ending both the dialog and
                        // the swipe spinner.
                        finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadError(e);
                    }

                    @Override
                    public void onNext(ChildColumn childColumn) {
                        int sequence = childColumn.getSequence();
                        // Only sequences 1 to 9 map to a row; for example, 0 or 10 is ignored and
                        // that row keeps its previous content.
                        if (sequence <= 9 && sequence > 0) {
                            bindColumn(fragments.get(sequence - 1), childColumn);
                        }
                        // Sequence 3 is specialFragment's slot. Its title becomes the mine_topic
                        // string, then ":", the column name and ">". The column is stored so the
                        // title click can open SubjectActivity.
                        if (sequence == 3) {
                            specialFragment.setTitle(getString(R.string.mine_topic) + ":" + childColumn.getName() + ">");
                            specialFragment.setColumn(childColumn);
                        }
                    }
                });
    }

    /**
     * Must run before loadColumnData, because bindColumn indexes the fragments list this method
     * fills.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        //热播
        hotFragment = new RecommendHotItemFragment();

        //最新
        newestFragment = new RecommendNewestFragment();

        //专题
        specialFragment = new RecommendColumnFragment();
        // Assets opened from the topic row reach PlayActivity with enterType 3; every other column
        // row keeps the default of 0.
        specialFragment.setEnterType(3);

        //排行
        rankFragment = new RecommendRankFragment();

        //电视剧
        tvFragment = new RecommendColumnFragment();

        //电影
        movieFragment = new RecommendColumnFragment();

        //综艺
        varietyFragment = new RecommendColumnFragment();

        //少儿
        childFragment = new RecommendColumnFragment();

        //纪录片
        documentaryFragment = new RecommendColumnFragment();

        // Order must match the server's sequence numbers: hot 1, newest 2, topic 3, rank 4, tv 5,
        // movie 6, variety 7, child 8, documentary 9.
        fragments.add(hotFragment);
        fragments.add(newestFragment);
        fragments.add(specialFragment);
        fragments.add(rankFragment);
        fragments.add(tvFragment);
        fragments.add(movieFragment);
        fragments.add(varietyFragment);
        fragments.add(childFragment);
        fragments.add(documentaryFragment);

        //热播
        Bundle hotBundle = createArguments(getString(R.string.recommend_item_hot), R.drawable.content_icon_new, true, false, -1, "recommend");
        //最新
        Bundle newestBundle = createArguments(getString(R.string.recommend_item_newest), R.drawable.content_icon_hot, false, false, -1, "recommend");
        //专题
        Bundle specialBundle = createArguments(getString(R.string.recommend_item_special), R.drawable.content_icon_theme, true, false, 8, "topic");
        //排行
        Bundle rankBundle = createArguments(getString(R.string.recommend_item_rank), R.drawable.content_icon_rank, false, false, -1, "documentary");
        //电视剧
        Bundle tvBundle = createArguments(getString(R.string.recommend_item_tv), R.drawable.content_icon_tv, true, false, 3, "teleplay");
        //电影
        Bundle movieBundle = createArguments(getString(R.string.recommend_item_movie), R.drawable.content_icon_movie, true, false, 4, "movie");
        //综艺
        Bundle varietyBundle = createArguments(getString(R.string.recommend_item_variety), R.drawable.content_icon_zongyi, true, false, 5, "variety");
        //少儿
        Bundle childBundle = createArguments(getString(R.string.recommend_item_child), R.drawable.content_icon_animation, true, false, 6, "cartoon");
        //纪录片
        Bundle documentBundle = createArguments(getString(R.string.recommend_item_documentary), R.drawable.content_icon_documentary, true, true, 7, "documentary");

        hotFragment.setArguments(hotBundle);
        newestFragment.setArguments(newestBundle);
        specialFragment.setArguments(specialBundle);
        rankFragment.setArguments(rankBundle);
        tvFragment.setArguments(tvBundle);
        movieFragment.setArguments(movieBundle);
        varietyFragment.setArguments(varietyBundle);
        childFragment.setArguments(childBundle);
        documentaryFragment.setArguments(documentBundle);

        // Each row goes into its own container. Fragment.getId() then returns that container's id,
        // which showInParent passes to showFrame to reveal the frame. FragmentTransaction.commit
        // is asynchronous, so the row views are created later.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_hot, hotFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_newest, newestFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_special, specialFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_rank, rankFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_tv, tvFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_movie, movieFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_variety, varietyFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_child, childFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_document, documentaryFragment).commit();
    }

    private void resumeBanner() {
        // Resumes only while the base class reports the fragment visible, so an onResume while
        // hidden leaves the carousel paused.
        if (bannerView != null && visibleToUser) {
            bannerView.resume();
        }
    }

    private void pauseBanner() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    private void loadBanner() {
        ApiClient.instance.getService().getRecommend()
                .map(new Func1<RecommendBean, List<RecommendInfo>>() {
                    @Override
                    public List<RecommendInfo> call(RecommendBean recommendBean) {
                        // Reduces a missing or empty recommend list to null so the filter below
                        // drops it and nothing is emitted. A null getData() throws inside map and
                        // reaches onError, which hides the banner.
                        if (recommendBean != null && recommendBean.getData().getRecommendList() != null && recommendBean.getData().getRecommendList().size() != 0) {
                            return recommendBean.getData().getRecommendList();
                        } else return null;
                    }
                })
                .filter(new Func1<List<RecommendInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<RecommendInfo> infos) {
                        return infos != null;
                    }
                })
                .concatMap(new Func1<List<RecommendInfo>, Observable<RecommendInfo>>() {
                    @Override
                    public Observable<RecommendInfo> call(List<RecommendInfo> recommendInfos) {
                        return Observable.from(recommendInfos);
                    }
                })
                .subscribe(new Subscriber<RecommendInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain hides the banner; a later successful load makes
                        // it visible again.
                        bannerView.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RecommendInfo recommendInfo) {
                        // Only entries with code "mobile_carousel" fill the banner. A matching
                        // entry with an empty content list leaves the current pages unchanged.
                        if (TextUtils.equals(recommendInfo.getRecommendCode(), "mobile_carousel")) {
                            if (recommendInfo.getContentList() != null && recommendInfo.getContentList().size() != 0) {
                                bannerView.setVisibility(View.VISIBLE);
                                bannerContents.clear();
                                bannerContents.addAll(recommendInfo.getContentList());
                                bannerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void finishRefresh() {
        // Shared by completion and errors so that neither indicator stays on screen after a load
        // ends.
        UiUtil.dismissLoading();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The refresh re-requests the banner as well as every row.
        loadColumnData(false);
    }

    public void showFrame(int id) {
        try {
            // The frame is looked up in the activity's view tree. Any exception, such as a null
            // activity after detach, is logged and the frame is left as it is.
            FrameLayout frameLayout = getActivity().findViewById(id);
            if (frameLayout != null && frameLayout.getVisibility() != View.VISIBLE) {
                frameLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateFloatingButton() {
        if (scrollView != null) {
            // At scroll offset 0 the floating button is hidden; once scrolled by any amount it is
            // shown.
            if (scrollView.getScrollY() == 0) {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.INVISIBLE));
            } else {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.VISIBLE));
            }
        }
    }

    @Override
    protected void dispatchLazyLoad() {
        // Runs when the fragment becomes visible. Registration is paired with unregistration in
        // onHidden, where isRegistered guards against unregistering twice.
        super.dispatchLazyLoad();
        resumeBanner();
        EventBus.getDefault().register(this);
        // Sends the button state right away, because the scroll position may have changed while
        // the fragment was hidden.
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
        // Both branches are empty, so loading is driven by onCreateView and onRefresh rather than
        // by lazy loading.
        if (viewCreated && !visibleToUser) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        bannerView = view.findViewById(R.id.home_recommend_banner);
        scrollView = view.findViewById(R.id.scrollView);
        bannerContents = new ArrayList<>();
        bannerAdapter = new RecommendBannerPagerAdapter(bannerView, bannerContents);
        bannerView.setAdapter(bannerAdapter);
        // Turns pull-to-refresh off while the banner is being dragged, so a horizontal swipe with
        // some vertical travel does not start a refresh. It turns refresh back on at UP or CANCEL.
        // Returning false lets the banner still handle the touch.
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        refreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        refreshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes bannerContents, the same list the adapter renders.
                openPlay(bannerContents.get(position));
            }
        });

        //各子模块
        initFragments();

        //加载栏目数据
        loadColumnData(true);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also dismisses the loading dialog, in case the fragment is destroyed while the first
        // load is still running.
        pauseBanner();
        UiUtil.dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Umeng page end here pairs with the page start in onResume, keyed by the simple class
        // name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        pauseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        resumeBanner();
    }

    /**
     * 返回顶部
     */
    @Subscribe
    public void scrollToUp(ScrollUpEvent message) {
        // Keeps the horizontal offset and scrolls to the top. It is delivered only while
        // registered, that is, between dispatchLazyLoad and onHidden.
        scrollView.smoothScrollTo(scrollView.getScrollX(), 0);
    }
}

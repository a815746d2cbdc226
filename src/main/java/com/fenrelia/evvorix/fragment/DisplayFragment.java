/*
 * A tabbed screen of content columns that loads its data lazily the first time it becomes visible.
 * The fragment first makes sure a root column id is known, fetching the root column if
 * RootColumnId.findId is -1. It then requests that column's contents and turns each child column
 * into a HotFragment page with a tab title. Failures and empty results show a no-network layout,
 * and tapping that layout runs the whole load again. The title bar and tab strip can be hidden,
 * which also stops swiping between pages.
 */
package com.fenrelia.evvorix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.HotFragmentPagerAdapter;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;

public class DisplayFragment extends RxArgFragment {

    @BindView(com.fenrelia.evvorix.R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mNoNetRemindRl;
    /**栏目标题（DisplayFragment）*/
    @BindView(R.id.display_title)
    View mDisplayTitle;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.add_fav_hint_tv)
    TextView errorHintText;
    /**
     * Stays null until the first child-column load starts. lazyLoad uses it as the "already
     * loaded" flag.
     */
    private List<String> channelTitles;
    private HotFragmentPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    /**
     * Not read by the code shown.
     */
    private final String TAG = "DisplayFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_display, container, false);
        // Kept so that onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, root);

        // Swiping starts enabled. hideTitleBar turns it off and showTitleBar turns it back on.
        mViewPager.setScrollable(true);
        initNoNetView();
        return root;
    }

    /**
     * 初始化无网络视图
     */
    private void initNoNetView() {
        errorHintText.setText(getResources().getText(R.string.user_no_net_hint_2));
        // The no-network layout doubles as a retry button that reruns the full column load.
        mNoNetRemindRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadColumns();
            }
        });
    }

    private void loadColumns() {
        // -1 means no root column id is known yet, so the root column is fetched first. Any other
        // value skips straight to loading the child columns.
        if (-1 == RootColumnId.findId) {
            // bindToLifecycle ends the request with the fragment's lifecycle, so callbacks do not
            // reach a torn-down view.
            ApiClient.instance.getApi().getRootColumn().compose(this.<ChildColumn>bindToLifecycle())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            UiUtil.showLoading(context);
                        }
                    })
                    .subscribe(new Observer<ChildColumn>() {
                        @Override
                        public void onCompleted() {
                            // onNext ignores the item. Child loading starts only after the root
                            // request completes, and it reads RootColumnId.findId.
                            loadChildColumns();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mNoNetRemindRl.setVisibility(View.VISIBLE);
                            UiUtil.dismissLoading();
                        }

                        @Override
                        public void onNext(ChildColumn childColumn) {
                        }
                    });
        } else {
            loadChildColumns();
        }
    }

    private void loadChildColumns() {
        UiUtil.showLoading(getContext());
        // The lists are rebuilt on every load, so a retry does not append pages to an earlier
        // result. channelTitles becomes non-null here even if this request fails. After that, only
        // the retry click reloads the data, not lazyLoad.
        final List fragments = new ArrayList<>();
        channelTitles = new ArrayList<>();
        ApiClient.instance.getApi().getColumnContents(RootColumnId.findId)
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
                        // With no child columns the pager is left untouched and the no-network
                        // layout is shown instead.
                        if (fragments.size() > 0) {
                            pagerAdapter = new HotFragmentPagerAdapter(getChildFragmentManager(), fragments, channelTitles);
                            // The limit equals the page count, so every page stays alive. For
                            // example, with 5 columns all 5 HotFragments are kept rather than only
                            // the neighbours.
                            mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
                            mViewPager.setAdapter(pagerAdapter);
                            mTabLayout.setViewPager(mViewPager);
                            mNoNetRemindRl.setVisibility(View.GONE);
                        } else {
                            mNoNetRemindRl.setVisibility(View.VISIBLE);
                        }
                        UiUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mNoNetRemindRl.setVisibility(View.VISIBLE);
                        UiUtil.dismissLoading();
                    }

                    @Override
                    public void onNext(ChildColumn childColumn) {
                        // Titles and fragments are appended together, so index i of channelTitles
                        // labels the fragment at index i.
                        channelTitles.add(childColumn.getName());
                        HotFragment hotFragment = new HotFragment();
                        hotFragment.setTrySee(childColumn.getTrySee());
                        hotFragment.setId(childColumn.getId());
                        fragments.add(hotFragment);
                    }
                });
    }

    /**
     * Null checks on the title and tab views let this run before binding.
     */
    public void showTitleBar() {
        if (mDisplayTitle != null) mDisplayTitle.setVisibility(View.VISIBLE);
        if (mTabLayout != null) mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setScrollable(true);
    }

    public void hideTitleBar() {
        if (mDisplayTitle != null) mDisplayTitle.setVisibility(View.GONE);
        if (mTabLayout != null) mTabLayout.setVisibility(View.GONE);
        mViewPager.setScrollable(false);
    }

    /**
     * Passes the hide on to the visible page only. Other pages are not notified.
     */
    @Override
    protected void onHidden() {
        super.onHidden();
        if (pagerAdapter != null) {
            HotFragment hotFragment = pagerAdapter.getHotFragment(mViewPager.getCurrentItem());
            if (hotFragment != null) {
                hotFragment.onParentHidden();
            }
        }
        UiUtil.dismissLoading();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set, so a fragment that is visible before its view exists does not
        // load. The null check limits loading to the first time.
        if (viewCreated && visibleToUser) {
            if (channelTitles == null) {
                loadColumns();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the bound views before the superclass teardown. unbinder is null if no view was
        // ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

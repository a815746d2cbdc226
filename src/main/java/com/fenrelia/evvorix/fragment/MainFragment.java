/*
 * Inflates the tab layout and asks ColumnListPresenter for the columns. When the presenter reports
 * completion, its fragments and titles are bound to the ViewPager and the tab strip. On each page
 * change, and for the page shown right after binding, that page's "id" argument is stored in the
 * static currentPage, which other code can read without a reference to this fragment. The search
 * entry opens SearchActivity.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.SearchActivity;
import com.fenrelia.evvorix.adapter.FragmentListAdapter;
import com.fenrelia.evvorix.base.contract.column.ColumnContract;
import com.fenrelia.evvorix.base.presenter.column.ColumnListPresenter;
import com.fenrelia.evvorix.base.scheduler.SchedulerProviders;
import com.fenrelia.evvorix.util.UiUtil;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * The video-on-demand home: one tab per child column of the main column, as ColumnListPresenter
 * builds them, and the search entry. currentPage is the id of the column shown.
 */
public class MainFragment extends RxArgFragment implements ColumnContract.ColumnView {
    /**
     * Stays -1 until a page has been shown; being static, it keeps the last column id after this
     * fragment is gone.
     */
    public static int currentPage = -1;

    public ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private ColumnListPresenter presenter;

    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        mViewPager = root.findViewById(R.id.main_view_pager);
        mTabLayout = root.findViewById(R.id.main_tabs);
        root.findViewById(R.id.search_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The presenter field is assigned only in setPresenter, so loadColumns on the next line
        // needs that callback to have run during this construction.
        new ColumnListPresenter(this, SchedulerProviders.provide());
        presenter.loadColumns();
        return root;
    }

    private void showPage(int position) {
        // Position indexes the presenter's fragment list, the same list the adapter pages through;
        // each page must carry an arguments Bundle, e.g. a page with id 12 sets currentPage to 12.
        Fragment page = presenter.getFragments().get(position);
        currentPage = page.getArguments().getInt("id");
    }

    @Override
    public void setPresenter(ColumnContract.ColumnPresenter presenter) {
        this.presenter = (ColumnListPresenter) presenter;
    }

    @Override
    public void showLoading() {
        UiUtil.showLoading(getContext());
    }

    @Override
    public void showError() {
        // Only the loading indicator goes; the pager keeps whatever adapter it had.
        UiUtil.dismissLoading();
    }

    @Override
    public void showComplete() {
        UiUtil.dismissLoading();
        mViewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), presenter.getFragments(),
                presenter.getTitles()));
        mTabLayout.setViewPager(mViewPager);
        if (!presenter.getFragments().isEmpty()) {
            // Sets currentPage for the page shown at binding, which the page-change listener is
            // not relied on to report; skipped when there is no page to read.
            showPage(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void showItem(int id) {
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}

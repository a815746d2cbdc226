/*
 * Shows one recommendation row: a header with icon and title, an optional "more" link and divider,
 * and a three-column grid of at most six shelf assets. RecommendFragment creates it with an
 * arguments Bundle (icon, title, more, last, page, type) and attaches it. When column data
 * arrives, bindColumn calls setTitle, setPageIndex and loadPage. These touch views, so they rely
 * on onCreateView having run first. Tapping an asset opens PlayActivity. "More" switches the outer
 * MainFragment pager. For type "topic", tapping the title opens SubjectActivity with the column
 * passed to setColumn.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.activity.SubjectActivity;
import com.fenrelia.evvorix.adapter.ProgramAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;

import java.util.List;

import rx.Subscriber;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;

/**
 * 推荐列表页
 */
public class RecommendColumnFragment extends RecommendItemFragment {

    private LinearLayout layoutMain;  //整体布局
    private RecyclerView recycler;
    private GridLayoutManagerWrapper layoutManager;
    private ProgramAdapter adapter;
    private ImageView icon;
    private TextView titleView;
    private LinearLayout moreLayout;
    private View divider;

    /**
     * Passed to PlayActivity as "enterType"; it stays 0 unless the parent calls setEnterType,
     * which it does with 3 for the topic row.
     */
    private int enterType = 0;

    /**
     * Target tab for the "more" link, where -1 means no target. onCreateView first sets it from
     * the "page" argument, and setPageIndex may later replace it with the column remark.
     */
    private int page = -1;
    private String type;

    /**
     * Set only through setColumn, which the parent calls for the sequence-3 topic row; the title
     * click does nothing while this is null.
     */
    private ChildColumn column;

    /**
     * columnId and trySee come from the inherited fields id and trySee, so every asset opened from
     * this row carries the same column id.
     */
    private void openAsset(ShelveAsset shelveAsset) {
        Intent intent = new Intent(getActivity(), PlayActivity.class);
		intent.putExtra("enterType", enterType);
        intent.putExtra("type", shelveAsset.getType());
        intent.putExtra("contentId", shelveAsset.getContentId());
        intent.putExtra("columnId", id);
        intent.putExtra("programType", shelveAsset.getProgramType());
        intent.putExtra("trySee", trySee);
        startActivity(intent);
    }

    /**
     * 切换到所在的标签页
     */
    private void switchToTab() {
        //切换tab
        MainFragment mainFragment = (MainFragment) ((RecommendFragment) getParentFragment()).getParentFragment();
        // Selects pager item page minus one, so the tv row's page 3 selects item 2. The casts
        // require this fragment to sit inside RecommendFragment, which in turn sits inside
        // MainFragment; any other nesting throws ClassCastException.
        if (-1 != page) {
            mainFragment.mViewPager.setCurrentItem(page - 1);
        }
    }

    @Override
    public void loadPage(int column) {
        // Requests offset 0 with a count of 6 for the given column id; the reply is trimmed again
        // below in case the server returns more.
        ApiClient.instance.getService().getShelveData(column, 0, 6)
                .compose(this.<ShelveDataBean>bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the row keeps whatever it showed before and
                        // its frame stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShelveDataBean shelveDataBean) {
                        // Reveals this row's container in the parent before the list is checked,
                        // so the frame becomes visible even when the list is empty.
                        showInParent();
                        List<ShelveAsset> data = shelveDataBean.getData().getAssetList();
                        // Caps the row at six items; for example, a reply of 10 assets keeps
                        // indexes 0 to 5.
                        if (data.size() > 6) {
                            data = data.subList(0, 6);
                        }
                        // Clears and then refills the adapter's own list, so a pull-to-refresh
                        // replaces the items instead of appending to them.
                        adapter.getData().clear();
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() != 0) {
                            icon.setVisibility(View.VISIBLE);
                            titleView.setVisibility(View.VISIBLE);
                            if (getArguments().getBoolean("more", false)) {
                                moreLayout.setVisibility(View.VISIBLE);
                            }

                            // Column rows hide item descriptions, while the hot row turns them on.
                            adapter.setShowDescription(false);

                            // Only the row created with last=true (documentary) keeps its divider
                            // unset.
                            if (!getArguments().getBoolean("last", false)) {
                                divider.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    public void setColumn(ChildColumn column) {
        this.column = column;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    @Override
    public void setPageIndex(String index) {
        if (!TextUtils.isEmpty(index)) {
            // Integer.valueOf parses the column remark; a non-numeric remark throws
            // NumberFormatException to the caller. An empty or null remark keeps the current page.
            page = Integer.valueOf(index);
        }
    }

    @Override
    protected void lazyLoad() {  //重写lazyLoad为空实现
        if (viewCreated && !visibleToUser) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_recommend_item, container, false);
        layoutMain = view.findViewById(R.id.layout_main);
        icon = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.text_title);
        moreLayout = view.findViewById(R.id.layout_more);
        divider = view.findViewById(R.id.line);
        recycler = view.findViewById(R.id.recycler);
        // The grid has three columns, and the decoration below uses the same span count of 3 with
        // 12dp spacing.
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(layoutManager);
        adapter = new ProgramAdapter(getContext());
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new HomeItemDecoration(DensityUtil.dip2px(getContext(), 12.0F), 3));
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped position to the adapter's ShelveAsset, which is the same list
                // filled by loadPage.
                openAsset((ShelveAsset) adapter.getItem(position));
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToTab();
            }
        });

        Bundle arguments = getArguments();
        int iconResId = arguments.getInt("icon");
        String titleText = arguments.getString("title");
        // Bundle.getInt returns 0 when "page" is absent; RecommendFragment always supplies it.
        page = arguments.getInt("page");
        type = arguments.getString("type");
        icon.setImageResource(iconResId);
        titleView.setText(titleText);

        // Only the topic row makes its title clickable. type comes from the "type" argument, which
        // the parent sets for every row.
        if (type.equals("topic")) {
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (column != null) {
                        Intent intent = new Intent(getContext(), SubjectActivity.class);
                        intent.putExtra("data", column);
                        startActivity(intent);
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; no subscription is disposed here.
        super.onDestroy();
    }

}

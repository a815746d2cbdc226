/*
 * Shows a ranking row of up to three assets in a three-column grid, filled from one getShelveData
 * response, with links to the full ranking and to another main tab. onCreateView builds the views
 * and reads the icon, title, page and type from the arguments, and loadPage fills the grid
 * afterwards. Every grid tap opens PlayActivity, whatever the program type. The more link switches
 * the main ViewPager to the page from the arguments, and the search area opens RankActivity.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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
import com.fenrelia.evvorix.activity.RankActivity;
import com.fenrelia.evvorix.adapter.RankAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;

import java.util.List;

import rx.Subscriber;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;

public class RecommendRankFragment extends RecommendItemFragment {
    private LinearLayout mainLayout;
    private LinearLayout moreLayout;
    private ImageView iconView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private RankAdapter adapter;
    private GridLayoutManagerWrapper layoutManager;

    /**
     * -1 means no tab switch. After onCreateView reads the page argument, a missing entry becomes
     * 0.
     */
    private int pageIndex = -1;

    private String contentType;

    private View lineView;

    private LinearLayout searchLayout;

    /**
     * Always opens PlayActivity, carrying the fragment's id as the column, its trySee value, and
     * the asset's type, content id and program type.
     */
    private void openPlay(ShelveAsset asset) {
        Intent intent = new Intent(getActivity(), PlayActivity.class);
        intent.putExtra("type", asset.getType());
        intent.putExtra("contentId", asset.getContentId());
        intent.putExtra("columnId", id);
        intent.putExtra("trySee", trySee);
        intent.putExtra("programType", asset.getProgramType());
        intent.putExtra("enterType", 0);

        startActivity(intent);
    }

    /**
     * The parent must be a RecommendFragment whose parent is a MainFragment, or the casts throw.
     */
    private void returnToTab() {
        MainFragment parentFragment = (MainFragment) ((RecommendFragment) getParentFragment()).getParentFragment();
        if (-1 != pageIndex) {
            parentFragment.mViewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void loadPage(int page) {
        // Bound to the fragment lifecycle, so late responses do not reach views that are gone;
        // failures are only printed.
        ApiClient.Companion.getInstance().getShelveData(page, 0, 6)
                .compose(this.<ShelveDataBean>bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(ShelveDataBean shelveDataBean) {
                        bindShelveData(shelveDataBean);
                    }

                    // Keeps the first three assets, one full row of the three-column grid; six
                    // returned assets show as assets 0, 1 and 2.
                    public void bindShelveData(ShelveDataBean shelveDataBean) {
                        showInParent();

                        List<ShelveAsset> assets = shelveDataBean.getData().getAssetList();

                        if (assets.size() > 3) {
                            assets = assets.subList(0, 3);
                        }

                        // The adapter list is emptied and refilled in place, so repeated loads do
                        // not append.
                        adapter.getData().clear();
                        adapter.getData().addAll(assets);
                        adapter.notifyDataSetChanged();

                        // Header parts appear only when there is data. The more link also needs
                        // the more argument to be true, and the divider appears unless the last
                        // argument is true.
                        if (adapter.getData().size() != 0) {
                            iconView.setVisibility(View.VISIBLE);
                            titleView.setVisibility(View.VISIBLE);
                            if (getArguments().getBoolean("more", false)) {
                                moreLayout.setVisibility(View.VISIBLE);
                            }
                            adapter.setShowDescription(false);
                            if (!getArguments().getBoolean("last", false)) {
                                lineView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setPageIndex(String pageIndex) {
    }

    @Override
    protected void lazyLoad() {
        if (!viewCreated || visibleToUser) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_recommend_rank_item, container, false);
        iconView = view.findViewById(R.id.img_icon);
        searchLayout = view.findViewById(R.id.all_to_search);
        mainLayout = view.findViewById(R.id.layout_main);
        titleView = view.findViewById(R.id.text_title);
        moreLayout = view.findViewById(R.id.layout_more);
        lineView = view.findViewById(R.id.line);
        recyclerView = view.findViewById(R.id.recycler);
        // Three columns, matching the three-item cap in bindShelveData.
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Item spacing of 12 dp, converted to pixels.
        recyclerView.addItemDecoration(new HomeItemDecoration(DensityUtil.dp2px(getContext(), 12.0F), 3));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field, which the listener's adapter parameter
                // shadows.
                openPlay(RecommendRankFragment.this.adapter.getItem(position));
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToTab();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RankActivity.class);
                startActivity(intent);
            }
        });

        // The page argument sets where the more link goes. Icon and title are applied now, and
        // their visibility is set in bindShelveData.
        Bundle args = getArguments();
        int icon = args.getInt("icon");
        String title = args.getString("title");
        pageIndex = args.getInt("page");
        contentType = args.getString("type");

        iconView.setImageResource(icon);
        titleView.setText(title);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows one recommended shelf row, made of a header banner for one asset and a two-column grid of
 * up to four assets, all filled from a single getShelveData response. onCreateView builds the
 * views and reads the icon, title, page and type from the arguments. loadPage then fetches and
 * binds the data, so it needs the view to exist. Taps on a grid item or on the banner both go
 * through openAsset, which picks the player screen by program type. The more link switches the
 * main ViewPager to the page given in the arguments.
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
import com.fenrelia.evvorix.activity.HotPlayActivity;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.adapter.ProgramHotAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.AssetUpdateText;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelvePoster;

public class RecommendNewestFragment extends RecommendItemFragment {
    private LinearLayout mainLayout;
    private LinearLayout moreLayout;
    private ImageView iconView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ProgramHotAdapter adapter;
    private GridLayoutManagerWrapper layoutManager;

    //背景
    private ImageView coverView;
    private CustomTypefaceTextView updateText;
    private CustomTypefaceTextView headTitleText;
    private AutoRelativeLayout container;

    /**
     * ViewPager page for the more link; -1 means no jump. Once onCreateView runs, getInt gives 0
     * if the page argument is missing.
     */
    private int pageIndex = -1;
    /**
     * Asset shown in the banner. It stays null until the first response, so banner clicks before
     * then are ignored.
     */
    private ShelveAsset latestAsset;
    private View lineView;

    private String contentType;

    /**
     * Walks two levels up. The parent must be a RecommendFragment whose own parent is a
     * MainFragment, or the casts fail.
     */
    private void returnToTab() {
        MainFragment parentFragment = (MainFragment) ((RecommendFragment) getParentFragment()).getParentFragment();
        //跳转到最新列表
        if (-1 != pageIndex) {
            parentFragment.mViewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * News programs open HotPlayActivity, and every other program type, null included, opens
     * PlayActivity. Both carry the fragment's id as the column and its trySee value.
     */
    private void openAsset(ShelveAsset asset) {
        if ("news".equals(asset.getProgramType())) {
            Intent intent = new Intent(getActivity(), HotPlayActivity.class);
            intent.putExtra("type", asset.getType());
            intent.putExtra("programType", asset.getProgramType());
            intent.putExtra("columnId", id);
            intent.putExtra("trySee", trySee);
            intent.putExtra("contentId", asset.getContentId());
            intent.putExtra("enterType", 0);

            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), PlayActivity.class);
            intent.putExtra("type", asset.getType());
            intent.putExtra("contentId", asset.getContentId());
            intent.putExtra("columnId", id);
            intent.putExtra("trySee", trySee);
            intent.putExtra("programType", asset.getProgramType());
            intent.putExtra("enterType", 0);

            startActivity(intent);
        }
    }

    @Override
    public void loadPage(int page) {
        // The subscription is bound to the fragment lifecycle, so a response arriving after the
        // fragment ends does not reach these views; errors are only printed.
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

                    // Binds one response: the banner takes the last asset and the grid takes the
                    // first four. With six assets, asset 5 fills the banner, assets 0 to 3 fill
                    // the grid, and asset 4 is not shown. With three assets, the last one appears
                    // in both places.
                    public void bindShelveData(ShelveDataBean shelveDataBean) {
                        showInParent();

                        List<ShelveAsset> assets = shelveDataBean.getData().getAssetList();

                        latestAsset = assets.get(assets.size() - 1);

                        showAsset(latestAsset);

                        // The cap of four fills two rows of the two-column grid.
                        if (assets.size() > 4) {
                            assets = assets.subList(0, 4);
                        }

                        // The adapter's list is cleared and refilled in place, so a reload
                        // replaces the old items instead of appending to them.
                        adapter.getData().clear();
                        adapter.getData().addAll(assets);
                        adapter.notifyDataSetChanged();

                        // The header icon, title, more link and divider are made visible only when
                        // the grid has items. The more link also needs the more argument, and the
                        // divider is skipped for the row flagged last.
                        if (adapter.getData().size() != 0) {
                            iconView.setVisibility(View.VISIBLE);
                            titleView.setVisibility(View.VISIBLE);
                            if (getArguments().getBoolean("more", false)) {
                                moreLayout.setVisibility(View.VISIBLE);
                            }
                            adapter.setShowDescription(true);
                            if (!getArguments().getBoolean("last", false)) {
                                lineView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the banner. The view point becomes the headline, and the poster of type poster is
     * loaded into the cover with the default banner as placeholder. If the lookup fails, the cover
     * is set to the default banner.
     */
    public void showAsset(ShelveAsset asset) {
        container.setVisibility(View.VISIBLE);

        headTitleText.setText(asset.getViewPoint());

        PosterObservables.findPosterByType(asset.getPosterList(), "poster")
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public void call(ShelvePoster poster) {
                        ImageLoader.loadImage(getContext(), poster.getFileUrl(), coverView, R.drawable.bg_banner_default);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        coverView.setImageResource(R.drawable.bg_banner_default);
                    }
                });

        AssetUpdateText.setUpdateText(getContext(), asset, updateText);
    }

    @Override
    public void setPageIndex(String pageIndex) {
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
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
        View view = inflater.inflate(R.layout.fragment_recommend_newest_item, container, false);
        mainLayout = view.findViewById(R.id.layout_main);
        iconView = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.text_title);
        moreLayout = view.findViewById(R.id.layout_more);
        lineView = view.findViewById(R.id.line);
        recyclerView = view.findViewById(R.id.recycler);
        // Two columns, matching the four-item cap in bindShelveData.
        layoutManager = new GridLayoutManagerWrapper(getContext(), 2);


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProgramHotAdapter(getContext());
        recyclerView.setAdapter(adapter);

        coverView = view.findViewById(R.id.img_cover);
        updateText = view.findViewById(R.id.text_update);
        headTitleText = view.findViewById(R.id.text_head_title);
        this.container = view.findViewById(R.id.container);

        // Item spacing of 12 dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new HomeItemDecoration(DensityUtil.dp2px(getContext(), 12.0F), 3));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field, which the listener's own adapter
                // parameter shadows.
                ShelveAsset asset = RecommendNewestFragment.this.adapter.getData().get(position);
                if (asset != null) {
                    openAsset(asset);
                }
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToTab();
            }
        });

        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( latestAsset != null) {
                    openAsset(latestAsset);
                }
            }
        });

        // Arguments are read after the listeners are attached. Icon and title are applied now,
        // while their visibility is decided in bindShelveData.
        Bundle args = getArguments();
        int icon = args.getInt("icon");
        String title = args.getString("title");
        pageIndex = args.getInt("page");
        contentType = args.getString("type");
        iconView.setImageResource(icon);
        titleView.setText(title);
        return view;
    }
}

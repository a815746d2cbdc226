/*
 * Shows a three-column list of news assets recommended as similar to the contentId in the
 * arguments, and opens PlayActivity for a tapped item. initData reads type and contentId and
 * starts the request. initView inflates and binds the views, sets up the grid layout and spacing,
 * and changes the title when fromHot is set. initListener attaches the item click handler. Each
 * successful response replaces the adapter, and the click handler reads the tapped asset from the
 * adapter it is given.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.adapter.ProgramItemAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.SimilarRecommendBean;

/**
 * 相似推荐
 */
public class SimilarRecommendFragment extends PlainFragment {
    private String contentId = "";
    @BindView(R.id.recycler_similar)
    RecyclerView mRecyclerSimilar;
    @BindView(R.id.tv_similar_title)
    TextView mTitle;
    private Unbinder unbinder;
    private String type;
    private ProgramItemAdapter adapter;
    /**
     * Read from the "fromHot" argument in initView; only changes the title text.
     */
    private boolean fromHot;
    /**
     * A new adapter is built for each response, and its data is cleared and refreshed before the
     * assets are added, so the list shows only this response's items.
     */
    private void bindAdapter(List<ShelveAsset> assets) {
        adapter = new ProgramItemAdapter(context, trySee);
        mRecyclerSimilar.setAdapter(adapter);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.addData(assets);
    }

    /**
     * Requests only the "news" program type, in contrast to the video list of the hot
     * recommendation screen. The second Action1 receives failures and only prints them, leaving
     * the list empty.
     */
    private void loadSimilar() {
        ApiClient.getInstance().getSimilarRecommend(type, contentId, "news", 12)
                .compose(bindToLifecycle())
                .map(new Func1<SimilarRecommendBean, List<ShelveAsset>>() {
                    @Override
                    public List<ShelveAsset> call(SimilarRecommendBean similarRecommendBean) {
                        return similarRecommendBean.getData().getAssetList();
                    }
                }).subscribe(new Action1<List<ShelveAsset>>() {
            @Override
            public void call(List<ShelveAsset> shelveAssets) {
                bindAdapter(shelveAssets);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });


    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
            contentId = args.getString("contentId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadArguments();
        loadSimilar();
    }

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        fromHot = getArguments().getBoolean("fromHot", false);
        View rootView = inflateLayout(R.layout.fragment_similar_recommend, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Lays the list out as a three-column grid with spacing scaled from 24 through AutoUtils.
        // Nested scrolling is disabled so scrolling is handled by the enclosing scroll container.
        mRecyclerSimilar.setLayoutManager(new GridLayoutManagerWrapper(getContext(), 3));
        mRecyclerSimilar.setNestedScrollingEnabled(false);
        mRecyclerSimilar.addItemDecoration(new HomeItemDecoration(AutoUtils.getPercentHeightSize(24), 3));
        if (fromHot) {
            mTitle.setText(getString(R.string.look_again));
        }
    }

    @Override
    protected void initListener() {
        // The listener receives the adapter that owns the tapped row, whose item is cast to
        // ShelveAsset.
        mRecyclerSimilar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelveAsset item = (ShelveAsset) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), PlayActivity.class);
                intent.putExtra("playInfo", item);
                intent.putExtra("type", item.getType());
                intent.putExtra("programType", item.getProgramType());
                intent.putExtra("enterType", 0);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("trySee", "0");
                // Finishing before starting the new activity lets the new player replace this
                // screen, and the zero transitions remove the switch animation.
                activity.finish();
                startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    public void showMessage(String msg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}

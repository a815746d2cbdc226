/*
 * Shows a grid of assets recommended as similar to the contentId in the arguments, and opens
 * HotPlayActivity for a tapped item. initData reads type and contentId and starts the request.
 * initView inflates and binds the views and switches the title to "look again" when fromHot is
 * set, and initListener attaches the grid click handler. Each response is reduced to its asset
 * list and becomes a new adapter, which onItemClick reads by position.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.HotPlayActivity;
import com.fenrelia.evvorix.adapter.SimilarHotRecommendAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.view.FullyGridView;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.SimilarRecommendBean;

/**
 * 相似热剧推荐
 */
public class SimilarHotRecommendFragment extends PlainFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.similar_gv)
    FullyGridView mSimilarGv;
    @BindView(R.id.tv_similar_title)
    TextView mTitle;
    private String contentId = "";
    private Unbinder unbinder;
    private String type;
    private SimilarHotRecommendAdapter adapter;
    /**
     * Read from the "fromHot" argument in initView; false when absent.
     */
    private boolean fromHot;

    /**
     * Builds a new adapter for every delivered list instead of updating the old one; onItemClick
     * reads assets through this field.
     */
    private void bindAdapter(List<ShelveAsset> assets) {
        adapter = new SimilarHotRecommendAdapter(context, assets);
        mSimilarGv.setAdapter(adapter);
    }

    /**
     * Asks for recommendations across the comma-separated program types, using the fragment's type
     * and contentId. The response is mapped down to its asset list, and the subscription is tied
     * to the fragment lifecycle. Errors are only printed, so the grid stays empty on failure.
     */
    private void loadSimilar() {
        ApiClient.getInstance().getSimilarRecommend(type, contentId, "movie,teleplay,variety,documentary,cartoon", 12).compose(bindToLifecycle())
                .map(new Func1<SimilarRecommendBean, List<ShelveAsset>>() {
                    @Override
                    public List<ShelveAsset> call(SimilarRecommendBean similarRecommendBean) {
                        return similarRecommendBean.getData().getAssetList();
                    }
                }).subscribe(new Subscriber<List<ShelveAsset>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(List<ShelveAsset> shelveAssets) {
                bindAdapter(shelveAssets);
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
        View rootView = inflateLayout(R.layout.fragment_similar_hot_recommend, null);
        unbinder = ButterKnife.bind(this, rootView);

        if (fromHot) {
            mTitle.setText(getString(R.string.look_again));
        }
    }

    @Override
    protected void initListener() {
        mSimilarGv.setOnItemClickListener(this);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShelveAsset item = adapter.getAsset(position);
        Intent intent = new Intent(getActivity(), HotPlayActivity.class);
        intent.putExtra("playInfo", item);
        intent.putExtra("type", item.getType());
        intent.putExtra("enterType", 0);
        intent.putExtra("programType", item.getProgramType());
        intent.putExtra("contentId", item.getContentId());
        intent.putExtra("trySee", "0");
        activity.finish();
        startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}

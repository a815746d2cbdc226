/*
 * Shows the "hot" recommendation row: a header with icon and title, an optional "more" link and
 * divider, and a two-column grid of shelf assets with descriptions shown. RecommendFragment
 * attaches it as its first row and drives it through setTitle, setPageIndex and loadPage. Those
 * calls update views created in onCreateView. loadPage passes every returned asset to showAssets
 * without trimming. Tapping an asset opens HotPlayActivity. "More" sets the outer MainFragment
 * pager to the stored page index directly.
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
import com.fenrelia.evvorix.activity.HotPlayActivity;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.adapter.ProgramHotAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import rx.Subscriber;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;

/**
 * 热播
 */
public class RecommendHotItemFragment extends RecommendItemFragment {

    private LinearLayout mainLayout;
    private RecyclerView recycler;
    private GridLayoutManagerWrapper layoutManager;
    private ProgramHotAdapter adapter;
    private ImageView icon;
    private TextView title;
    private LinearLayout moreLayout;
    private View divider;

    /**
     * Tab index for "more". onCreateView loads it from the arguments (-1 for this row), and a
     * non-empty column remark then replaces it.
     */
    private int page = -1;
    private String type;

    /**
     * Reveals the parent frame even for an empty list. The header, "more" and divider are made
     * visible only when at least one asset is present.
     */
    private void showAssets(List<ShelveAsset> data) {
        showInParent();
        adapter.getData().clear();
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() != 0) {
            icon.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            if (getArguments().getBoolean("more", false)) {
                moreLayout.setVisibility(View.VISIBLE);
            }

            // Unlike the column rows, hot items show their descriptions.
            adapter.setShowDescription(true);

            if (!getArguments().getBoolean("last", false)) {
                divider.setVisibility(View.VISIBLE);
            }

        }
    }

    private void openAsset(ShelveAsset shelveAsset) {
        // Hot assets open HotPlayActivity, always with enterType 0 and the inherited column id.
        Intent intent = new Intent(getActivity(), HotPlayActivity.class);
        intent.putExtra("type", shelveAsset.getType());
        intent.putExtra("programType", shelveAsset.getProgramType());
        intent.putExtra("columnId", id);
        intent.putExtra("contentId", shelveAsset.getContentId());
        intent.putExtra("trySee", trySee);
        intent.putExtra("enterType", 0);
        startActivity(intent);
    }

    /** Switches the outer MainFragment pager to the hot column's tab, as RecommendNewestFragment.returnToTab does. */
    private void openMainActivity() {
        MainActivity mainActivity = (MainActivity) getParentFragment().getActivity();
        MainFragment parentFragment = (MainFragment) ((RecommendFragment) getParentFragment()).getParentFragment();
        // Uses page as the pager index with no offset; for example, a remark of "1" selects item
        // 1. A value of -1 leaves the pager unchanged.
        if (-1 != page) {
            parentFragment.mViewPager.setCurrentItem(page);
        }
    }

    @Override
    public void loadPage(int column) {
        // Asks for offset 0 with a count of 6; unlike RecommendColumnFragment, the reply is shown
        // without a size cap.
        ApiClient.instance.getService().getShelveData(column, 0, 6)
                .compose(this.<ShelveDataBean>bindToLifecycle())
                .subscribe(new Subscriber<ShelveDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the row and its frame keep their previous state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShelveDataBean shelveDataBean) {
                        List<ShelveAsset> data = shelveDataBean.getData().getAssetList();
                        showAssets(data);
                    }
                });
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    /** The hot column's remark, when set, is the tab its "more" link opens. */
    @Override
    public void setPageIndex(String index) {
        if (!TextUtils.isEmpty(index)) {
            // Integer.valueOf throws NumberFormatException to the caller for a non-numeric remark.
            page = Integer.valueOf(index);
        }
    }

    @Override
    protected void lazyLoad() {  //重写lazyLoad为空实现
        // Both branches are empty, so base lazy loading fetches nothing; data comes only from
        // loadPage.
        if (viewCreated && !visibleToUser) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_item, container, false);
        mainLayout = view.findViewById(R.id.layout_main);
        icon = view.findViewById(R.id.img_icon);
        title = view.findViewById(R.id.text_title);
        moreLayout = view.findViewById(R.id.layout_more);
        divider = view.findViewById(R.id.line);
        recycler = view.findViewById(R.id.recycler);
        // Two columns, with the decoration using the same span count and a spacing of AutoUtils
        // percent-height size 30.
        layoutManager = new GridLayoutManagerWrapper(getContext(), 2);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(layoutManager);
        adapter = new ProgramHotAdapter(getContext());
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new HomeItemDecoration(AutoUtils.getPercentHeightSize(30), 2));
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped position to the ShelveAsset that showAssets placed in the
                // adapter.
                openAsset((ShelveAsset) adapter.getItem(position));
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });

        Bundle arguments = getArguments();
        int iconResId = arguments.getInt("icon");
        String titleText = arguments.getString("title");
        // getInt returns 0 if "page" is missing; the parent passes -1 for this row.
        page = arguments.getInt("page");
        type = arguments.getString("type");
        icon.setImageResource(iconResId);
        title.setText(titleText);
        return view;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }

}

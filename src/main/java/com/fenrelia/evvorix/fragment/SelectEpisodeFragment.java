/*
 * Shows one page of a program's episodes in a grid and reports a chosen episode to the download
 * dispatcher. onAttach copies the page index, asset data, content type and trySee value from the
 * arguments. initView inflates the grid, and initData builds the adapter from those values, so the
 * grid must exist before initData runs. Clicks and updateSelection both mark the selection through
 * the adapter together with this page's index.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SelectEpisodeGridViewAdapter;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.FullyGridView;

import java.util.List;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemAssetSimpleProgram;

public class SelectEpisodeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private List<ItemAssetSimpleProgram> programList;
    private SelectEpisodeGridViewAdapter adapter;
    private FullyGridView episodeGrid;
    private int pageIndex = 0;
    private ItemAssetData assetData;
    private String contentType;
    private String trySeeArg;


    /**
     * 更新剧集选择界面的选中项
     */
    public void updateSelection(int selection, int pageIndex) {
        // Calls made before the adapter exists are ignored.
        if (adapter != null) {
            adapter.setSelection(selection, pageIndex);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter();

    }

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        inflateLayout(R.layout.fragment_select_episode, container);
        episodeGrid = rootView.findViewById(R.id.fragment_select_episode_gv);
    }

    @Override
    protected void initListener() {
        episodeGrid.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        if (!viewCreated || visibleToUser)
            return;

    }


    //初始化 剧集选择适配器
    protected void initAdapter() {
        // Without asset data or its episode list, no adapter is set and the grid stays empty; only
        // a log line is written.
        if (assetData != null && programList != null) {
            adapter = new SelectEpisodeGridViewAdapter(hostContext, programList, pageIndex, contentType, trySeeArg);
            episodeGrid.setAdapter(adapter);

        } else {
            Logger.log(tag, "vodInfo == null || vodInfo.getStreaming() == null");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        pageIndex = bundle.getInt("pageIndex");
        assetData = (ItemAssetData) bundle.getSerializable("playInfo");
        // The playInfo argument must be present, because its episode list is read here.
        programList = assetData.getSimpleProgramList();
        contentType = bundle.getString("type");
        trySeeArg = bundle.getString("trySee");
    }

    /**
     * 标记被选中的条目并通知更新
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes this page's episode list, not the whole series.
        String contentId = programList.get(position).getContentId();
        // The selection is marked locally first. The dispatcher then gets the series-wide index:
        // page 2, position 4 gives 2 * 15 + 4 = 34.
        adapter.setSelection(position, pageIndex);
        // 每页 15 集，换算成总序号
        DownloadDispatcher.getInstance().notifyTaskUpdate(pageIndex * 15 + position, contentId, 0);

    }


}

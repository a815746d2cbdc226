/*
 * Shows a horizontal strip of episodes for one asset passed in the arguments, with a line of
 * updated and total episode counts and a button that opens the full episode picker. The view is
 * built in initView: views are found, arguments are read, and then the list is set up. Taps on an
 * episode highlight it and are reported to the shared DownloadDispatcher. The fragment is also
 * registered as a dispatcher listener, so index changes the dispatcher reports move the highlight.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.SelectEpisodeActivity;
import com.fenrelia.evvorix.adapter.SelectEpisodeAdapter;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.LinerItemDecoration;

import java.util.List;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemAssetSimpleProgram;

public class EpisodeFragment extends PlainFragment implements View.OnClickListener, SelectEpisodeAdapter.OnEpisodeClickListener, DownloadDispatcher.IndexListener {

    private TextView countText;
    private LinearLayout moreButton;
    private RecyclerView recyclerView;
    private LinearLayout rootLayout;
    private ItemAssetData assetData;
    private List<ItemAssetSimpleProgram> programList;
    private String programType;
    private String trySeeArg;
    private SelectEpisodeAdapter adapter;


    /**
     * 设置选集区域是否显示
     *
     * @param visibility
     */
    private void setRootVisibility(int visibility) {
        rootLayout.setVisibility(visibility);
    }


    /**
     * Reads the asset under playInfo plus the type and trySee strings; with no arguments all
     * fields stay null and setupRecycler leaves the area untouched.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            assetData = (ItemAssetData) args.getSerializable("playInfo");
            programList = assetData.getSimpleProgramList();
            programType = args.getString("type");
            trySeeArg = args.getString("trySee");
        }
    }

    /**
     * 初始化view
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(hostContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new LinerItemDecoration(0, 16, false));
        // With no asset, visibility stays as the layout sets it; an asset without a program list
        // hides the whole area, and in both cases adapter stays null.
        if (assetData == null || programList == null) {
            if (assetData != null) {
                setRootVisibility(View.GONE);
            }
            return;
        }
        setRootVisibility(View.VISIBLE);
        updateEpisodeCountText();
        adapter = new SelectEpisodeAdapter(hostContext, programList, programType, trySeeArg);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化完结集数
     */
    private void updateEpisodeCountText() {
        // When the update count is 0 it falls back to the last episode's series number: with 12
        // episodes ending at number 12 and 20 in total, the text reads as 12 of 20 updated; equal
        // counts use the finished string with the total alone.
        int updateCount = assetData.getUpdateCount();
        int volumnCount = assetData.getVolumnCount();
        int size = programList.size();
        if (updateCount == 0 && size > 0) {
            updateCount = programList.get(size - 1).getSeriesNumber();
        }
        // Variety and documentary assets use the ev_ strings, all other types the tv_ strings.
        if ("variety".equals(assetData.getProgramType()) || "documentary".equals(assetData.getProgramType())) {
            if (volumnCount == updateCount) {
                countText.setText(String.format(getResources().getString(R.string.ev_update_over), volumnCount));
            } else {
                countText.setText(String.format(getResources().getString(R.string.ev_is_update), updateCount, volumnCount));
            }

        } else {
            if (volumnCount == updateCount) {
                countText.setText(String.format(getResources().getString(R.string.tv_update_over), volumnCount));
            } else {
                countText.setText(String.format(getResources().getString(R.string.tv_is_update), updateCount, volumnCount));
            }
        }

    }

    @Override
    public void onIndexChanged(int newIndex) {
        // adapter is null when setupRecycler returned early, so the change is ignored.
        if (null != adapter) {
            adapter.setSelectedIndex(newIndex);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        inflateLayout(R.layout.fragment_tain_episode, container);
        countText = rootView.findViewById(R.id.episode_tain_jishu);
        moreButton = rootView.findViewById(R.id.play_tain_episode_more);
        recyclerView = rootView.findViewById(R.id.fragemt_tain_episode_rv);
        rootLayout = rootView.findViewById(R.id.episode_tain_rootview);
        // Arguments are read after the views are found and before setupRecycler, which needs both.
        readArguments();
        setupRecycler();
    }


    @Override
    public void onItemClick(View v, int position) {
        // Moves the highlight locally first, then passes the position, the episode's content id
        // and 0 to the dispatcher.
        adapter.setSelectedIndex(position);
        DownloadDispatcher.getInstance().notifyTaskUpdate(position, programList.get(position).getContentId(), 0);
    }

    @Override
    public void setTrySee(String trySee) {

    }

    @Override
    protected void initListener() {
        moreButton.setOnClickListener(this);
        DownloadDispatcher.getInstance().addTaskListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    public void openSelectEpisode() {
        // Does nothing when no asset was passed.
        if (assetData != null) {
            Intent intent = new Intent(hostContext, SelectEpisodeActivity.class);
            intent.putExtra("info", assetData);
            intent.putExtra("type", programType);
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_tain_episode_more:
                openSelectEpisode();
                break;
        }
    }
}

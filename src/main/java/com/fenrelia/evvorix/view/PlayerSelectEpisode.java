/*
 * Episode picker for online programs. setData keeps the program list and vod type and builds a
 * ControllerEpisodeAdapter, shown in the second grid for variety and documentary types and in the
 * main grid for any other type, including null. A tap marks the position selected and reports that
 * position and the program's content id to the DownloadDispatcher singleton. setData is protected,
 * so the list comes from this package or from a subclass.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.ControllerEpisodeAdapter;
import com.fenrelia.evvorix.download.DownloadDispatcher;

import java.util.List;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * @className: PlayerSelectEpisode
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 选集
 */
public class PlayerSelectEpisode extends FrameLayout implements AdapterView.OnItemClickListener {

    private View mContentView;
    private GridView mGridView;
    /**
     * Second grid, used only for the variety and documentary types.
     */
    private GridView mTainGridView;
    private ControllerEpisodeAdapter mAdapter;
    private List<ItemAssetSimpleProgram> datas;
    private String vodType;

    public PlayerSelectEpisode(Context context) {
        this(context, null);
    }

    public PlayerSelectEpisode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSelectEpisode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setListener();
    }

    private void initView() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_player_seleteposide, this, true);
        mGridView = mContentView.findViewById(R.id.controller_pisode_gv);
        mTainGridView = mContentView.findViewById(R.id.controller_tain_gv);
    }

    private void setGridViewAdapter(String vodType) {
        // The adapter is built once before the branch, and news goes to the main grid. Example:
        // "documentary" shows the second grid, while "news" or null shows the main grid.
        mAdapter = new ControllerEpisodeAdapter(getContext(), datas, vodType);

        if (vodType!=null&&(vodType.equals("variety") || vodType.equals("documentary") )) {
            mTainGridView.setVisibility(VISIBLE);
            mTainGridView.setAdapter(mAdapter);
        } else {
            mGridView.setVisibility(VISIBLE);
            mGridView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setSelectedPosition(position);
        // position indexes datas directly, so the adapter must show the same list in the same
        // order.
        String contentId = datas.get(position).getContentId();
        // There is no callback field here; the dispatcher singleton is the only receiver of taps.
        DownloadDispatcher.getInstance().notifyTaskUpdate( position,contentId, 0);
    }


    /**
     * 刷新正在播放的集数
     *
     * @param index
     */
    public void setCurrentPlayIndex(int index) {
        // Ignored until setData has built an adapter.
        if (mAdapter != null)
            mAdapter.setSelectedPosition(index);
    }

    /**
     * 设置选集信息
     *
     * @param datas
     * @param vodType
     */
    protected void setData(List<ItemAssetSimpleProgram> datas, String vodType) {
        this.datas = datas;
        this.vodType = vodType;
        setGridViewAdapter(vodType);
    }

    /**
     * 设置监听
     */
    protected void setListener() {
        // Both grids listen from construction, so whichever one setData shows reports taps.
        mGridView.setOnItemClickListener(this);
        mTainGridView.setOnItemClickListener(this);
    }


}

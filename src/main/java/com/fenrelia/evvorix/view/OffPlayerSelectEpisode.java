/*
 * Episode picker for local files. setData stores the file list and builds one adapter over it,
 * shown in the list for variety, documentary and news types and in the grid for every other type,
 * including null. This class is the click listener for both views, so a tap marks the position
 * selected in the adapter and hands the File and position to the registered callback. setData must
 * run before taps or setCurrentPlayIndex have any effect, and the callback must be set before the
 * first tap.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.OffControllerEpisodeAdapter;

import java.io.File;
import java.util.List;

/**
 * @className: OffPlayerSelectEpisode
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 选集
 */
public class OffPlayerSelectEpisode extends FrameLayout implements AdapterView.OnItemClickListener {

    private ItemClickCallback mItemClickCallback;
    private View mContentView;
    private GridView mGridView;
    /**
     * This is a ListView; it carries the list layout used for the three listed types.
     */
    private ListView mTainGridView;
    private OffControllerEpisodeAdapter mAdapter;
    /**
     * Kept as a field so the adapter built in setGridViewAdapter uses the list passed to setData.
     */
    private List<File> datas;

    public OffPlayerSelectEpisode(Context context) {
        this(context, null);
    }

    public OffPlayerSelectEpisode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OffPlayerSelectEpisode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setListener();
    }

    private void initView() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_player_off_seleteposide, this, true);
        mGridView = mContentView.findViewById(R.id.controller_pisode_gv);
        mTainGridView = mContentView.findViewById(R.id.controller_tain_gv);
    }

    private void setGridViewAdapter(String vodType) {
        // Example: "news" shows the list, while "movie" or null shows the grid; only the chosen
        // view is made visible, and the other keeps whatever visibility it already has.
        if (vodType != null && (vodType.equals("variety")||vodType.equals("documentary")||vodType.equals("news"))) {
            mAdapter = new OffControllerEpisodeAdapter(getContext(), datas, vodType);
            mTainGridView.setVisibility(VISIBLE);
            mTainGridView.setAdapter(mAdapter);
        } else {
            mAdapter = new OffControllerEpisodeAdapter(getContext(), datas, vodType);
            mGridView.setVisibility(VISIBLE);
            mGridView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is updated first, so the highlight has already moved when the callback runs.
        mAdapter.setSelectedPosition(position);
        mItemClickCallback.itemClick(mAdapter.getFile(position), position);
    }

    /**
     * 刷新正在播放的集数
     *
     * @param index
     */
    public void setCurrentPlayIndex(int index) {
        // Before setData there is no adapter, and the call is ignored.
        if (mAdapter != null)
            mAdapter.setSelectedPosition(index);
    }

    /**
     * 设置选集信息
     *
     * @param datas
     * @param vodType
     */
    public void setData(List<File> datas, String vodType) {
        this.datas = datas;
        setGridViewAdapter(vodType);
    }

    /**
     * 设置Item点击回调
     *
     * @param callback
     */
    public void setItemClickCallback(ItemClickCallback callback) {
        this.mItemClickCallback = callback;
    }

    /**
     * 设置监听
     */
    protected void setListener() {
        // Both views are wired at construction, so whichever one setData shows already reports
        // taps.
        mGridView.setOnItemClickListener(this);
        mTainGridView.setOnItemClickListener(this);
    }

    public interface ItemClickCallback {
        void itemClick(File file, int position);
    }
}

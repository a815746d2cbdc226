/*
 * Shows a grid of a program's episodes and passes the one the user taps on to the download
 * dispatcher. On creation it reads the program from the launching intent and picks the grid layout
 * from the program type. It then fills the grid through an adapter that starts with
 * PlayFragment.currentIndex highlighted. A tap marks the episode, reports its position and content
 * id to the DownloadDispatcher singleton, and closes the screen; the back row and the back key
 * just close it.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SelectEpisodeActivityAdapter;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.fragment.PlayFragment;

import java.util.List;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemAssetSimpleProgram;

public class SelectEpisodeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.pisode_back)
    RelativeLayout mPisodeBack;
    @BindView(R.id.pisode_gv)
    GridView mPisodeGv;

    /**
     * Program passed in the intent under "info". Its episode list and type are cached in the next
     * two fields.
     */
    private ItemAssetData assetData;
    private List<ItemAssetSimpleProgram> programList;
    private String programType;
    private SelectEpisodeActivityAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecte_pisode);
        // Listeners are set before data, so the bound back row and grid must already be non-null
        // once setContentView returns.
        bindListeners();
        initData();
    }

    private void bindListeners() {
        mPisodeBack.setOnClickListener(this);
        mPisodeGv.setOnItemClickListener(this);
    }

    private void initData() {
        assetData = (ItemAssetData) getIntent().getSerializableExtra("info");
        programType = assetData.getProgramType();
        programList = assetData.getSimpleProgramList();

        // Variety and documentary programs get 4 columns with 16px spacing. Every other type,
        // including a null type, gets 5 columns with 20px spacing, because the constant-first
        // equals calls are null-safe.
        if ("variety".equals(programType) || "documentary".equals(programType)) {
            // 每行排列列数
            mPisodeGv.setNumColumns(4);
            // 设置列的间距
            mPisodeGv.setHorizontalSpacing(Math.round(getResources().getDimension(R.dimen.px2dp_16px)));
            // 设置行间距
            mPisodeGv.setVerticalSpacing(Math.round(getResources().getDimension(R.dimen.px2dp_16px)));
        } else {
            mPisodeGv.setNumColumns(5);
            mPisodeGv.setHorizontalSpacing(Math.round(getResources().getDimension(R.dimen.px2dp_20px)));
            // 设置行间距
            mPisodeGv.setVerticalSpacing(Math.round(getResources().getDimension(R.dimen.px2dp_20px)));
        }
        // The adapter and onItemClick share programList, so a grid position is also an index into
        // this list.
        adapter = new SelectEpisodeActivityAdapter(context, programList, programType);
        mPisodeGv.setAdapter(adapter);
        // The highlight starts at the episode index held statically by PlayFragment when this
        // screen opens.
        adapter.setSelectedIndex(PlayFragment.currentIndex);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pisode_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
        String contentId = programList.get(position).getContentId();
        // Position, content id and the number 1000 are passed on as they are. finish follows, so
        // the user leaves the screen right after choosing.
        DownloadDispatcher.getInstance().notifyTaskUpdate(position, contentId, 1000);
        this.finish();
    }
}

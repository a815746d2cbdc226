/*
 * Lists the non-empty files of one cached folder, received as the File extra "file", and plays a
 * tapped file in the offline player. onCreate reads the folder, looks up its task to set the
 * title, then builds the list and storage bar. The list and adapter are set up only if the folder
 * exists on disk, so the delete and select-all handlers check adapter for null. Row check events
 * and select-all feed the shared selectedFiles set, and the delete button removes each selected
 * file from the database, the list and the disk; back leaves selection mode before closing the
 * page.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.OfflineCacheDirAdapter;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.util.CacheFileUtil;
import com.fenrelia.evvorix.util.StorageUtils;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.SCCustomTextView;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p> Description: Offline cache page folder interface</p>
 */

public class OffCacheDirActivity extends BaseActivity {
    /**
     * Null when the folder is missing on disk; set only inside initRecyclerView.
     */
    private OfflineCacheDirAdapter adapter;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title)
    SCCustomTextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_select)
    Button mBtnSelect;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.progress_memory)
    ProgressBar mProgressMemory;
    @BindView(R.id.tv_memory)
    TextView mTvMemory;
    @BindView(R.id.rll_memory)
    RelativeLayout mRllMemory;
    @BindView(R.id.cancel)
    TextView mCancel;
    /**
     * Files marked for deletion, filled by row check events and toggleSelectAll and emptied by
     * exitSelectMode and the delete loop.
     */
    private Set<File> selectedFiles = new HashSet<>();

    /**
     * Update the current memory information in the interface
     */
    private void updateMemoryUsage() {
        // Same used-space rule as the list page: 10 GB free of 40 GB is 25 percent available, so
        // progress is 75.
        String available = StorageUtils.getAvailableStorageText();
        String total = StorageUtils.getTotalStorageText();
        mTvMemory.setText(getResources().getString(R.string.storage_space_usage, available, total));
        double availablePercent = (double) StorageUtils.getAvailableStorageBytes() / StorageUtils.getTotalStorageBytes() * 100;
        mProgressMemory.setProgress((int) (100 - availablePercent));
        mProgressMemory.setMax(100);
    }

    /**
     * Created in onCreate before initRecyclerView; deletion uses it to drop the record matching a
     * file's folder name and file name.
     */
    private SDVodDao dao;
    private void initRecyclerView() {
        // If the folder is gone the list stays unset, but the click listeners below are still
        // wired.
        if (directory.exists()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManagerWrapper.VERTICAL, false));
            adapter = new OfflineCacheDirAdapter(this);
            adapter.setItemCheckListener(new OfflineCacheDirAdapter.ItemCheckListener() {
                @Override
                public void onItemChecked(CompoundButton buttonView, boolean isChecked, int position, OfflineCacheDirAdapter adapter) {
                    if (isChecked) {
                        selectedFiles.add(adapter.getItem(position));
                    } else {
                        selectedFiles.remove(adapter.getItem(position));
                    }
                }
            });

            mRecyclerView.setAdapter(adapter);
            List<File> list = CacheFileUtil.listNonEmptyFiles(directory);
            // Items are added after setAdapter, and notifyDataSetChanged then draws them.
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(OffCacheDirActivity.this, OffPlayActivity.class);
                    // Every row here is a file, so a tap always opens the player with that file's
                    // path and position.
                    intent.putExtra("url", OffCacheDirActivity.this.adapter.getItem(position).getPath());
                    intent.putExtra("position", position);
                    OffCacheDirActivity.this.startActivity(intent);
                }
            });
        }

        // The activity handles all five views in onClick, including the back icon.
        mDelete.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mBtnSelect.setOnClickListener(this);
        mBackIv.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    /**
     * Exit the editing interface
     */
    private void exitSelectMode() {
        mDelete.setVisibility(View.VISIBLE);
        mLlSelect.setVisibility(View.GONE);
        mRllMemory.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);
        adapter.setSelectAll(false);
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        // Emptying the set means the next delete acts only on files checked afterwards.
        selectedFiles.clear();
    }

    /**
     * Select the current Full Selection / Cancel Full Selection
     */
    private void toggleSelectAll() {
        // Flips the adapter's edit-mode flag and, to match it, adds or removes every listed file
        // from selectedFiles.
        adapter.setEditMode(!adapter.getEditMode());
        if (adapter.getEditMode()) {
            selectedFiles.addAll(adapter.getData());
        } else {
            selectedFiles.removeAll(adapter.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The cancel view is visible only in selection mode, so back first leaves that mode.
        if (mCancel.getVisibility() == View.VISIBLE) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Click the corresponding event
     *
     * @param v Current ids of click events
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.delete:
                if (adapter == null) {
                    break;
                }
                // Shows the selection bar and cancel, sets the adapter's select-all flag and
                // redraws; selectedFiles is left as it is.
                mDelete.setVisibility(View.GONE);
                mRllMemory.setVisibility(View.GONE);
                mLlSelect.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                adapter.setSelectAll(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.cancel:
                exitSelectMode();
                break;
            case R.id.btn_select:
                if (adapter == null) {
                    break;
                }
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                // Each selected file's record is deleted by its parent folder name and file name,
                // then the file leaves the list and the disk, and Iterator.remove empties the set
                // as it goes.
                Iterator<File> iterator = selectedFiles.iterator();
                while (iterator.hasNext()) {
                    File file = iterator.next();
                    dao.deleteLoadTaskByFileName(file.getParentFile().getName(), file.getName());
                    adapter.getData().remove(file);
                    file.delete();
                    iterator.remove();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private File directory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_cache_dir);
        directory = (File) getIntent().getSerializableExtra("file");
        dao = new SDVodDao(context);
        // The folder's task sets the title: a task whose dir is "display" gets a fixed string, any
        // other its folder name, and no task leaves the title as laid out.
        LoadTask task = dao.queryLoadTaskByDir(directory.getPath());
        if (task != null){
            if (TextUtils.equals(task.getDir(),"display")){
                mTitle.setText(getResources().getString(R.string.display_title));
            }else{
                mTitle.setText(task.getDirName());//folder name
            }
        }
        // directory and dao are set above, and initRecyclerView needs both.
        initRecyclerView();
        updateMemoryUsage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on return, e.g. from the player; adapter is null when the folder was missing.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}

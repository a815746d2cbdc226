/*
 * Lists download tasks that are not yet completed and lets the user start or pause them all,
 * select and delete some, and see storage use. initViews loads the unfinished tasks from SDVodDao
 * into the adapter and wires the listeners. selectedTasks mirrors the checked rows, and deleting
 * removes those tasks from the database, the list and disk before the DownloadManager queue is
 * rebuilt. The activity registers with DownloadManager as a DataChangeListener through a weak
 * reference, so data changes refresh the list on the UI thread. A selected mTvLoad means downloads
 * are running and shows the pause-all text.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.LoadOffCacheAdapter;
import com.fenrelia.evvorix.download.DataChangeListener;
import com.fenrelia.evvorix.download.DownloadManager;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.util.StorageUtils;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LoadOffCacheActivity extends BaseActivity implements DataChangeListener {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.rll_memory)
    RelativeLayout mRllMemory;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.btn_select)
    Button mBtnSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tvLoad)
    TextView mTvLoad;
    @BindView(R.id.progress_memory)
    ProgressBar mProgressMemory;
    @BindView(R.id.tv_memory)
    TextView mTvMemory;
    @BindView(R.id.rl_right)
    RelativeLayout mRight;
    @BindView(R.id.load_all_over)
    View mEmpty;

    private LoadOffCacheAdapter adapter;

    private SDVodDao vodDao;

    /**
     * Tasks the user has checked in select mode; delete drains it and exitSelectMode clears it.
     */
    private Set<LoadTask> selectedTasks = new HashSet<LoadTask>();

    private void initViews() {
        vodDao = new SDVodDao(context);

        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false));

        adapter = new LoadOffCacheAdapter(this);

        adapter.setItemCheckListener(new LoadOffCacheAdapter.ItemCheckListener() {
            @Override
            public void onSelectionChanged() {
                // Re-derives the start-all/pause-all state from the database whenever the adapter
                // reports a selection change.
                syncLoadAllButton();
            }

            @Override
            public void onItemChecked(CompoundButton buttonView, boolean isChecked, int position, LoadOffCacheAdapter adapter) {
                // Checking adds the task at that row and unchecking removes it, so the set follows
                // the checkboxes one row at a time.
                if (isChecked) {
                    selectedTasks.add(adapter.getItem(position));
                } else {
                    selectedTasks.remove(adapter.getItem(position));
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        // -3：已下载完成的状态
        List<LoadTask> tasks = vodDao.queryLoadTaskByNotStatus(Byte.toString(FileDownloadStatus.completed));

        adapter.getData().addAll(tasks);
        adapter.notifyDataSetChanged();

        // When a row's download finishes, its row is dropped. If none remain, the empty view shows
        // and the bottom bar, all-toggle and right-hand area hide; otherwise the list redraws.
        adapter.setLoadCallback(new LoadOffCacheAdapter.LoadCallback() {
            @Override
            public void onTaskFinished(int position) {
                adapter.getData().remove(position);
                if(adapter.getData().size() == 0){
                    mEmpty.setVisibility(View.VISIBLE);
                    mLlBottom.setVisibility(View.GONE);
                    mTvLoad.setVisibility(View.GONE);
                    mRight.setVisibility(View.GONE);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sets the toggle's initial text and selected state from the tasks just loaded.
        refreshLoadAllButton(tasks);

        // The selected flag records the current mode: a click on a selected toggle pauses
        // everything and shows start-all, a click on an unselected one starts everything and shows
        // pause-all.
        mTvLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                if(tv.isSelected()){
                    tv.setSelected(false);
                    tv.setText(R.string.all_start);
                    pauseAllTasks();
                }else{
                    tv.setSelected(true);
                    tv.setText(R.string.all_pause);
                    startAllTasks();
                }
            }
        });

        mDelete.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mBtnSelect.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    /**
     * 全部开始全部暂停按钮是否被激活
     * @param tasks
     */
    private void refreshLoadAllButton(List<LoadTask> tasks){
        // Starts from the pause-all (running) state and switches to start-all as soon as one task
        // is paused or errored. For example, statuses [downloading, paused] stop the loop at the
        // second task with start-all shown.
        mTvLoad.setText(R.string.all_pause);
        mTvLoad.setSelected(true);
        for(LoadTask t: tasks){
            if(TextUtils.equals(t.getStatus(),Byte.toString(FileDownloadStatus.paused)) || TextUtils.equals(t.getStatus(),Byte.toString(FileDownloadStatus.error))){
                mTvLoad.setText(R.string.all_start);
                mTvLoad.setSelected(false);
                break;
            }
        }
    }

    private void toggleSelectAll() {
        // Flips the adapter's all-selected flag first, then adds or removes every listed task so
        // selectedTasks matches the new flag.
        adapter.setAllSelected(!adapter.getAllSelected());
        if (adapter.getAllSelected()) {
            selectedTasks.addAll(adapter.getData());
        } else {
            selectedTasks.removeAll(adapter.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // The delete icon enters select mode: it hides the icon and storage bar, and shows
                // the select/delete buttons and cancel.
                mDelete.setVisibility(View.GONE);
                mRllMemory.setVisibility(View.GONE);
                mLlSelect.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                adapter.setSelectMode(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.cancel:
                exitSelectMode();
                break;
            case R.id.btn_select:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                // Removing through the iterator lets the loop empty selectedTasks while walking
                // it. Each task loses its database row, its list row and its temporary file; the
                // result of File.delete is not checked.
                Iterator<LoadTask> it = selectedTasks.iterator();

                while (it.hasNext()) {
                    LoadTask info = it.next();
                    vodDao.deleteLoadTask(info.getContentId(), info.getDir());
                    adapter.getData().remove(info);
                    it.remove();
                    new File(info.getPathAndTempName()).delete();
                }
                // Every transfer is paused, then after 1000 ms the manager reloads its tasks from
                // the database and starts them all, so the rebuilt queue no longer includes the
                // deleted ones.
                FileDownloader.getImpl().pauseAll();
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        DownloadManager.getInstance().reloadTasks();
                        DownloadManager.getInstance().startAll();
                    }
                },1000);
                // As in onTaskFinished, an emptied list switches to the empty view and hides the
                // controls.
                if(adapter.getData().size() == 0){
                    mEmpty.setVisibility(View.VISIBLE);
                    mLlBottom.setVisibility(View.GONE);
                    mTvLoad.setVisibility(View.GONE);
                    mRight.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * 去除选择项状态，重置状态为开始状态
     */
    private void exitSelectMode() {
        // Restores the normal header, turns off checkboxes and drops the selection, so a later
        // delete cannot act on stale choices.
        mDelete.setVisibility(View.VISIBLE);
        mLlSelect.setVisibility(View.GONE);
        mRllMemory.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
        selectedTasks.clear();
    }

    /**
     * 将列表中所有任务的状态置为0，并开始下载第一个任务
     */
    private void startAllTasks(){
        for (LoadTask info : adapter.getData()) {
            // Status 0 is written both to the database and to the in-memory task, so the row shows
            // the same state the manager reloads.
            vodDao.updateLoadTaskStatus(info.getTaskId(), (byte) 0);
            info.setStatus(Byte.toString((byte) 0));
        }
        DownloadManager.getInstance().reloadTasks();
        adapter.notifyDataSetChanged();
        // With no tasks there is nothing to start, though the database updates and reload have
        // already run.
        if (adapter.getData().isEmpty()) {
            return;
        }

        // Only the first task is started explicitly here.
        LoadTask taskClick = adapter.getItem(0);

        // The first row's task is added to the manager and started by its task id.
        DownloadManager.getInstance().addTask(taskClick).getRunningTask(taskClick.getTaskId());
        DownloadManager.getInstance().start(taskClick.getTaskId());
    }

    /**
     * 将正在下载，正在等待，已开始的任务状态改为暂停，退出下载
     */
    private void pauseAllTasks(){
        for (LoadTask info : adapter.getData()) {
            // Marks each task paused in the database and in memory before the reload, so the
            // manager does not pick them up again; FileDownloader.pauseAll then stops the active
            // transfers.
            vodDao.updateLoadTaskStatus(info.getTaskId(), FileDownloadStatus.paused);
            info.setStatus(Byte.toString(FileDownloadStatus.paused));
            Log.d("taskPause","pauseAll");
        }

        DownloadManager.getInstance().reloadTasks();
        adapter.notifyDataSetChanged();
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * 数据改变，重新对界面上状态为未下载完成的item重新检查全部开始全部暂停按钮是否被激活
     */
    private void syncLoadAllButton(){
        // Same rule as refreshLoadAllButton, but it reads fresh statuses from the database instead
        // of using a passed list, since statuses may have changed since loading.
        mTvLoad.setText(R.string.all_pause);
        mTvLoad.setSelected(true);
        List<LoadTask> tasks = vodDao.queryLoadTaskByNotStatus(Byte.toString(FileDownloadStatus.completed));

        for(LoadTask t: tasks){
            if(TextUtils.equals(t.getStatus(),Byte.toString(FileDownloadStatus.paused)) || TextUtils.equals(t.getStatus(),Byte.toString(FileDownloadStatus.error))){
                mTvLoad.setText(R.string.all_start);
                mTvLoad.setSelected(false);
                break;
            }
        }
    }

    private void showMemoryUsage(){
        String available = StorageUtils.getAvailableStorageText();
        String total = StorageUtils.getTotalStorageText();
        mTvMemory.setText(getResources().getString(R.string.storage_space_usage, available, total));

        // rate is the free share in percent and the bar shows the used share. For example, 4 of 16
        // units free gives rate 25 and progress 75; the int cast drops any fraction.
        double rate = StorageUtils.getAvailableStorageBytes()/(double)StorageUtils.getTotalStorageBytes()*100;
        mProgressMemory.setProgress((int)(100-rate));
        mProgressMemory.setMax(100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_off_cache);
        initViews();
        showMemoryUsage();
        // The weak reference lets the activity be collected even though the manager still holds
        // the registration.
        DownloadManager.getInstance().register(new WeakReference<DataChangeListener>(this));
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter's own listener before the activity is torn down.
        adapter.unregisterListener();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on return, since task statuses may have changed while the screen was hidden.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // A visible cancel button means select mode is on, so back leaves select mode instead of
        // closing.
        if(mCancel.getVisibility() == View.VISIBLE){
            exitSelectMode();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void postNotifyDataChanged() {
        if(adapter != null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}

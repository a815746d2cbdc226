/*
 * Lists the cached offline files under the offline data directory and, in a header row, the first
 * download task that has not completed. It keeps that header current through the
 * DownloadListener.StatusUpdater callbacks, which it registers in onCreate and removes in
 * onDestroy. onResume reloads the file list before refreshing the header, so the empty hint and
 * bottom bar are decided on the fresh list. The delete icon opens an edit mode where item check
 * boxes and select-all fill the shared selectedFiles set. The delete button removes those files
 * from the database, the list and the disk, and when the header check box is ticked it also drops
 * every unfinished download.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.OfflineCacheAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.config.StoragePaths;
import com.fenrelia.evvorix.download.DownloadListener;
import com.fenrelia.evvorix.download.DownloadManager;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.util.FileSizeUtil;
import com.fenrelia.evvorix.util.CacheFileUtil;
import com.fenrelia.evvorix.util.StorageUtils;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * This is activity for offline cache.</p>
 */

public class OffCacheActivity extends BaseActivity implements DownloadListener.StatusUpdater {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.no_fav_hint_rl)
    View mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.btn_select)
    Button mBtnSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rll_memory)
    RelativeLayout mRllMemory;
    @BindView(R.id.progress_memory)
    ProgressBar mProgressMemory;
    @BindView(R.id.tv_memory)
    TextView mTvMemory;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.rl_right)
    RelativeLayout mRight;
    /**
     * Holds the File entries of the offline directory; its data list is edited in place by
     * loading, deletion and select-all, and it is the list the item click indexes into.
     */
    private OfflineCacheAdapter adapter;
    /**
     * Inflated once in initHeaderView and added as the adapter's header; refreshTaskStatus shows
     * it only while an unfinished task exists.
     */
    private View headerView;
    private TextView speedText;
    private TextView sizeText;
    private TextView loadNumText;
    private TextView titleText;
    private ProgressBar progressBar;
    private SDVodDao dao;
    /**
     * Files marked for deletion, filled by item check events and select-all and emptied by
     * exitSelectMode and the delete loop; being a set, a file checked twice is held once.
     */
    private Set<File> selectedFiles = new HashSet<>();
    /**
     * Lives in the header rather than in a row; while checked, the delete button also removes
     * every unfinished download task.
     */
    private CheckBox selectCheckBox;

    /**
     * Exit the editing mode.
     */
    private void exitSelectMode() {
        mDelete.setVisibility(View.VISIBLE);
        mLlSelect.setVisibility(View.GONE);
        mRllMemory.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);
        selectCheckBox.setVisibility(View.GONE);
        // Unchecking here means a later delete will not also wipe unfinished downloads unless
        // select-all is used again.
        selectCheckBox.setChecked(false);
        adapter.setSelectAll(false);
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        // Cleared last so nothing checked in this edit session carries into the next one.
        selectedFiles.clear();
    }

    /**
     * Shows the first unfinished download task in the header. Progress, speed and size come from
     * the task that is currently running, if there is one; when no download is active, they come
     * from the paused task saved in the preferences.
     */
    private void refreshTaskStatus() {
        // Get the tasks that have not finished downloading (status -3 is "completed").
        List<LoadTask> loadingTasks = dao.queryLoadTaskByNotStatus(Byte.toString(FileDownloadStatus.completed));
        // With no unfinished task the header is hidden, and the empty hint appears only when the
        // file list is empty as well.
        if (loadingTasks.size() == 0) {
            headerView.setVisibility(View.GONE);
            if (adapter.getData().size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                mRight.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRight.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (adapter.getData().size() == 0 && loadingTasks.size() == 0) {
                mRight.setVisibility(View.GONE);
            } else {
                mRight.setVisibility(View.VISIBLE);
            }
            headerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.VISIBLE);
            // Defaults show the first unfinished task as paused at zero progress; they are
            // overwritten below when a live download carries a LoadTask tag.
            LoadTask task = loadingTasks.get(0);
            titleText.setText(task.getName());
            loadNumText.setText(getResources().getString(R.string.now_loading, loadingTasks.size()));
            speedText.setText(R.string.pause);
            sizeText.setText("");
            progressBar.setProgress(0);
            // Get download tasks that are currently downloading from DownloadListener.
            BaseDownloadTask downloadTask = DownloadListener.Companion.getCurrentTask();
            // The running task need not be the first unfinished one, so its own name replaces the
            // title set above.
            if (downloadTask != null) {
                LoadTask loadTask = (LoadTask) downloadTask.getTag(DownloadManager.TAG_TASK);
                if (loadTask != null) {
                    titleText.setText(loadTask.getName());
                    long soFarBytes = DownloadManager.getInstance().getDownloadedBytes(loadTask.getTaskId());
                    long totalBytes = DownloadManager.getInstance().getTotalBytes(loadTask.getTaskId());
                    sizeText.setText(FileSizeUtil.formatFileSize(soFarBytes) + "/" + FileSizeUtil.formatFileSize(totalBytes));
                    speedText.setText(downloadTask.getSpeed() + "KB/s");
                    loadNumText.setText(getResources().getString(R.string.now_loading, loadingTasks.size()));
                    // Percent done from the byte counts, e.g. 30 MB of 120 MB gives 0.25 × 100 =
                    // 25.
                    progressBar.setProgress((int) (((float) soFarBytes / totalBytes) * 100));
                }
            }
        }

        // When no download is active, the saved pause record overrides the header; it is split on
        // '@' into task id, bytes done and total bytes.
        if (!DownloadListener.Companion.isActive()) {
            String currentPauseTask = (String) PreferencesUtils.getValue(this, "current_pause_task", "");
            if (!TextUtils.isEmpty(currentPauseTask)) {
                String[] values = currentPauseTask.split("@");
                LoadTask task = dao.queryLoadTaskByTaskId(values[0]);
                if (task != null) {
                    titleText.setText(task.getName());
                    String begin = FileSizeUtil.formatFileSize(Integer.parseInt(values[1]));
                    String total = FileSizeUtil.formatFileSize(Integer.parseInt(values[2]));
                    sizeText.setText(begin + "/" + total);
                    speedText.setText(R.string.pause);
                    // Same percent rule, e.g. a record "id@512@2048" gives 512 / 2048 = 0.25, so
                    // the bar shows 25.
                    float progress = ((float) Integer.parseInt(values[1])) / Integer.parseInt(values[2]);
                    progressBar.setProgress((int) (progress * 100));
                    loadNumText.setText(getResources().getString(R.string.now_loading, loadingTasks.size()));
                }
            }
        }
    }

    private void bindClickListeners() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself handles these four views; onClick tells them apart by view id.
        mDelete.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mBtnSelect.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The cancel view is visible only in edit mode, so back first leaves edit mode instead of
        // closing the page.
        if (mCancel.getVisibility() == View.VISIBLE) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Click the corresponding event.
     * <p>
     * delete
     * Enter the deletion interface.
     * btn_delete
     * delete.
     * btn_select
     * select all.
     *
     * @param v The related view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters edit mode by hiding the delete icon and storage bar and showing the select
            // bar, cancel and header check box; the redraw makes rows show their check boxes.
            case R.id.delete:
                mDelete.setVisibility(View.GONE);
                mRllMemory.setVisibility(View.GONE);
                mLlSelect.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
                adapter.notifyDataSetChanged();
                selectCheckBox.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                exitSelectMode();
                break;
            case R.id.btn_select:
                toggleSelectAll();
                break;
            case R.id.btn_delete:
                // Each selected file is removed from the task records, the adapter data and the
                // disk, in that order, and Iterator.remove empties the set as the loop goes.
                Iterator<File> iterator = selectedFiles.iterator();
                while (iterator.hasNext()) {
                    File file = iterator.next();
                    dao.deleteLoadTaskDirByFileName(file);
                    adapter.getData().remove(file);
                    CacheFileUtil.deleteDir(file);
                    iterator.remove();
                }
                if (selectCheckBox.isChecked()) {
                    deleteAllTasks();
                    exitSelectMode();
                }
                if (selectedFiles.size() > 0){
                    exitSelectMode();
                }
                if (adapter.getData().size() == 0 && selectCheckBox.isChecked()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Delete all unfinished tasks and their temporary files.
     */
    private void deleteAllTasks() {
        // For each unfinished task, its record is deleted and its temporary download file removed.
        List<LoadTask> list = dao.queryLoadTaskByNotStatus(Byte.toString(FileDownloadStatus.completed));
        for (LoadTask task : list) {
            dao.deleteLoadTask(task.getContentId(), task.getDir());
            File file = new File(task.getPathAndTempName());
            file.delete();
        }

        // Clearing the pause record keeps refreshTaskStatus from showing a task that no longer
        // exists, and pauseAll then stops any transfer still running.
        PreferencesUtils.putValue(App.instance, "current_pause_task", "");
        FileDownloader.getImpl().pauseAll();
        headerView.setVisibility(View.GONE);
    }

    /**
     * Select all.
     */
    private void toggleSelectAll() {
        // Flips the adapter's select-all flag, then adds or removes every listed file so
        // selectedFiles matches it; switching off drops all listed files, even ones checked one by
        // one.
        adapter.setSelectAll(!adapter.getSelectAll());
        if (adapter.getSelectAll()) {
            selectedFiles.addAll(adapter.getData());
        } else {
            selectedFiles.removeAll(adapter.getData());
        }
        selectCheckBox.setChecked(!selectCheckBox.isChecked());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_cache);
        // Registered here and removed in onDestroy, so download callbacks reach this activity for
        // its whole life.
        DownloadListener.Companion.getInstance().addUpdater(this);

        // initHeaderView must run before initRecyclerView, which adds headerView to the adapter,
        // and before anything that uses dao or the header text views.
        initHeaderView();
        initRecyclerView();
        updateMemoryUsage();
        bindClickListeners();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManagerWrapper.VERTICAL, false));
        adapter = new OfflineCacheAdapter(this);
        // Row check boxes feed selectedFiles directly with the File the adapter hands over.
        adapter.setItemCheckListener(new OfflineCacheAdapter.ItemCheckListener() {
            @Override
            public void onItemChecked(CompoundButton buttonView, boolean isChecked, File file, OfflineCacheAdapter adapter) {
                if (isChecked) {
                    selectedFiles.add(file);
                } else {
                    selectedFiles.remove(file);
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                File file = OffCacheActivity.this.adapter.getData().get(position);
                // A folder opens its own listing page with the File as extra; a plain file goes
                // straight to the offline player with its path and list position.
                if (file.isDirectory()) {
                    startActivity(new Intent(OffCacheActivity.this, OffCacheDirActivity.class).putExtra("file", file));
                } else {
                    Intent intent = new Intent(OffCacheActivity.this, OffPlayActivity.class);
                    intent.putExtra("url", file.getPath());
                    intent.putExtra("position", position);
                    OffCacheActivity.this.startActivity(intent);
                }
            }
        });
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.header_off_cache, null);
        // dao is created here, so anything that queries it must run after initHeaderView.
        dao = new SDVodDao(this);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OffCacheActivity.this, LoadOffCacheActivity.class));
            }
        });
        speedText = headerView.findViewById(R.id.tv_speed);
        loadNumText = headerView.findViewById(R.id.tv_load_num);
        titleText = headerView.findViewById(R.id.tv_title);
        sizeText = headerView.findViewById(R.id.tv_size);
        progressBar = headerView.findViewById(R.id.progress_bar);
        selectCheckBox = headerView.findViewById(R.id.ckSelect);
        // A max of 100 matches the percent values computed in refreshTaskStatus and onProgress.
        progressBar.setMax(100);
    }

    @Override
    protected void onDestroy() {
        DownloadListener.Companion.getInstance().removeUpdater(this);
        super.onDestroy();
    }

    private void updateMemoryUsage() {
        String available = StorageUtils.getAvailableStorageText();
        String total = StorageUtils.getTotalStorageText();
        mTvMemory.setText(getResources().getString(R.string.storage_space_usage, available, total));
        // The bar shows the used share: e.g. 16 GB free of 64 GB is 25 percent available, so
        // progress is 75.
        double availablePercent = (double) StorageUtils.getAvailableStorageBytes() / StorageUtils.getTotalStorageBytes() * 100;
        mProgressMemory.setProgress((int) (100 - availablePercent));
        mProgressMemory.setMax(100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOfflineFiles();
        refreshTaskStatus();
        // Re-armed so the next progress event also sets the header title from the task's tag.
        firstProgressPending = true;
    }

    /**
     * Load offline files.
     */
    public void loadOfflineFiles() {
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list reference.
        List<File> list = CacheFileUtil.listCacheFiles(StoragePaths.offDataDir);
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Warn, pending, started and paused events change nothing here; connected, error, completed
     * and progress update the header.
     */
    @Override
    public void onWarn(BaseDownloadTask task) {

    }

    @Override
    public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onConnected(BaseDownloadTask task,
                            String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        // Shows the task name and the resumed byte counts as soon as the connection opens, before
        // any progress event.
        LoadTask loadTask = (LoadTask) task.getTag(DownloadManager.TAG_TASK);
        titleText.setText(loadTask.getName());
        String begin = FileSizeUtil.formatFileSize(soFarBytes);
        String total = FileSizeUtil.formatFileSize(totalBytes);
        sizeText.setText(begin + "/" + total);
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        // An error leaves the paused label where the speed was shown.
        speedText.setText(R.string.pause);
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        // A finished download adds a cached file and shortens the unfinished list, so both the
        // list and the header are rebuilt.
        loadOfflineFiles();
        refreshTaskStatus();
    }

    @Override
    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        progressBar.setProgress((int) (((float) soFarBytes / totalBytes) * 100));
        speedText.setText(task.getSpeed() + "KB/s");
        String begin = FileSizeUtil.formatFileSize(soFarBytes);
        String total = FileSizeUtil.formatFileSize(totalBytes);
        sizeText.setText(begin + "/" + total);
        // The title is set only on the first progress event after onResume, not on every update.
        if (firstProgressPending) {
            firstProgressPending = false;
            LoadTask loadTask = (LoadTask) task.getTag(DownloadManager.TAG_TASK);
            titleText.setText(loadTask.getName());
        }
    }

    @Override
    public void onStarted(BaseDownloadTask task) {

    }

    @Override
    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    /**
     * True until the first progress event after each onResume.
     */
    private boolean firstProgressPending = true;

}

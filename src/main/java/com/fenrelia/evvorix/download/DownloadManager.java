/*
 * Keeps the queue of unfinished downloads read from the SDVodDao database and drives
 * FileDownloader through it. startTask builds a BaseDownloadTask for a LoadTask and parks it in
 * runningTasks under the task id, while start(id) looks that entry up and runs it, so startTask
 * must come first for an id. Completion, removal and startNext reload the queue from the database
 * and move to the next unfinished task. syncTasks reconciles stored statuses with the library's,
 * and service binding notifies a weakly held DataChangeListener on connect and disconnect.
 */
package com.fenrelia.evvorix.download;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.DownloadDatabaseListener;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.util.CacheFileUtil;
import com.fenrelia.evvorix.util.PreferencesUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class DownloadManager {
    /**
     * Tag keys on BaseDownloadTask: TAG_TASK holds the LoadTask, TAG_PROGRESS a value carried over
     * from an earlier task object with the same id.
     */
    public static int TAG_TASK = 1;
    public static int TAG_PROGRESS = 2;
    /**
     * Rows whose status is not completed, paused or error; replaced wholesale by each reloadTasks
     * call.
     */
    private List<LoadTask> tasks;
    private int index = 0;

    /**
     * Maps a task id to the latest BaseDownloadTask built for it; a later startTask for that id
     * overwrites the entry.
     */
    private final SparseArray<BaseDownloadTask> runningTasks;

    private DownloadListener downloadListener;


    private void startTask(LoadTask task) {
        // Only builds and configures the task, asking for up to 100 progress callbacks; nothing
        // runs until start(id).
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(task.getUrl()).setPath(task.getPathAndName())
                .setCallbackProgressTimes(100)
                .setListener(downloadListener)
                .setTag(TAG_TASK, task);
        // If an earlier task object exists for this id, its TAG_PROGRESS value is copied so
        // progress data survives the rebuild.
        BaseDownloadTask oldTask = getRunningTask(task.getTaskId());

        if (oldTask != null) {
            Object old = oldTask.getTag(TAG_PROGRESS);

            if (old != null) {
                downloadTask.setTag(TAG_PROGRESS, old);
            }
        }
        putRunningTask(task.getTaskId(), downloadTask);
    }

    private void putRunningTask(int downloadId, BaseDownloadTask task) {
        runningTasks.put(downloadId, task);
    }

    private void removeRunningTask(int downloadId) {
        runningTasks.remove(downloadId);
    }

    private void resumeTasks(List<LoadTask> tasks) {
        for (LoadTask task : tasks) {
            startTask(task);
        }
    }

    private static DownloadManager instance;
    /**
     * Field initializers run before the constructor body, so the DAO is ready when the constructor
     * calls reloadTasks.
     */
    private SDVodDao taskDao = new SDVodDao(App.instance);

    private DownloadManager() {
        // Must exist before resumeTasks, since startTask writes into it.
        runningTasks = new SparseArray<>();
        reloadTasks();
        resumeTasks(tasks);
        downloadListener = DownloadListener.Companion.getInstance();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager addTask(LoadTask task) {
        // The id comes from content id and file path, so adding the same content to the same path
        // again finds the existing record.
        int downloadId = DownloadDatabaseListener.generateTaskId(task.getContentId(), task.getPathAndName());
        LoadTask tmpTask = findTask(downloadId);
        task.setTaskId(downloadId);
        if (tmpTask == null) {
            taskDao.saveLoadTask(task);
            tasks.add(task);
        } else {
            // findTask and this loop both stop at the first match, so the object updated here is
            // tmpTask and the new URL reaches startTask below.
            for (LoadTask existing: tasks) {
                if (existing.getTaskId() == downloadId) {
                    existing.setUrl(task.getUrl());
                    taskDao.saveLoadTask(existing);
                    break;
                }
            }
        }
        // Only prepares the download and returns this for chaining; a caller must call start with
        // the task id to run it.
        startTask(tmpTask == null ? task : tmpTask);
        return this;
    }

    /**
     * Starts the next unfinished task: the given one while the database still holds it unfinished,
     * else the first unfinished one. While another task is active, start() queues it behind that
     * one.
     */
    private void onTaskEmpty(LoadTask task) {
        reloadTasks();
        LoadTask next = task == null ? null : findTask(task.getTaskId());
        if (next == null && tasks.size() > 0) {
            next = tasks.get(0);
        }
        if (next != null) {
            startTask(next);
            start(next.getTaskId());
        }
    }

    private LoadTask findTask(int taskId) {
        for (LoadTask task : tasks) {
            if (task.getTaskId() == taskId) {
                return task;
            }
        }
        return null;
    }

    public boolean isRunning() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public void reloadTasks() {
        // Statuses are stored as the decimal string of the FileDownloadStatus byte, so the
        // excluded values are built the same way.
        tasks = taskDao.queryLoadTaskByNotStatus(Byte.toString(FileDownloadStatus.completed), Byte.toString(FileDownloadStatus.paused), Byte.toString(FileDownloadStatus.error));
    }


    public void onTaskCompleted(BaseDownloadTask task) {
        removeRunningTask(task.getId());
        // tasks is still the list from the last reload; onTaskEmpty reloads it and falls back to
        // the first unfinished row when this head is no longer pending.
        if (tasks.size() > 0) {
            onTaskEmpty(tasks.get(0));
        } else {
            Log.d("jdoe", "all load over");
        }
    }

    public void startNext() {
        // Reloading before the size check makes the decision from the database rather than the
        // cached list.
        reloadTasks();
        if (tasks.size() > 0) {
            onTaskEmpty(tasks.get(0));
        } else {
            Log.d("jdoe", "all load over");
        }
    }

    public void removeTask(BaseDownloadTask task) {
        // A task with no TAG_TASK value gives null, which makes onTaskEmpty fall back to the first
        // unfinished task.
        onTaskEmpty((LoadTask) task.getTag(TAG_TASK));
    }

    public byte queryStatus(int dLoadID, String path) {
        return FileDownloader.getImpl().getStatus(dLoadID, path);
    }

    public void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    public void startAll() {
        // Every queued task gets a BaseDownloadTask, but only the first is passed to start.
        for (int i = 0; i < tasks.size(); i++) {
            startTask(tasks.get(i));
            if (i == 0) {
                start(tasks.get(0).getTaskId());
            }
        }
    }

    public String getStatus(int taskId) {
        LoadTask loadTask = taskDao.queryLoadTaskByTaskId(Integer.toString(taskId));
        // A missing row yields status 0 as a string.
        String status = Byte.toString((byte) 0);
        if (loadTask != null) {
            status = loadTask.getStatus();
        }
        return status;
    }

    public BaseDownloadTask getRunningTask(int downloadId) {
        return runningTasks.get(downloadId);
    }

    public void syncTasks() {
        List<LoadTask> fileNamesList = taskDao.queryAllLoadTask();
        for (LoadTask task: fileNamesList) {
            byte status = queryStatus(task.getTaskId(), task.getPathAndName());
            if (!TextUtils.equals(task.getStatus(), Byte.toString(status))) {
                // Rows are rewritten only when the stored status differs from the library's and is
                // neither paused nor error.
                if (!TextUtils.equals(task.getStatus(), Byte.toString(FileDownloadStatus.paused)) && !TextUtils.equals(task.getStatus(), Byte.toString(FileDownloadStatus.error))) {
                    // When deleteIfEmpty returns true, the row becomes paused if the temp file
                    // exists, else 0; otherwise it takes the library status.
                    if (CacheFileUtil.deleteIfEmpty(task.getPathAndName())) {
                        if (new File(task.getPathAndTempName()).exists()) {
                            task.setStatus(Byte.toString(FileDownloadStatus.paused));
                            Log.d("jdoePause", "syncLoadTask");
                        } else {
                            task.setStatus(Byte.toString((byte) 0));
                        }
                    } else {
                        task.setStatus(Byte.toString(status));
                    }
                    taskDao.saveLoadTask(task);
                    Log.d("jdoe", "syncLoadTask" + task.getFileName());
                }
            }
        }
    }

    public void register(WeakReference<DataChangeListener> listenerWeakReference) {
        // Binding and listener setup happen only while the service is disconnected; a call while
        // connected leaves the current listener in place.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            bindListener(listenerWeakReference);
        }
    }

    private FileDownloadConnectListener dataChangeListener;

    private void bindListener(final WeakReference<DataChangeListener> listenerWeakReference) {
        // Removing the previous listener keeps a single connect listener registered with
        // FileDownloader.
        if (dataChangeListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(dataChangeListener);
        }
        // The weak reference lets the DataChangeListener be collected; both callbacks check it and
        // do nothing once it is gone.
        dataChangeListener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                    listenerWeakReference.get().postNotifyDataChanged();
                }
            }

            @Override
            public void disconnected() {
                if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                    listenerWeakReference.get().postNotifyDataChanged();
                }
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(dataChangeListener);
    }

    public boolean isCompleted(byte status) {
        return status == FileDownloadStatus.completed;
    }

    public long getDownloadedBytes(int downloadId) {
        return FileDownloader.getImpl().getSoFar(downloadId);
    }

    public long getTotalBytes(int downloadId) {
        return FileDownloader.getImpl().getTotal(downloadId);
    }

    public BaseDownloadTask start(int downloadId) {
        // startTask must already have stored this id, otherwise task is null and the next line
        // throws.
        BaseDownloadTask task = getRunningTask(downloadId);
        // Wi-Fi is required unless the load_remind_switch preference is true; with the default
        // false, setWifiRequired(true) is called.
        task.setWifiRequired(!(boolean) PreferencesUtils.getValue(App.instance, "load_remind_switch", false));
        // Started directly only while DownloadListener reports nothing active; the task is
        // registered with DownloadListener in both cases.
        if (!DownloadListener.Companion.isActive()) {
            try {
                task.start();
            } catch (Exception e) {
                Log.d("jdoe", "");
            }
        }
        DownloadListener.Companion.registerTask(task);
        return task;
    }

}

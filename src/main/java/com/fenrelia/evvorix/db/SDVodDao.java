/*
 * Stores and queries download records in the load_task table through a FinalDb handle that is
 * opened on first use. Queries are built by joining column tests into a where string, and text
 * values pass through escapeSql first. Several methods take a full file path, strip the
 * downloader's default root, and read the folder and file name from what remains. The
 * status-changing writes set the row's save time to now and raise the LoadCacheObserver change
 * flag.
 */
package com.fenrelia.evvorix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.fenrelia.evvorix.config.StoragePaths;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.TimeUtil;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import net.tsz.afinal.FinalDb;

public final class SDVodDao implements FinalDb.DbUpdateListener {

    private final String TAG;
    private boolean DUBUG_MODEL;
    /**
     * Schema version handed to FinalDb, together with this object as its update listener.
     */
    private final int DB_VERSION = 2;
    private final String DATABASE_NAME = "EVVORIX_VIDEO.db";
    private Context ctx;

    public SDVodDao(Context ctx) {
        this.TAG = "SDVodDao";
        this.ctx = ctx;
    }

    /**
     * 数据库升级回调,目前不做任何处理
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Adds a varchar(50) column to load_task by putting the name into the ALTER TABLE text. A
     * SQLiteException, such as when the column already exists, is printed and swallowed, so the
     * caller goes on.
     */
    private final void addLoadTaskNewColumn(SQLiteDatabase database, String columnName) {
        try {
            database.execSQL("alter table load_task add column $variableName varchar(50)".replace("$variableName", columnName));
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public final FinalDb getDb() {
        // Kotlin's lazy runs the initializer once and is synchronized by default, so every caller
        // gets the same FinalDb.
        Lazy<FinalDb> lazy = this.dbLazy;
        return lazy.getValue();
    }

    /**
     * 从我的离线缓存界面查询已经下载的节目
     *
     * @param path 需要查询的文件path
     */
    public final LoadTask queryLoadTaskByPath(String path) {
        String rootPath = FileDownloadUtils.getDefaultSaveRootPath();
        // Keeps the text after the root. A path without the root yields a one-element list, and
        // get(1) throws IndexOutOfBoundsException.
        String relativePath = StringsKt.split(path, new String[]{rootPath}, false, 0).get(1);
        // The relative part starts with a slash, so the first element is empty: /show/ep1.mp4
        // gives ["", "show", "ep1.mp4"] and /ep1.mp4 gives ["", "ep1.mp4"].
        List<String> parts = StringsKt.split(relativePath, new String[]{"/"}, false, 0);
        String where;
        List<LoadTask> list;
        // Two parts mean a file directly under the root, which is stored with a null dir.
        // Otherwise parts 1 and 2 are the folder and the file name, and deeper levels are ignored.
        if (parts.size() == 2) {
            where = "dir is null and fileName ='" + escapeSql(parts.get(1)) + "'";
            list = this.getDb().findAllByWhere(LoadTask.class, where);
        } else {
            where = "dir = '" + escapeSql(parts.get(1)) + "' and fileName ='" + escapeSql(parts.get(2)) + "'";
            list = this.getDb().findAllByWhere(LoadTask.class, where);
        }

        // Returns the first match in whatever order the database yields, or null when nothing
        // matches.
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * 从我的离线缓存界面删除对应的下载记录
     *
     * @param temp 需要删除的file
     */
    public final void deleteLoadTaskDirByFileName(File temp) {
        String where;
        // A folder removes only that folder's rows whose status is -3, leaving its rows with other
        // statuses; a plain file removes the top-level row with that name.
        if (temp.isDirectory()) {
            where = "dir ='" + escapeSql(temp.getName()) + "' and status = '" + String.valueOf(-3) + "'";
        } else {
            where = "dir is null and fileName ='" + escapeSql(temp.getName()) + "'";
        }

        this.getDb().deleteByWhere(LoadTask.class, where);
    }

    /**
     * 从我的离线缓存界面删除对应的下载记录
     *
     * @param dir      需要删除文件的dir
     * @param fileName 需要删除的文件名称
     */
    public final void deleteLoadTaskByFileName(String dir, String fileName) {
        String where;
        // The folder name offData stands for the root itself, so it maps to rows whose dir is
        // null.
        if ("offData".equals(dir)) {
            where = "dir is null and fileName ='" + escapeSql(fileName) + "'";
        } else {
            where = "dir ='" + escapeSql(dir) + "' and fileName ='" + escapeSql(fileName) + "'";
        }
        this.getDb().deleteByWhere(LoadTask.class, where);
    }

    /**
     * 点击已完成分集下载的子项目,查询dbtask
     */
    public final LoadTask queryLoadTaskByDir(String path) {
        String rootPath = FileDownloadUtils.getDefaultSaveRootPath();
        String relativePath = StringsKt.split(path, new String[]{rootPath}, false, 0).get(1);
        // Uses only the first folder below the root, so any file inside /r/show/ finds a row of
        // folder show.
        String where = "dir = '" + escapeSql(StringsKt.split(relativePath, new String[]{"/"}, false, 0).get(1)) + "'";
        List<LoadTask> list = this.getDb().findAllByWhere(LoadTask.class, where);
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * 从我的离线缓存界面查找属于同一分集的第一集,并返回海报url
     */
    public final String queryPosterByPath(String path) {
        String rootPath = FileDownloadUtils.getDefaultSaveRootPath();
        String relativePath = StringsKt.split(path, new String[]{rootPath}, false, 0).get(1);
        String where = "dir = '" + escapeSql(StringsKt.split(relativePath, new String[]{"/"}, false, 0).get(1)) + "'";
        List<LoadTask> list = this.getDb().findAllByWhere(LoadTask.class, where);
        // Poster of the first row found for that folder, or null if the folder has no rows.
        return !list.isEmpty() ? list.get(0).getPosterUrl() : null;
    }

    public final void saveLoadTask(LoadTask load) {
        // Rows are keyed by taskId here: if none is found the record is inserted, otherwise every
        // matching row is overwritten with load's fields.
        String where = "taskId='" + load.getTaskId() + "'";
        Logger.log(this.TAG, "where=" + where);
        if (this.getDb().findAllByWhere(LoadTask.class, where).size() == 0) {
            Logger.log("alexkPause", "saveLoadTask  添加..taskId = " + load.getId() + "status = " + load.getStatus());
            this.getDb().save(load);
        } else {
            this.getDb().update(load, where);
            Logger.log("alexkPause", "saveLoadTask  修改..taskId = " + load.getId() + "status = " + load.getStatus());
        }

    }

    public final List<LoadTask> queryAllLoadTask() {
        return this.getDb().findAll(LoadTask.class);
    }

    /**
     * 已下载完成的分集的字项目列表
     */
    public final List<LoadTask> queryLoadTaskByNotStatus(String status) {
        // Excludes one status and lists the most recently saved first; the ordering compares
        // saveTime strings as text.
        String where = "status!='" + escapeSql(status) + "' order by saveTime DESC";
        return this.getDb().findAllByWhere(LoadTask.class, where);
    }

    /**
     * 列表已下载和下载中的数据
     */
    public final List<LoadTask> queryLoadTaskByStatus(String status) {
        // Rows with a later playSaveTime come first, and saveTime breaks ties.
        String where = "status ='" + escapeSql(status) + "' order by playSaveTime DESC,saveTime DESC";
        return this.getDb().findAllByWhere(LoadTask.class, where);
    }

    /**
     * 列表下载中的数据
     */
    public final List<LoadTask> queryLoadTaskByNotStatus(String status, String status2, String status3) {
        // Excludes three statuses; rows are grouped by descending status, each group newest
        // saveTime first.
        String where = "status not in('" + escapeSql(status) + "','" + escapeSql(status2) + "','" + escapeSql(status3)
                + "') order by status DESC,saveTime DESC";
        return this.getDb().findAllByWhere(LoadTask.class, where);
    }

    /**
     * 删除所有下载记录
     */
    public final void clearAllTaskData() {
        this.getDb().deleteAll(LoadTask.class);
    }

    public final void deleteLoadTask(String contentId, String dir) {
        // SQL's dir = NULL never matches, so a null dir has to be tested with is null.
        String where;
        // dir为null和dir有值时条件不同
        if (dir == null) {
            where = "contentId='" + escapeSql(contentId) + "' and dir is null";
        } else {
            where = "contentId='" + escapeSql(contentId) + "' and dir ='" + escapeSql(dir) + "'";
        }
        Logger.log(this.TAG, "where = " + where);
        this.getDb().deleteByWhere(LoadTask.class, where);
    }

    /**
     * 根据taskId查询表的数据
     */
    public final LoadTask queryLoadTaskByTaskId(String taskId) {
        String where = "taskId ='" + escapeSql(taskId) + "'";
        List<LoadTask> list = this.getDb().findAllByWhere(LoadTask.class, where);
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 已下载分集根据url获取对应的字项目
     */
    public final List<LoadTask> queryLoadTaskByUrl(String url) {
        String where = "url = '" + escapeSql(url) + "'";
        return this.getDb().findAllByWhere(LoadTask.class, where);
    }

    // 下载失败的操作
    public final void errorLoadTaskStatus(int taskId, String exception) {
        String where = "taskId=" + taskId;
        Logger.log(this.TAG, "where=" + where);
        List<LoadTask> list = this.getDb().findAllByWhere(LoadTask.class, where);
        // Only the first row with this taskId is changed; when none exists, nothing is written and
        // no change is flagged.
        if (list.size() > 0) {
            String saveTime = TimeUtil.getCurrentTime();
            LoadTask task = list.get(0);
            // Marks the row with status -1, stamps the current time and keeps the error text. It
            // then writes the row back with the same where clause and raises the change flag.
            task.setStatus(String.valueOf(-1));
            task.setSaveTime(saveTime);
            task.setException(exception);
            this.getDb().update(task, where);
            Logger.log("alexkPause", "errorLoadTaskStatus  修改..taskId = " + taskId + " status =" + task.getStatus());
            LoadCacheObserver.setChange(true);
        }
    }

    /**
     * 暂停或者等待 对应操作
     *
     * @param taskId int
     */
    public final void updateLoadTaskStatus(int taskId, byte status) {
        String where = "taskId=" + taskId;
        Logger.log(this.TAG, "where=" + where);
        List<LoadTask> list = this.getDb().findAllByWhere(LoadTask.class, where);
        if (list.size() > 0) {
            String nowTime = TimeUtil.getCurrentTime();
            LoadTask task = list.get(0);
            // The byte is stored as decimal text, so (byte) -2 becomes "-2". saveTime moves to
            // now, which reorders the row in the saveTime-sorted queries.
            task.setStatus(String.valueOf(status));
            task.setSaveTime(nowTime);
            this.getDb().update(task, where);
            Logger.log("alexkPause", "updateLoadTaskStatus  修改..taskId = " + taskId + " status = " + (int) status);
            LoadCacheObserver.setChange(true);
        }
    }

    // 转义SQL字符串常量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays one string literal: O'Neil becomes O''Neil.
        // A null stays null and then appears in the where string as the word null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Deferred because field initializers run before the constructor body, when ctx is still null.
     * The factory reads ctx on the first getDb call and opens EVVORIX_VIDEO.db in
     * StoragePaths.offDataDir.
     */
    private final Lazy<FinalDb> dbLazy = LazyKt.lazy(new Function0<FinalDb>() {
        @Override
        public FinalDb invoke() {
            return FinalDb.create(SDVodDao.this.ctx, StoragePaths.offDataDir, SDVodDao.this.DATABASE_NAME, SDVodDao.this.DUBUG_MODEL, SDVodDao.this.DB_VERSION, SDVodDao.this);
        }
    });
}

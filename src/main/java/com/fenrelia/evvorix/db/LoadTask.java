/*
 * Holds one download record as a row of the load_task table: the source url, where the file is
 * saved under the downloader's default root, a status string, save and play times, and display
 * data such as name, poster and series number. SDVodDao reads and writes these rows. Its
 * path-based queries assume the same dir and fileName layout that getPathAndName builds here.
 */
package com.fenrelia.evvorix.db;

import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Fields map to columns named after them, which is how SDVodDao's where clauses refer to taskId,
 * dir, fileName and status.
 */
@Table(name = "load_task")
public final class LoadTask implements Serializable {
    /**
     * Stays at -10000 until assigned; saveLoadTask uses this value, not id, to choose between
     * insert and update.
     */
    private int taskId = -10000;
    private String dirName = "";
    /**
     * Keep this null for a file saved directly under the root: the queries match top-level rows
     * with "dir is null", so an empty string would build the same path but would not be found by
     * them.
     */
    private String dir;
    private String fileName;
    /**
     * Kept as text; SDVodDao writes "-1" on failure and the decimal form of a byte in
     * updateLoadTaskStatus.
     */
    private String status = "0";
    private String exception = "";
    /**
     * Queries sort on this text column newest first, so the default sorts below any later value
     * written in the same fixed-width layout.
     */
    private String saveTime = "1999-01-01 24:00:00";
    /**
     * Database primary key, separate from taskId.
     */
    @Id(column = "id")
    private int id;

    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId(String content_id) {
        this.contentId = content_id;
    }

    private String contentId;
    private String seriesNumber = "0";
    private String playSaveTime = "1999-01-01 24:00:00";
    private String posterUrl = "";
    private String url;
    private String name;
    private long playTime;
    private String programType;
    private String viewPoint;

    public final int getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public final String getDirName() {
        return this.dirName;
    }

    public final void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public final String getDir() {
        return this.dir;
    }

    public final void setDir(String dir) {
        this.dir = dir;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. With root /r, dir show and fileName ep1.mp4 the
     * result is /r/show/ep1.mp4; with no dir it is /r/ep1.mp4.
     */
    public final String getPathAndName() {
        if (TextUtils.isEmpty(this.dir)) {
            return FileDownloadUtils.getDefaultSaveRootPath() + "/" + this.fileName;
        }
        return FileDownloadUtils.getDefaultSaveRootPath() + "/" + this.dir + "/" + this.fileName;
    }

    public final String getPathAndTempName() {
        // Same path with .temp appended, e.g. /r/show/ep1.mp4.temp.
        return this.getPathAndName() + ".temp";
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getException() {
        return this.exception;
    }

    public final void setException(String exception) {
        this.exception = exception;
    }

    public final String getSaveTime() {
        return this.saveTime;
    }

    public final void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getSeriesNumber() {
        return this.seriesNumber;
    }

    public final void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public final String getPlaySaveTime() {
        return this.playSaveTime;
    }

    public final void setPlaySaveTime(String playSaveTime) {
        this.playSaveTime = playSaveTime;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getViewPoint() {
        return this.viewPoint;
    }

    public final void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public final long getPlayTime() {
        return this.playTime;
    }

    public final void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public final String getProgramType() {
        return this.programType;
    }

    public final void setProgramType(String programType) {
        this.programType = programType;
    }
}

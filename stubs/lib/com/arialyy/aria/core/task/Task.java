/*
 * Stand-in for the old Aria downloader's Task, as this app calls it; written from the app's calls,
 * not the library's code: the progress of one download.
 */
package com.arialyy.aria.core.task;

public class Task {
    private long currentProgress;
    private long fileSize;

    public void update(long currentProgress, long fileSize) {
        this.currentProgress = currentProgress;
        this.fileSize = fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getFileSize() {
        return fileSize;
    }
}

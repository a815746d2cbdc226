package com.fenrelia.download;

/**
 * Told how a download goes; progress in percent.
 */
public interface DownloadCallback<T> {
    void onStart();

    /**
     * Whole percent; stays 0 throughout when the size is unknown.
     */
    void onProgress(int progress);

    void onComplete(T result);

    void onError(Throwable e);
}

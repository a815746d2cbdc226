/*
 * Callback that DownloadManager fires when the download service connects or disconnects.
 */
package com.fenrelia.evvorix.download;

/**
 * Description:数据改变接口
 */

public interface DataChangeListener {
    void postNotifyDataChanged();
}

package com.fenrelia.evvorix.content;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * Ids of the download tasks. The app asks with a content id and the target path, FileDownloader
 * (set up with this generator in App) with the URL and the path; both get the id of the target
 * path alone, so a row's taskId is the id of its running download.
 */
public class DownloadDatabaseListener implements FileDownloadHelper.IdGenerator {

    public static int generateTaskId(String contentId, String path) {
        // FileDownloadUtils.generateId hands off to the id generator set up in App, which is this
        // class. So contentId has no effect, and two contents saved to one path share an id.
        return FileDownloadUtils.generateId(contentId, path);
    }

    @Override
    public int transOldId(int oldId, String url, String path, boolean pathAsDirectory) {
        return generateId(url, path, pathAsDirectory);
    }

    @Override
    public int generateId(String url, String path, boolean pathAsDirectory) {
        // The URL and pathAsDirectory are ignored. The id is the hash of the path's MD5 text and
        // may be negative.
        return FileDownloadUtils.md5(path).hashCode();
    }
}

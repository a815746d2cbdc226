/*
 * Stand-in for the old (2.x/3.0) API of the Aria downloader, as this app calls it (no registry
 * serves that API); written from the app's calls, not the library's code. The download itself is
 * handed to FileDownloader.
 */
package com.arialyy.aria.core;

import com.arialyy.aria.core.task.Task;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Aria {
    private static final List<SimpleSchedulerListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static Aria whit(Object owner) {
        return new Aria();
    }

    public Aria addSchedulerListener(SimpleSchedulerListener listener) {
        LISTENERS.add(listener);
        return this;
    }

    public Target load(String url) {
        return new Target(url);
    }

    /** One download: where from, where to. */
    public static class Target {
        private final String url;
        private String path;

        Target(String url) {
            this.url = url;
        }

        public Target setDownloadPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * The name is ignored in this stub, unlike Aria, where it names the saved file; here the
         * file is named only by the path given to setDownloadPath.
         */
        public Target setDownloadName(String name) {
            return this;
        }

        /** Starts the download; the listeners added so far hear of this download only. */
        public void start() {
            // The shared list is copied and emptied at each start, so a listener hears one
            // download only; in Aria a scheduler listener stays registered for its owner until
            // removed.
            final List<SimpleSchedulerListener> listeners = new ArrayList<>(LISTENERS);
            LISTENERS.clear();
            final Task task = new Task();
            FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask t, int soFar, int total) {
                    for (SimpleSchedulerListener l : listeners) l.onTaskPre(task);
                }

                @Override
                protected void started(BaseDownloadTask t) {
                    for (SimpleSchedulerListener l : listeners) l.onTaskStart(task);
                }

                @Override
                protected void progress(BaseDownloadTask t, int soFar, int total) {
                    task.update(soFar, total);
                    for (SimpleSchedulerListener l : listeners) l.onTaskRunning(task);
                }

                @Override
                protected void completed(BaseDownloadTask t) {
                    long size = new File(t.getTargetFilePath()).length();
                    task.update(size, size);
                    for (SimpleSchedulerListener l : listeners) l.onTaskComplete(task);
                }

                @Override
                protected void paused(BaseDownloadTask t, int soFar, int total) {
                    for (SimpleSchedulerListener l : listeners) l.onTaskStop(task);
                }

                @Override
                protected void error(BaseDownloadTask t, Throwable e) {
                    for (SimpleSchedulerListener l : listeners) l.onTaskFail(task);
                }

                @Override
                protected void warn(BaseDownloadTask t) {
                }
            }).start();
        }
    }

    /** Scheduler callbacks; each does nothing unless overridden. */
    public static class SimpleSchedulerListener {
        public void onTaskPre(Task task) {
        }

        public void onTaskResume(Task task) {
        }

        public void onTaskStart(Task task) {
        }

        public void onTaskRunning(Task task) {
        }

        public void onTaskStop(Task task) {
        }

        public void onTaskCancel(Task task) {
        }

        public void onTaskFail(Task task) {
        }

        public void onTaskComplete(Task task) {
        }
    }
}

/*
 * Drives one custom-layout status notification from the callbacks of an Aria download task, then
 * opens the system package installer on the finished file. The constructor builds the Notification
 * once. Each callback rewrites its RemoteViews title and progress bar and re-posts it under id
 * 100860011, so every update replaces the last one instead of stacking. The path given at
 * construction must be where the download lands, because launchInstaller opens that path after
 * completion.
 */
package com.fenrelia.evvorix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.Task;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.Logger;

import java.io.File;

public class ApkDownloadCallback extends Aria.SimpleSchedulerListener {

    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;

    /**
     * Path of the downloaded package, read only by launchInstaller once the task completes.
     */
    private String apkPath = "";

    public ApkDownloadCallback(Context context, String apkPath) {
        this.context = context;
        this.apkPath = apkPath;

        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Built once and reused: the callbacks change notification.contentView directly, so the
        // layout must contain text_title and progress_download.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_update_remote_view);
        notification = notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContent(remoteViews)
                .build();

    }

    @Override
    public void onTaskPre(Task task) {
        super.onTaskPre(task);

        Logger.info("DownloadApkCallback", "onTaskPre");

        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.begin_download));
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // Posting under the same id as the other callbacks replaces the notification already
        // shown.
        notificationManager.notify(100860011, notification);
    }

    @Override
    public void onTaskResume(Task task) {
        super.onTaskResume(task);

        Logger.info("DownloadApkCallback", "onTaskResume");
    }

    @Override
    public void onTaskStart(Task task) {
        Logger.info("DownloadApkCallback", "onTaskStart");

    }

    @Override
    public void onTaskRunning(Task task) {
        Logger.info("DownloadApkCallback", "onTaskRunning");

        long current = task.getCurrentProgress();
        long total = task.getFileSize();

        int progress;
        // Percentage from bytes: 512 of 2048 gives 51200 / 2048 = 25. The multiply is done in
        // long, so large files do not overflow an int. A size of 0 shows 0 instead of dividing by
        // zero.
        if (total != 0) {
            progress = (int) (current * 100 / total);
        } else {
            progress = 0;
        }

        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.download_percent, progress)+"%");
        notification.contentView.setProgressBar(R.id.progress_download, 100, progress, false);
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(100860011, notification);
    }

    @Override
    public void onTaskStop(Task task) {
        Logger.info("DownloadApkCallback", "onTaskStop");

    }

    @Override
    public void onTaskCancel(Task task) {
        Logger.info("DownloadApkCallback", "onTaskCancel");

    }

    @Override
    public void onTaskFail(Task task) {
        Logger.info("DownloadApkCallback", "onTaskFail");
        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.download_failed_retry));
        notification.contentView.setProgressBar(R.id.progress_download, 100, 0, false);
        // Clearing the ongoing flag lets the user swipe the failure notice away. The other
        // callbacks set the flag again.
        notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(100860011, notification);
    }

    @Override
    public void onTaskComplete(Task task) {
        Logger.info("DownloadApkCallback", "onTaskComplete");

        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.download_over_installing));
        notification.contentView.setProgressBar(R.id.progress_download, 100, 100, false);
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // The final state is posted and then removed at once, so the installer screen is the next
        // thing the user sees.
        notificationManager.notify(100860011, notification);
        notificationManager.cancel(100860011);

        installInBackground();
    }

    /**
     * Runs launchInstaller on a new thread so the completion callback returns at once.
     */
    void installInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                launchInstaller();
            }
        }).start();
    }

    void launchInstaller() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // A file Uri typed as an Android package archive routes the view intent to the system
        // installer.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)),"application/vnd.android.package-archive");
        // NEW_TASK is required because the stored context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}

/*
 * Runs the self-update download for the URL in the "url" extra and mirrors its progress in one
 * custom notification. onHandleIntent builds the notification and hands a DownloadCallback to
 * AutoUpdater. The callbacks rewrite the title and progress bar and re-post under id 100860011,
 * the same id ApkDownloadCallback uses, so the two replace each other. On completion, tapping the
 * notification opens the installer. On error, tapping it restarts this service with the same URL.
 */
package com.fenrelia.evvorix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.fenrelia.download.DownloadCallback;
import com.fenrelia.autoupdate.AutoUpdater;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.Logger;

import java.io.File;

/**
 * Usage: 下载更新新版本的服务
 */
public class DownloadService extends IntentService{

    private AutoUpdater updater;
    /**
     * Kept in a field so the error callback can build a retry intent for the URL of the current
     * request.
     */
    private String downloadUrl;

    public DownloadService(){
        super("update service");
        updater = new AutoUpdater();
        downloadUrl = "";
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        downloadUrl = intent.getStringExtra("url");

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_update_remote_view);
        final Notification notification = notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContent(remoteViews)
                .build();

        Logger.info("check_update", "downloadUrl:" + downloadUrl);

        updater.download(getApplicationContext(), downloadUrl, new DownloadCallback<File>() {
            @Override
            public void onStart() {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.begin_download));
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(100860011, notification);
            }

            @Override
            public void onProgress(int progress) {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.download_percent, progress)+"%");
                notification.contentView.setProgressBar(R.id.progress_download, 100, progress, false);
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(100860011, notification);
            }

            @Override
            public void onComplete(File apkFile) {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.download_over_install));
                // The progress bar goes back to 0 while the title asks the user to install.
                notification.contentView.setProgressBar(R.id.progress_download, 100, 0, false);
                notification.flags |= Notification.FLAG_ONGOING_EVENT;

                // One PendingIntent serves as both content and full-screen intent, so a tap or a
                // heads-up launch opens the installer.
                PendingIntent pendingIntent = buildInstallIntent(apkFile);
                notification.fullScreenIntent = pendingIntent;
                notification.contentIntent = pendingIntent;
                notificationManager.notify(100860011, notification);
            }

            @Override
            public void onError(Throwable e) {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.download_failed_retry));
                notification.contentView.setProgressBar(R.id.progress_download, 100, 0, false);

                PendingIntent pendingIntent = buildRetryIntent(downloadUrl);
                notification.contentIntent = pendingIntent;
                // Not ongoing, so the failure notice can be dismissed. Its content intent retries
                // the download.
                notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(100860011, notification);
            }
        });
    }

    /**
     * Gets the install intent for the file path from AutoUpdater. Request code 111 with
     * FLAG_CANCEL_CURRENT cancels any earlier install PendingIntent before a new one is created.
     */
    private PendingIntent buildInstallIntent(File file) {
        Intent intent = updater.getInstallIntent(file.getPath());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(getApplication(),
                111,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Targets this service again with the same "url" extra. FLAG_UPDATE_CURRENT keeps an existing
     * PendingIntent for request code 100 and replaces its extras, so a retry carries the latest
     * URL.
     */
    private PendingIntent buildRetryIntent(String downloadUrl) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("url", downloadUrl);

        return PendingIntent.getService(this,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

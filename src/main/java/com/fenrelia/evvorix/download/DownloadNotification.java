/*
 * Ongoing, minimum-priority download notification for FileDownloader's notification system. The
 * NotificationCompat.Builder is made through BuilderFactory on the first getBuilder call and then
 * reused, so the constructor's settings persist into every later show. show rebuilds the text from
 * the description plus a status suffix, updates the progress bar from getTotal and getSofar, and
 * posts the notification under getId.
 */
package com.fenrelia.evvorix.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.LoadOffCacheActivity;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.app.App;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DownloadNotification extends BaseNotificationItem {

    /**
     * Kotlin reflection reference to the builder property backed by builderDelegate.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownloadNotification.class), "builder", "getBuilder()Landroid/support/v4/app/NotificationCompat$Builder;"))};

    /**
     * LazyKt.lazy in its default mode computes the builder once, with the first access
     * synchronized.
     */
    private final Lazy builderDelegate = LazyKt.lazy((Function0) BuilderFactory.INSTANCE);

    /**
     * When openCachePageOnTap is true, tapping the notification opens a back stack of MainActivity with
     * LoadOffCacheActivity on top.
     */
    public DownloadNotification(int id, String title, String desc, boolean openCachePageOnTap) {
        super(id, title, desc);
        PendingIntent contentIntent;
        // These checks run after super has already received title and desc; a null in either
        // throws here.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        if (openCachePageOnTap) {
            Intent[] intentArr = new Intent[2];
            // makeMainActivity marks the first intent as the launcher's main activity, so it
            // becomes the root of the stack.
            intentArr[0] = Intent.makeMainActivity(new ComponentName(App.Companion.getInstance(), MainActivity.class));
            intentArr[1] = new Intent(App.Companion.getInstance(), LoadOffCacheActivity.class);
            // The extras of an existing pending intent are replaced rather than kept.
            contentIntent = PendingIntent.getActivities(App.Companion.getInstance(), 0, intentArr, PendingIntent.FLAG_UPDATE_CURRENT);

            getBuilder().setContentIntent(contentIntent);
        }
        // Title comes from getTitle() and the text from desc; these settings are applied whether or not
        // openCachePageOnTap is true.
        getBuilder().setDefaults(Notification.DEFAULT_LIGHTS).setOngoing(true).setPriority(NotificationCompat.PRIORITY_MIN).setContentTitle(getTitle()).setContentText(desc).setSmallIcon(R.mipmap.ic_logo);
    }

    public final NotificationCompat.Builder getBuilder() {
        Lazy lazy = this.builderDelegate;
        return (NotificationCompat.Builder) lazy.getValue();
    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {
        CharSequence text = getDesc();
        String suffix;
        // Status arrives as an int and is narrowed to byte to match the FileDownloadStatus
        // constants; statuses with no case leave the description unchanged.
        switch (((byte) status)) {
            // warn, paused, error and retry all get the pause string; completed gets a fixed
            // literal; pending, progress and started get the loading string.
            case FileDownloadStatus.warn:
                suffix = FileDownloadHelper.getAppContext().getResources().getString(R.string.pause);
                text = text + suffix;
                break;

            case FileDownloadStatus.completed:
                suffix = " \u5b8c\u6210";
                text = text + suffix;
                break;
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
                suffix = FileDownloadHelper.getAppContext().getResources().getString(R.string.pause);
                text = text + suffix;
                break;
            case FileDownloadStatus.pending:
            case FileDownloadStatus.progress:
            case FileDownloadStatus.started:
                suffix = FileDownloadHelper.getAppContext().getResources().getString(R.string.loading_now);
                text = text + suffix;
                break;
            case FileDownloadStatus.retry:
                suffix = FileDownloadHelper.getAppContext().getResources().getString(R.string.pause);
                text = text + suffix;
                break;
        }
        // The title is set again on each show, so a changed getTitle value appears.
        NotificationCompat.Builder builder = getBuilder().setContentTitle(getTitle());
        if (builder != null)
            builder.setContentText(text);
        // The ticker changes only on a status change, not on plain progress updates.
        if (statusChanged)
            getBuilder().setTicker(text);
        // For pending and started with a total of zero, shows a 0/100 bar so the bar is never drawn
        // with a zero maximum.
        if ((((byte) status) == FileDownloadStatus.started || ((byte) status) == FileDownloadStatus.pending) && getTotal() == 0) {
            getBuilder().setProgress(100, 0, false);
        } else {
            // The bar is indeterminate unless isShowProgress is true.
            getBuilder().setProgress(getTotal(), getSofar(), !isShowProgress);
        }
        // Posting under the same id replaces the previous notification instead of adding one.
        getManager().notify(getId(), getBuilder().build());
    }

}

package com.fenrelia.evvorix.download;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.LoadOffCacheActivity;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.app.App;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Progress notification for one download; the builder is created lazily and reused for every
 * update.
 */
public final class DownloadNotification extends BaseNotificationItem {

    /**
     * Property metadata for the lazy "builder" delegate; it is read in getBuilder but the value
     * does not affect the result.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownloadNotification.class), "builder", "getBuilder()Landroid/support/v4/app/NotificationCompat$Builder;"))};

    private final Lazy builderDelegate = LazyKt.lazy((Function0) BuilderFactory.INSTANCE);

    /**
     * When z is true, tapping the notification opens a back stack of MainActivity with
     * LoadOffCacheActivity on top.
     */
    public DownloadNotification(int i, String str, String str2, boolean z) {
        super(i, str, str2);
        PendingIntent activity;
        Intrinsics.checkParameterIsNotNull(str, "title");
        Intrinsics.checkParameterIsNotNull(str2, "desc");
        if (z) {
            Intent[] intentArr = new Intent[2];
            intentArr[0] = Intent.makeMainActivity(new ComponentName((Context) App.Companion.getInstance(), MainActivity.class));
            intentArr[1] = new Intent((Context) App.Companion.getInstance(), LoadOffCacheActivity.class);
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so the extras of an existing pending
            // intent are replaced rather than kept.
            activity = PendingIntent.getActivities((Context) App.Companion.getInstance(), 0, intentArr, 134217728);

            getBuilder().setContentIntent(activity);
        }
        // Title comes from getTitle() and the text from desc; these settings are applied whether or not z
        // is true.
        getBuilder().setDefaults(4).setOngoing(true).setPriority(-2).setContentTitle((CharSequence) getTitle()).setContentText((CharSequence) str2).setSmallIcon(R.mipmap.ic_logo);
    }

    public final NotificationCompat.Builder getBuilder() {
        Lazy lazy = this.builderDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (NotificationCompat.Builder) lazy.getValue();
    }

    @Override
    public void show(boolean z, int i, boolean z2) {
        CharSequence g = getDesc();
        String str;
        switch (((byte) i)) {
            case (byte) -4:
                str = FileDownloadHelper.getAppContext().getResources().getString(R.string.pause);
                g = g + str;
                break;

            case (byte) -3:
                // Completed status uses a hard-coded suffix instead of a string resource.
                str = " \u5b8c\u6210";
                g = g + str;
                break;
            case (byte) -2:
            case (byte) -1:
                str = FileDownloadHelper.getAppContext().getResources().getString(R.string.pause);
                g = g + str;
                break;
            case (byte) 1:
            case (byte) 3:
            case (byte) 6:
                str = FileDownloadHelper.getAppContext().getResources().getString(R.string.loading_now);
                g = g + str;
                break;
            case (byte) 5:
                str = FileDownloadHelper.getAppContext().getResources().getString(R.string.pause);
                g = g + str;
                break;
        }
        NotificationCompat.Builder dVar = getBuilder().setContentTitle((CharSequence) getTitle());
        if (dVar != null)
            dVar.setContentText((CharSequence) g);
        if (z)
            getBuilder().setTicker((CharSequence) g);
        // For statuses 1 and 6 with a total of zero, shows a 0/100 bar so the bar is never drawn
        // with a zero maximum.
        if ((((byte) i) == 6 || ((byte) i) == 1) && getTotal() == 0) {
            getBuilder().setProgress(100, 0, false);
        } else {
            // The bar is indeterminate unless z2 is true.
            getBuilder().setProgress(getTotal(), getSofar(), !z2);
        }
        getManager().notify(getId(), getBuilder().build());
    }

}

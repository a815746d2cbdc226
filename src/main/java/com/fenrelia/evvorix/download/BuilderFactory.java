/*
 * Zero-argument Kotlin function object whose shared INSTANCE builds a fresh
 * NotificationCompat.Builder on the downloader's app context on every invoke.
 */
package com.fenrelia.evvorix.download;

import android.support.v4.app.NotificationCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BuilderFactory extends Lambda implements Function0 {
    public static final BuilderFactory INSTANCE = new BuilderFactory();

    public final NotificationCompat.Builder createBuilder() {
        return new NotificationCompat.Builder(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext());
    }

    BuilderFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return createBuilder();
    }
}

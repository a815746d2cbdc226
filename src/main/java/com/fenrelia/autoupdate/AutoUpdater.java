/*
 * Runs the update check and the package download for the app. Both checks go through newerVersion,
 * which reads the update address and the installed versionCode, fetches and converts the server's
 * answer on subscription, and lets an offer through only when its version is higher. start reports
 * to an UpdateCallback and check reports to a RequestCallback. Both keep their Subscription in one
 * field, which stop and cancel end. download runs on the calling thread, writes the package to a
 * cache file and reports percent progress.
 */
package com.fenrelia.autoupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrelia.bean.DataParseException;
import com.fenrelia.bean.UpdateBean;
import com.fenrelia.bean.UpdateBeanConverter;
import com.fenrelia.callback.RequestCallback;
import com.fenrelia.callback.UpdateCallback;
import com.fenrelia.download.DownloadCallback;
import com.fenrelia.evvorix.R;
import com.fenrelia.rx.SchedulerTransformers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;

import swl.com.requestframe.cyhd.ConfigPrefs;

/**
 * Checks the update address (the "update_url" setting of the "config" preferences,
 * R.string.update_url by default) for a version newer than the installed one, and downloads the
 * package it names. "No newer version" is reported as a DataParseException.
 */
public class AutoUpdater {
    /**
     * One client serves the check request and the download request.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Only the latest check is held, since start and check both overwrite it, so stop ends only
     * the most recent check.
     */
    private Subscription subscription;

    /** The check at start: the callback hears of an update only when a newer version is offered. */
    public void start(Activity activity, final UpdateCallback<UpdateBean> callback) {
        callback.onCheckStart();
        // Errors call onCheckError and then onCheckFinish, and a successful check ends in
        // onCheckFinish, so every check that starts also reaches onCheckFinish.
        subscription = newerVersion(activity).subscribe(callback::onUpdateAvailable, e -> {
            callback.onCheckError(e);
            callback.onCheckFinish();
        }, callback::onCheckFinish);
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /** The check on demand. */
    public void check(Context context, RequestCallback<UpdateBean> callback) {
        callback.onStart();
        // No completion handler is given here, so onSuccess or onError is the last call the
        // callback gets.
        subscription = newerVersion(context).subscribe(callback::onSuccess, callback::onError);
    }

    public void cancel() {
        stop();
    }

    private Observable<UpdateBean> newerVersion(Context context) {
        String address = ConfigPrefs.getConfigString(context, "update_url");
        // A stored address wins. When the setting is null or empty, the built-in
        // R.string.update_url is used.
        final String url = TextUtils.isEmpty(address) ? context.getString(R.string.update_url) : address;
        final int installed;
        try {
            // The installed versionCode is read before any request, so a failed lookup comes back
            // as an error Observable and no call is made.
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Observable.error(e);
        }
        // fromCallable defers the request to subscription time, and any exception thrown inside
        // reaches the subscriber's error path. try-with-resources closes the response either way.
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                UpdateBean update = new UpdateBeanConverter().convert(response.body());
                // The comparison uses <=. With 12 installed, an offer of 12 fails and an offer of
                // 13 is emitted.
                if (update.getVersionCode() <= installed) {
                    throw new DataParseException("no newer version than " + installed);
                }
                return update;
            }
        }).compose(SchedulerTransformers.<UpdateBean>ioToMainThread());
    }

    /** Downloads the package on the calling thread into the app's cache. */
    public void download(Context context, String url, DownloadCallback<File> callback) {
        callback.onStart();
        // The external cache directory is used when it exists, and the internal cache otherwise.
        // Each download overwrites the same update.apk.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "update.apk");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status is raised as an IOException, so it reaches onError like a network
            // failure, and no file is written.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // The length is -1 when the server does not send one. The check on total > 0 then
            // reports 0 instead of dividing by it.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The multiplication is done in long, so large files don't overflow. For
                    // example, 50000 of 200000 bytes gives 5000000 / 200000 = 25.
                    callback.onProgress(total > 0 ? (int) (done * 100 / total) : 0);
                }
            }
            // onComplete runs only after both streams are closed, so the file is fully written
            // when the callback reads it.
            callback.onComplete(file);
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    public Intent getInstallIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file Uri with the APK MIME type lets a package installer handle the view intent.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        return intent;
    }
}

/*
 * Forced-update prompt with one submit button that cannot be closed by touching outside or by
 * pressing back. Submit switches the button to a loading label and disables it. It then either
 * opens the installer on an already downloaded package for this version or downloads the package
 * with FileDownloader and shows a notification while it runs. Once the download ends, or when the
 * file already exists, the button is re-enabled, and on success the package installer opens. The
 * first back press shows a toast, and a second press within two seconds finishes the host
 * activity.
 */
package com.fenrelia.evvorix.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.fenrelia.bean.UpdateBean;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.download.DownloadNotification;
import com.fenrelia.evvorix.util.Logger;

import java.io.File;

/**
 * 标题：强制升级提示框
 */
public class OptionForceDialog extends Dialog {

    private static final String TAG = "OptionForceDialog";

    private static final String DOWNLOAD_FILE_DIR = "EVVORIX";
    /**
     * The constructor appends the version name and ".apk" to this, for example EVVORIX1.2.0 plus
     * .apk for version 1.2.0, so each version gets its own file.
     */
    private String loadFileName = DOWNLOAD_FILE_DIR;

    private Activity mActivity;
    private TextView dialogContent;
    private TextView dialogVersion;
    private TextView dialogTitle;
    private TextView dialogSubmit;

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;

    /**
     *
     * @param activity 上下文
     * @param updateBean 最新版版本属性
     * 说明：此dialog使用后无法点击关闭
     */
    public OptionForceDialog(final Activity activity, final UpdateBean updateBean) {

        super(activity, R.style.OptionForceDialog);
        // The activity is kept so that a double back press can finish it.
        mActivity = activity;
        setContentView(R.layout.dialog_force_option);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        dialogTitle = findViewById(R.id.dialog_title);
        dialogVersion = findViewById(R.id.dialog_version);
        dialogContent = findViewById(R.id.dialog_content);
        dialogSubmit = findViewById(R.id.dialog_submit);
        dialogTitle.setText(R.string.mine_setting_update_title);
        dialogContent.setText(R.string.mine_setting_update_content);
        dialogSubmit.setText(R.string.mine_setting_update_pos);
        dialogVersion.setText("V" + updateBean.getVersionName());
        // Appended once per dialog, so another version needs a new dialog.
        loadFileName += updateBean.getVersionName() + ".apk";
        setCanceledOnTouchOutside(false);

        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交按钮监听
                dialogSubmit.setText(R.string.loading_now);
                // Disabling the button stops repeated taps from starting a second download while
                // one is running.
                dialogSubmit.setClickable(false);
                if (updateBean.getUrl() != null) {
                    Logger.log(TAG, "downloadUrl:" + updateBean.getUrl());
                    initDownLoadApkFile(activity, updateBean.getUrl());
                }
            }
        });
    }

    /**
     * 关闭应用
     */
    private void finishApp() {
        // Example: presses at 10000 ms and 11500 ms. The first sees a gap over 2000, shows the
        // toast and records 10000. The second sees a gap of 1500 and finishes the activity.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getContext(), getContext().getString(R.string.twice_end_evvorix), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            mActivity.finish();
        }
    }

    private void startDownLoad(String loadUrl, String fileSavePath) {
        // The helper-backed listener keeps a progress notification for the task, and create
        // supplies the DownloadNotification it shows.
        FileDownloadNotificationListener taskDownloadListener = new FileDownloadNotificationListener(new FileDownloadNotificationHelper<>()) {

            @Override
            protected void completed(BaseDownloadTask task) {
                // The super call is kept so the listener's own notification handling still runs
                // before the installer opens.
                super.completed(task);

                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // The finished file is handed to the system installer through a file Uri and the
                // package MIME type, the same way initDownLoadApkFile handles an existing file.
                installIntent.setDataAndType(Uri.fromFile(new File(task.getTargetFilePath())), "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(installIntent);
                dialogSubmit.setClickable(true);
                dialogSubmit.setText(R.string.mine_setting_update_pos);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // On failure only a log line is written, and the button is restored so the user
                // can tap again.
                super.error(task, e);
                Logger.log(TAG, "download error:" + e);
                dialogSubmit.setClickable(true);
                dialogSubmit.setText(R.string.mine_setting_update_pos);
            }

            @Override
            protected BaseNotificationItem create(BaseDownloadTask task) {
                return new DownloadNotification(task.getId(), task.getFilename(), getContext().getResources().getString(R.string.status), false);
            }
        };
        FileDownloader.getImpl()
                .create(loadUrl)
                .setPath(fileSavePath)
                .setCallbackProgressTimes(100)
                .setListener(taskDownloadListener)
                .start();
    }

    public void initDownLoadApkFile(Context context, String downloadUrl) {
        // This is the same folder and name that startDownLoad writes to, so a completed earlier
        // download for this version is found and reused.
        String apkPath = Environment.getExternalStorageDirectory().getPath() + "/" + DOWNLOAD_FILE_DIR + "/" + loadFileName;
        File apkFile = new File(apkPath);
        if (apkFile.exists()) {//已下载则直接安装
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(installIntent);
            // The button is restored at once because no download runs in this branch.
            dialogSubmit.setClickable(true);
            dialogSubmit.setText(R.string.mine_setting_update_pos);
        } else {
            startDownLoad(downloadUrl, apkPath);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to finishApp instead of dismiss, so the dialog stays on screen.
        finishApp();
    }
}

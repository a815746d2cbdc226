/*
 * Update prompt whose title, text and button labels are fixed string resources. Cancel and back
 * only dismiss it. Submit dismisses it and, when the constructor got a non-null URL, registers an
 * ApkDownloadCallback with Aria and starts downloading the package to a fixed path on external
 * storage. The same path string goes both to the callback and to the download request.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.service.ApkDownloadCallback;
import com.fenrelia.evvorix.util.Logger;

/**
 * @className: OptionDialog
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 提交、取消的dialog
 */
public class OptionDialog extends Dialog {

    private static final String TAG = "OptionDialog";

    /**
     * Together these give <external storage>/EVVORIX/EVVORIX.apk, so every download uses the same
     * file name.
     */
    private static final String DOWNLOAD_FILE_NAME = "EVVORIX.apk";
    private static final String DOWNLOAD_FILE_DIR = "EVVORIX";

    /**
     * Public, so callers can replace the texts or listeners set in the constructor.
     */
    public TextView dialog_content;//内容
    public TextView dialog_cancel;//取消按钮
    public TextView dialog_submit;//提交按钮
    public TextView dialog_title;

    public OptionDialog(Context context,String downloadUrl) {
        super(context, R.style.OptionDialog);
        setContentView(R.layout.dialog_option);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog_title=findViewById(R.id.dialog_title);
        dialog_content=findViewById(R.id.dialog_content);
        dialog_cancel=findViewById(R.id.dialog_cancel);
        dialog_submit=findViewById(R.id.dialog_submit);
        dialog_title.setText(R.string.mine_setting_update_title);
        dialog_content.setText(R.string.mine_setting_update_content);
        dialog_cancel.setText(R.string.mine_setting_update_neg);
        dialog_submit.setText(R.string.mine_setting_update_pos);
        setCanceledOnTouchOutside(false);

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消按钮监听
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交按钮监听
                if (isShowing()) {
                    dismiss();
                }
                // With a null URL the tap only closes the dialog.
                if(downloadUrl!=null){
                    Logger.log(TAG,"downloadUrl:"+downloadUrl);
                    // context is the constructor argument captured by this listener, not the
                    // dialog's own getContext().
                    initDownLoadApkFile(context,downloadUrl);
                }
            }
        });
    }

    /**
     * 开始下载
     *
     * @param downloadUrl
     */
    private void startDownLoad(String downloadUrl, String fileName, String apkPath) {
        // apkPath is the full file path including the name; here the dialog is Aria's target,
        // while the listener was registered against the context.
        Aria.whit(this)
                .load(downloadUrl)     //下载地址，必填
                .setDownloadPath(apkPath) //文件保存路径，必填
                .setDownloadName(fileName)
                .start();   //启动下载
    }

    /**
     * 初始化下载文件的路径
     */
    public void initDownLoadApkFile(Context context, String downloadUrl) {
        // Example: with external storage at /storage/emulated/0, the path becomes
        // /storage/emulated/0/EVVORIX/EVVORIX.apk.
        String apkPath = Environment.getExternalStorageDirectory().getPath() + "/" + DOWNLOAD_FILE_DIR + "/" + DOWNLOAD_FILE_NAME;
        // The listener is added before start, so it is already registered when the task begins.
        Aria.whit(context).addSchedulerListener(new ApkDownloadCallback(context, apkPath));
        startDownLoad(downloadUrl, DOWNLOAD_FILE_NAME, apkPath);
    }

    @Override
    public void onBackPressed() {
        // Back dismisses just like cancel, and no download starts.
        dismiss();
    }
}

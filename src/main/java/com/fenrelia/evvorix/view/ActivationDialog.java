/*
 * Shows a centred error dialog with a fixed activation-error title, the caller's message as its
 * body and one OK button. The layout is inflated and filled in the constructor, so the dialog is
 * ready to show as soon as it is built. The message is set only there, so showing a different
 * message needs a new dialog.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * desc 激活失败弹窗
 */
public class ActivationDialog extends Dialog{
    private static final String TAG = "ActivationDialog";
    private TextView mDialogTitle, mDialogContent, mDialogSubmit;

    public ActivationDialog(Context context,String message) {
        super(context, R.style.ActivationDialog);
        setContentView(R.layout.dialog_activation);
        getWindow().getAttributes().gravity = Gravity.CENTER; //设置dialog显示位置

        //初始化布局
        mDialogTitle = findViewById(R.id.dialog_title);
        mDialogContent = findViewById(R.id.dialog_content);
        mDialogSubmit = findViewById(R.id.dialog_submit);

        mDialogTitle.setText(R.string.activation_error);
        mDialogContent.setText(message);
        mDialogSubmit.setText(R.string.ok);

        //点击dialog外边不消失
        setCanceledOnTouchOutside(false);

        mDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses while showing, so a click that arrives after the dialog has
                // closed does nothing.
                if(isShowing()){
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back calls dismiss rather than the default cancel, so any cancel listener is not
        // notified when Back closes it.
        dismiss(); // 关闭dialog
    }
}

/*
 * Two-button confirm dialog whose title and button labels arrive as string resource ids, with the
 * content line hidden. Cancel and back only dismiss it. Submit dismisses it and then calls the
 * listener registered through setOnsubmit. Touches outside do not close it.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * @className: NeedVipDialog
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 开通vip提示
 */
public class NeedVipDialog extends Dialog {

    private static final String TAG = "NeedVipDialog";

    private Onsubmit mOnsubmit;

    /**
     * title, cancel and submit must be string resource ids, since they go to setText(int) rather
     * than being shown as text.
     */
    public NeedVipDialog(Context context, int title, int cancel, int submit) {
        super(context, R.style.OptionDialog);
        setContentView(R.layout.dialog_option);
        // Gravity is written into the window attributes before the dialog is shown, which centres
        // it.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView dialog_title=findViewById(R.id.dialog_title);
        TextView dialog_content=findViewById(R.id.dialog_content);//内容
        TextView dialog_cancel=findViewById(R.id.dialog_cancel);//取消按钮
        TextView dialog_submit=findViewById(R.id.dialog_submit);//提交按钮
        dialog_title.setText(title);
        dialog_content.setVisibility(View.GONE);
        dialog_cancel.setText(cancel);
        dialog_submit.setText(submit);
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
                // The listener is optional; with none set, submit behaves exactly like cancel.
                if(mOnsubmit!=null){
                    mOnsubmit.clickSubmit();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog without calling the submit listener.
        dismiss();
    }

    /**
     * 提交按钮点击事件监听回调
     *
     * @param onsubmit
     */
    public NeedVipDialog setOnsubmit(Onsubmit onsubmit) {
        mOnsubmit=onsubmit;
        return this;
    }

    public interface Onsubmit {
        void clickSubmit();
    }
}

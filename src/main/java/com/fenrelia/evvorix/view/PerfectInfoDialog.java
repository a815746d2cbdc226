/*
 * Dialog asking the user to complete account details by binding a phone number or an email
 * address. Each bind option opens its activity and leaves the dialog showing; only the cancel text
 * closes it. The window is centred, sized from a 600-unit width scaled by AutoUtils, and dims what
 * is behind it to 0.65.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BlindMailActivity;
import com.fenrelia.evvorix.activity.BlindPhoneActivity;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * @className: PerfectInfoDialog
 * @packageName: com.fenrelia.evvorix.view
 * @Description: 完善信息对话框
 */
public class PerfectInfoDialog extends Dialog {

    TextView mTextViewPhone;
    TextView mTextViewEmail;
    TextView mTextViewCancel;

    public PerfectInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_perfect_info);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = AutoUtils.getPercentWidthSize(600);
        params.dimAmount = 0.65f;
        // The edited params are written back with setAttributes so the window applies the new
        // width and dim.
        window.setAttributes(params);
        mTextViewPhone = findViewById(R.id.text_bind_phone);
        mTextViewEmail = findViewById(R.id.text_bind_email);
        mTextViewCancel = findViewById(R.id.text_cancel);

        mTextViewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });

        mTextViewEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindEmail();
            }
        });

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
                cancel();
            }
        });
    }

    public void bindEmail() {
        // Started from the dialog's own context; the dialog is not closed when the activity opens.
        getContext().startActivity(new Intent(getContext(), BlindMailActivity.class));
    }

    public void bindPhone() {
        getContext().startActivity(new Intent(getContext(), BlindPhoneActivity.class));
    }
}

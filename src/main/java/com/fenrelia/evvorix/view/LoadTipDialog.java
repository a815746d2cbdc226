/*
 * Builds a dialog from a layout holding a message and two buttons. After construction, the chained
 * setters can hide the cancel button, relabel submit, or attach one click listener to both
 * buttons.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * A message with a submit and a cancel button; one listener receives the clicks of both.
 */
public class LoadTipDialog extends Dialog {
    private final TextView submitBtn;
    private final TextView cancelBtn;

    public LoadTipDialog(Context context, int messageRes) {
        super(context, R.style.OptionDialog);
        // The content view must be set before the findViewById calls below, which would otherwise
        // find nothing.
        setContentView(R.layout.dialog_load_tip);
        ((TextView) findViewById(R.id.dialog_content)).setText(messageRes);
        submitBtn = findViewById(R.id.dialog_submit);
        cancelBtn = findViewById(R.id.dialog_cancel);
    }

    public LoadTipDialog hideCancelBtn() {
        cancelBtn.setVisibility(View.GONE);
        return this;
    }

    public LoadTipDialog setBtnText(int textRes) {
        submitBtn.setText(textRes);
        return this;
    }

    /**
     * Both buttons share this listener, so it must tell them apart by the clicked view, for
     * example by its id; passing null clears both.
     */
    public LoadTipDialog setListener(View.OnClickListener listener) {
        submitBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        return this;
    }
}

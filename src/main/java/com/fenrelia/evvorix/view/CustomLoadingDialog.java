/*
 * Shows a loading dialog with a progress bar and a line of text, using a fixed theme unless
 * another is passed. The views are looked up in onCreate, which runs when the dialog is first
 * created or shown. The text setters must therefore be called after that point; before it,
 * loading_tv is null.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * Desc 自定义加载动画
 */
public class CustomLoadingDialog extends Dialog {

    private TextView loading_tv;
    private ProgressBar loading_pb;

    public CustomLoadingDialog(Context context) {
        super(context, R.style.loadDialogTheme);
    }

    public CustomLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_layout);
        loading_tv = findViewById(R.id.loading_tv);
        loading_pb = findViewById(R.id.loading_pb);
    }

    public void setLoadingTv(int resourceId) {
        loading_tv.setText(resourceId);
    }
    public void setLoadingTv(String text) {
        loading_tv.setText(text);
    }

    /**
     * Does the same as setLoadingTv(int).
     */
    public void setText(int resourceId) {
        loading_tv.setText(resourceId);
    }

    /**
     * Takes a View visibility constant; e.g. View.GONE hides the text and leaves only the progress
     * bar.
     */
    public void setTvVisibility(int visibility) {
        loading_tv.setVisibility(visibility);
    }
    @Override
    public void show() {

        super.show();
    }
}

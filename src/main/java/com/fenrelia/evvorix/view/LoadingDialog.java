/*
 * Loading dialog that plays a frame animation with an optional message line. Its window is made
 * non-focusable, so key input goes to the window behind it.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

public class LoadingDialog extends Dialog {

    private TextView tv_loading;

    public LoadingDialog(Context context) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_view, null);
        setContentView(view);
        tv_loading = view.findViewById(R.id.loading_tv);
        ImageView loadingImg = view.findViewById(R.id.loading_img);
        loadingImg.setImageResource(R.drawable.loading_frame);
        // The cast needs loading_frame to be an animation-list drawable, otherwise this throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getDrawable();
        animationDrawable.start();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void setLoadingMsg(int resId) {
        tv_loading.setText(resId);
    }

    public void setLoadingMsg(String msg) {
        tv_loading.setText(msg);
    }

    /**
     * Hides the message with GONE so it takes no space, leaving only the animation.
     */
    public void setMsgGone() {
        tv_loading.setVisibility(View.GONE);
    }

}

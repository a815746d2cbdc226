// Stand-in for GoodView's GoodView, written from this app's calls; not the library's code.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/** A popup that shows an image just above a view, floats it up while it fades, then closes. */
public class GoodView extends PopupWindow {
    private static final int DURATION = 800;
    private final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void show(View view) {
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0] + (view.getWidth() - imageView.getMeasuredWidth()) / 2;
        int y = location[1] - imageView.getMeasuredHeight();
        showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        imageView.setAlpha(1f);
        imageView.setTranslationY(0);
        imageView.animate().translationY(-imageView.getMeasuredHeight()).alpha(0f).setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
    }
}

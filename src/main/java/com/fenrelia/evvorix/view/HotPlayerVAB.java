package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.event.HotPlayCompletionEvent;
import com.kb.widget.media.IjkVideoView;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Inline player of a hot-list row: the video view, and over it a top bar shown in full screen
 * with the favourite state. The row's cover controls are shown or hidden by their ids.
 */
public class HotPlayerVAB extends FrameLayout {
    private final IjkVideoView videoView;
    private final LinearLayout fullScreenTopRl;
    private final ImageView fullScreenColl;
    private boolean fullScreen;

    public interface OnImageViewOnClickListener {
        void onDismissPop(String type);

        void onOnClickFullFav(boolean isFavorite);

        void onOnClickFullShare();
    }

    public HotPlayerVAB(Context context) {
        super(context);
        videoView = new IjkVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Completion goes out on the default EventBus, so every HotPlayCompletionEvent subscriber
        // hears it. The event carries nothing about which row finished.
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                EventBus.getDefault().post(new HotPlayCompletionEvent());
            }
        });
        // The bar is added after the video view so it draws above it. It starts GONE and only
        // setFullScreenTopRlVisibility shows it.
        fullScreenTopRl = new LinearLayout(context);
        fullScreenTopRl.setGravity(Gravity.RIGHT);
        fullScreenTopRl.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        fullScreenTopRl.setVisibility(GONE);
        fullScreenColl = new ImageView(context);
        fullScreenTopRl.addView(fullScreenColl, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(fullScreenTopRl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The address to play; start plays it. */
    public void setUrl(String url) {
        videoView.setVideoPath(url);
    }

    public void start() {
        // The player is made visible again because onDestroy hides it.
        setVisibility(VISIBLE);
        videoView.start();
    }

    public void onPause() {
        videoView.pause();
    }

    /** Stops and unloads the video; the player is hidden so the row's cover shows again. */
    public void onDestroy() {
        videoView.stopPlayback();
        setVisibility(GONE);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * This only records the state. Size and top bar change through their own calls, which callers
     * must keep in step with it.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setFullScreenTopRlVisibility(int visibility) {
        fullScreenTopRl.setVisibility(visibility);
    }

    public void setFullScreenCollBg(int resId, boolean isFavorite) {
        fullScreenColl.setImageResource(resId);
        fullScreenColl.setSelected(isFavorite);
    }

    public void changeToFullScreenSize() {
        // The whole LayoutParams is replaced, so margins or gravity set before are dropped.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void changeToHalfScreenSize() {
        // Half screen means full width and the height of the layout_203 dimension.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.layout_203)));
    }

    /** Shows the row's control layer and play button and hides its end-of-play panel. */
    public void showView(int controlId, int playButtonId, int centreId) {
        setRowViewVisibility(controlId, VISIBLE);
        setRowViewVisibility(playButtonId, VISIBLE);
        setRowViewVisibility(centreId, GONE);
    }

    /** Hides the row's control layer, play button and end-of-play panel, uncovering the video. */
    public void hideView(int controlId, int playButtonId, int centreId) {
        setRowViewVisibility(controlId, GONE);
        setRowViewVisibility(playButtonId, GONE);
        setRowViewVisibility(centreId, GONE);
    }

    /** The view is looked up from the nearest enclosing view that holds it, i.e. in this row. */
    private void setRowViewVisibility(int id, int visibility) {
        // The walk starts at the direct parent. The first ancestor whose subtree holds the id
        // wins, so the nearest matching view is changed. If none holds it, nothing happens.
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            View view = ((ViewGroup) parent).findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
                return;
            }
        }
    }
}

// Stand-in for the player widget's IjkVideoView, written from this app's calls; not the library's
// code. The video player is a renderer, so this one decodes nothing: it reads the HLS playlist at
// the path, shows a black surface and plays the playlist's timeline, reporting to the listeners
// what a player reports.
package com.kb.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kb.widget.listener.VideoListeners;
import com.kb.widget.player.PlayerCallbacks;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * setVideoPath reads the playlist at the path (an http(s) address or a local file) and then plays
 * it unless paused meanwhile: the listeners hear, on the main thread, the play state (see
 * PlayerCallbacks.OnPlayStateChangeListener), buffering 100 %, prepared, rendering start, a time
 * change every second, and completion at the end of the items' lengths (#EXTINF). A live playlist
 * (no #EXT-X-ENDLIST) has no duration and no end. A path that can't be read is reported as an I/O
 * error, one that is not a playlist (#EXTM3U) as a malformed one.
 */
public class IjkVideoView extends FrameLayout {
    private static final long TICK = 1000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    /** Prepared, or finished playing; not reported as a state of its own. */
    private static final int STATE_READY = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IMediaPlayer player = new IMediaPlayer() {
    };

    private int state = STATE_IDLE;
    /** Of the playlist read; Long.MAX_VALUE for a live one. */
    private long duration;
    /** Counts the paths loaded, so that a playlist read for an earlier one is dropped. */
    private int loads;
    private boolean playWhenPrepared;
    private boolean renderingStarted;
    /** Position when playing last started or the position was last set. */
    private long basePosition;
    private long startedAt;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private PlayerCallbacks.OnTimeChangeListener onTimeChangeListener;
    private PlayerCallbacks.OnPlayStateChangeListener onPlayStateChangeListener;
    private VideoListeners.OnBufferingRateUpdateListener onBufferingRateUpdateListener;
    private OnSurfaceDestroyedListener onSurfaceDestroyedListener;

    public interface OnSurfaceDestroyedListener {
        void isDestroyed();
    }

    private void prepared(long playlistDuration) {
        duration = playlistDuration;
        state = STATE_READY;
        if (onBufferingRateUpdateListener != null) {
            onBufferingRateUpdateListener.onBufferingRateUpdate(100);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(player);
        }
        if (state == STATE_READY && playWhenPrepared) {
            start();
        }
    }

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (getCurrentPosition() >= duration) {
                basePosition = duration;
                state = STATE_READY;
                reportPlayState(STATE_IDLE);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(player);
                }
                return;
            }
            timeChanged();
            handler.postDelayed(this, Math.min(TICK, duration - getCurrentPosition()));
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoPath(final String path) {
        stopPlayback();
        playWhenPrepared = true;
        renderingStarted = false;
        state = STATE_PREPARING;
        reportPlayState(STATE_PREPARING);
        final int load = loads;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int error = 0;
                long length = 0;
                try {
                    length = playlistDuration(path);
                } catch (IOException e) {
                    error = IMediaPlayer.MEDIA_ERROR_IO;
                } catch (RuntimeException e) {
                    error = IMediaPlayer.MEDIA_ERROR_MALFORMED;
                }
                final int failure = error;
                final long playlistDuration = length;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (load != loads) {
                            return;
                        }
                        if (failure == 0) {
                            prepared(playlistDuration);
                            return;
                        }
                        stopPlayback();
                        if (onErrorListener != null) {
                            onErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, failure);
                        }
                    }
                });
            }
        }, "IjkVideoView-playlist").start();
    }

    /** The sum of the playlist's item lengths in ms, or Long.MAX_VALUE when it has no end. */
    private static long playlistDuration(String path) throws IOException {
        Uri uri = Uri.parse(path);
        InputStream in = uri.getScheme() == null ? new FileInputStream(path)
                : "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : new URL(path).openStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            if (!"#EXTM3U".equals(reader.readLine())) {
                throw new IllegalArgumentException("not a playlist: " + path);
            }
            double seconds = 0;
            boolean ended = false;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
                ended |= line.equals("#EXT-X-ENDLIST");
            }
            return ended ? Math.round(seconds * 1000) : Long.MAX_VALUE;
        } finally {
            reader.close();
        }
    }

    /** Plays from the current position; after the end, from the start. */
    public void start() {
        if (state == STATE_PREPARING) {
            playWhenPrepared = true;
            return;
        }
        if (state != STATE_READY && state != STATE_PAUSED) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        state = STATE_PLAYING;
        reportPlayState(STATE_PLAYING);
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, TICK);
    }

    public void pause() {
        if (state == STATE_PREPARING) {
            playWhenPrepared = false;
        } else if (state == STATE_PLAYING || state == STATE_READY) {
            basePosition = getCurrentPosition();
            handler.removeCallbacks(tickTask);
            state = STATE_PAUSED;
            reportPlayState(STATE_PAUSED);
        }
    }

    public void pausePlayback() {
        pause();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isVideoPlaying() {
        return isPlaying();
    }

    /** In milliseconds; 0 until prepared, and for a live playlist. */
    public long getDuration() {
        return state == STATE_IDLE || state == STATE_PREPARING || duration == Long.MAX_VALUE ? 0 : duration;
    }

    /** In milliseconds. */
    public long getCurrentPosition() {
        if (state != STATE_PLAYING) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
    }

    public void seekTo(int msec) {
        seekToTime(msec);
    }

    public void seekToPosition(long msec) {
        seekToTime(msec);
    }

    public void seekToTime(long msec) {
        if (state == STATE_IDLE || state == STATE_PREPARING) {
            return;
        }
        basePosition = Math.max(0, Math.min(duration, msec));
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeChanged();
            }
        });
    }

    /** Unloads the video; setVideoPath loads one again. */
    public void stopPlayback() {
        loads++;
        handler.removeCallbacks(tickTask);
        basePosition = 0;
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            reportPlayState(STATE_IDLE);
        }
    }

    public void stopVideo() {
        stopPlayback();
    }

    public void releaseVideo() {
        stopPlayback();
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public void shutdown() {
        stopPlayback();
    }

    public void destroy() {
        stopPlayback();
    }

    /** The frame on screen: nothing is decoded, so it is black. */
    public Bitmap getScreenshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    public void setVideoSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Nothing is decoded, so the video size never changes and this listener is never called. */
    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setOnTimeChangeListener(PlayerCallbacks.OnTimeChangeListener listener) {
        onTimeChangeListener = listener;
    }

    public void setOnPlayStateChangeLister(PlayerCallbacks.OnPlayStateChangeListener listener) {
        onPlayStateChangeListener = listener;
    }

    public void setOnBufferingRateUpdateLister(VideoListeners.OnBufferingRateUpdateListener listener) {
        onBufferingRateUpdateListener = listener;
    }

    public void setSurfaceDestroyed(OnSurfaceDestroyedListener listener) {
        onSurfaceDestroyedListener = listener;
    }

    /** The surface goes with the window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onSurfaceDestroyedListener != null) {
            onSurfaceDestroyedListener.isDestroyed();
        }
    }

    private void reportPlayState(final int reported) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onPlayStateChangeListener != null) {
                    onPlayStateChangeListener.playStateChange(reported);
                }
            }
        });
    }

    private void timeChanged() {
        if (onTimeChangeListener != null) {
            onTimeChangeListener.timeChange();
        }
    }
}

// Stand-in for the camera's code scanner: the camera is a device and isn't here, so this neither
// shows a preview nor decodes pictures. The code "in front of the lens" is the text given to
// showCode; a started scanner hands it to its listener on the main thread, once per code shown.
package com.fenrelia.device;

import android.os.Handler;
import android.os.Looper;

public final class CodeScanner {

    public interface OnScanListener {
        void onScanned(String text);
    }

    private static CodeScanner running;
    private static String inView;

    private final OnScanListener listener;

    public CodeScanner(OnScanListener listener) {
        this.listener = listener;
    }

    /** Holds a code in front of the camera: the running scanner reads it, else the next one started. */
    public static synchronized void showCode(String text) {
        inView = text;
        if (running != null) {
            running.read();
        }
    }

    public void start() {
        synchronized (CodeScanner.class) {
            running = this;
            read();
        }
    }

    public void stop() {
        synchronized (CodeScanner.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void read() {
        if (inView == null) {
            return;
        }
        final String text = inView;
        inView = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onScanned(text);
            }
        });
    }
}

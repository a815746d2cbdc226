/*
 * Static wrappers that forward a tag and message to android.util.Log at verbose, debug, info or
 * error level, so the framework's logging goes through one class.
 */
package swl.com.requestframe.util;

import android.util.Log;

/**
 * Logging of the request framework.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

package com.fenrelia.evvorix.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time as the app stores it, and play positions as text.
 */
public class TimeUtil {

    /** Now as "yyyy-MM-dd HH:mm:ss", which sorts as text in time order. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatTime(long ms) {
        // Integer division drops the milliseconds. For example, 3 725 000 ms is 3725 s, which
        // shows as "01:02:05".
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

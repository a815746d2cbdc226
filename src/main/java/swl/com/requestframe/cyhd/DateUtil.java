/*
 * Static helpers that format the default zone's GMT offset, parse "yyyy-MM-dd HH:mm" strings in
 * GMT+8 or a given zone, and check for an active network. currentGmtOffset passes the raw offset
 * to formatGmtOffset, which builds sign, hours and minutes through appendPadded. parseDate rejects
 * empty input and then delegates to parseDateInZone.
 */
package swl.com.requestframe.cyhd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.US);
	private static SimpleDateFormat compactDateFormat = new SimpleDateFormat(
			"yyyyMMdd", Locale.US);

	public static String currentGmtOffset() {
		// getRawOffset ignores daylight saving, so the result does not shift during summer time.
		int offsetMillis = TimeZone.getDefault().getRawOffset();
		return formatGmtOffset(true, true, offsetMillis);
	}

	/**
	 * Returns a String indicating the GMT offset of the timezone, e.g., GMT+08:00.
	 */
	public static String formatGmtOffset(boolean includeGmt,
			boolean includeMinuteSeparator, int offsetMillis) {
		// Integer division drops leftover seconds; for example, -19800000 ms becomes -330 minutes,
		// which gives sign '-', hours 5 and minutes 30, so the result is "GMT-05:30".
		int offsetMinutes = offsetMillis / 60000;
		char sign = '+';
		if (offsetMinutes < 0) {
			sign = '-';
			offsetMinutes = -offsetMinutes;
		}

		// Capacity 9 fits the longest form, "GMT+hh:mm".
		StringBuilder builder = new StringBuilder(9);
		if (includeGmt) {
			builder.append("GMT");
		}
		builder.append(sign);
		appendPadded(builder, 2, offsetMinutes / 60);
		if (includeMinuteSeparator) {
			builder.append(':');
		}
		appendPadded(builder, 2, offsetMinutes % 60);

		return builder.toString();
	}

	public static Date parseDate(String dateStr) {
		if (!TextUtils.isEmpty(dateStr))
			return parseDateInZone(dateStr, "GMT+8");
		else {
			return null;
		}
	}
	public static Date parseDateInZone(String dateStr, String timeZone) {
        // A new formatter on each call keeps the zone setting local to this parse; a parse failure
        // is printed and the method returns null.
        final SimpleDateFormat zonedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Date result = null;
        try {
            zonedFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
            result = zonedFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return result;
    }

	private static void appendPadded(StringBuilder builder, int desiredLength,
			int value) {
		String valString = Integer.toString(value);
		// A zero or negative count appends no padding, so a value wider than desiredLength is
		// appended whole.
		int numPaddingChars = desiredLength - valString.length();
		for (int i = 0; i < numPaddingChars; ++i) {
			builder.append('0');
		}
		builder.append(valString);
	}

	/**
	 * 检查当前网络是否可用
	 */

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A null info means no network is active.
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

}

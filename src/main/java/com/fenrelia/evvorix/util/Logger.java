package com.fenrelia.evvorix.util;

import android.util.Log;

/**
 * 日志管理类
 *
 */
public class Logger {

	/**
	 * A message is written only when currentLevel is above its level. At 2 only error prints, and
	 * debug, info and verbose need higher values.
	 */
	public static int currentLevel = 2;

	public static int LEVEL_OFF = 5;

	public static int LEVEL_DEBUG = 4;

	public static int LEVEL_INFO = 3;

	public static int LEVEL_WARN = 2;

	public static int LEVEL_ERROR = 1;

	/**
	 * debug 日志输出
	 * @param tag
	 * @param msg
	 */
	public static void debug(String tag, String msg) {
		if (currentLevel > LEVEL_DEBUG) {
			Log.d(tag, msg);
		}
	}

	/**
	 * info 日志输出
	 * @param tag
	 * @param msg
	 */
	public static void info(String tag, String msg) {
		if (currentLevel > LEVEL_INFO) {
			Log.i(tag, msg);
		}
	}

	/**
	 * warn 日志输出
	 * @param tag
	 * @param msg
	 */
	public static void warn(String tag, String msg) {
		if (currentLevel > LEVEL_WARN) {
			Log.w(tag, msg);
		}
	}

	/**
	 * error 日志输出
	 * @param tag
	 * @param msg
	 */
	public static void error(String tag, String msg) {
		if (currentLevel > LEVEL_ERROR) {
			Log.e(tag, msg);
		}
	}

	/**
	 * verbose 日志输出
	 * @param tag
	 * @param msg
	 */
	public static void verbose(String tag, String msg) {
		if (currentLevel > LEVEL_DEBUG) {
			Log.v(tag, msg);
		}
	}

	/**
	 * 普通日志输出, 与 debug 同级
	 * @param tag
	 * @param msg
	 */
	public static void log(String tag, String msg) {
		// Same level as debug.
		debug(tag, msg);
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void e(String tag, String msg) {
		error(tag, msg);
	}
}

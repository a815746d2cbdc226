/*
 * Converts timestamp strings between UTC and the device's default time zone, and decides whether
 * program-guide entries end later today. Each method builds its own SimpleDateFormat and catches
 * ParseException by printing it, then returns null or an empty string. isInToday parses an end
 * time as UTC and compares it with now and with the end of today, both cut to the same format;
 * removeExpiredPrograms runs that check over a ProgramGuide list.
 */
package com.fenrelia.evvorix.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import swl.com.requestframe.entity.ProgramGuide;

public class DateUtils {

	/**
	 * Returns now, cut to the precision of dateFormat by formatting and reparsing in the default
	 * zone: "yyyyMMddHHmmss" drops the milliseconds, and "yyyyMMdd" gives midnight at the start of
	 * today. Returns null if the reparse fails.
	 */
	public static Date getCurrentDate(String dateFormat) {
		SimpleDateFormat df;
		Date currentDate = null;
		try {
			currentDate = new Date(System.currentTimeMillis());

			df = new SimpleDateFormat(dateFormat, Locale.US);
			df.setTimeZone(TimeZone.getDefault());

			String dateString = df.format(currentDate);
			currentDate = df.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
			currentDate = null;
		}
		return currentDate;
	}

	/**
	 * Reads dateStr as a UTC wall time and returns null when it does not match dateFormat.
	 */
	public static Date parseUtcDate(String dateStr, String dateFormat) {
		Date destDate = null;
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat(dateFormat);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			destDate = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return destDate;

	}

	/**
	 * Removes, in place, each entry whose end time is not strictly between now and the end of
	 * today, and returns the same list object.
	 */
	public static List<ProgramGuide> removeExpiredPrograms(List<ProgramGuide> programList) {

		for (int i = 0; i < programList.size(); i++) {
			if (!DateUtils.isInToday(programList.get(i).getEndTime(), "yyyyMMddHHmmss")) {
				String programName = programList.get(i).getProgramName();
				Log.d("jdoe", "remove program is " + programName);
				// Stepping i back makes the element that shifted into slot i get checked as well.
				programList.remove(i);
				i--;
			}
		}
		return programList;
	}

	/**
	 * The input is always read as UTC "yyyyMMddHHmmss"; only the output pattern comes from the
	 * caller. With the device at UTC+8, 12:00:00 comes out as 20:00:00.
	 */
	public static String convertToLocalTime(String utcTime, String dateFormat) {
		SimpleDateFormat sdfSource, sdfDest = null;
		Date date = null;
		String targetDateStr = "";
		try {
			sdfSource = new SimpleDateFormat("yyyyMMddHHmmss");  
			sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));  
			date = sdfSource.parse(utcTime);  

			sdfDest = new SimpleDateFormat(dateFormat);  
			sdfDest.setTimeZone(TimeZone.getDefault());  
			targetDateStr = sdfDest.format(date.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return targetDateStr;
	}
	
	/**
	 * Builds 23:59:59.999 of the local day, then reparses it through dateFormat to match
	 * getCurrentDate's precision; with "yyyyMMddHHmmss" it becomes 23:59:59.000.
	 */
	public static Date getEndOfToday(String dateFormat) {
		Date resultDate = null;
		SimpleDateFormat sdf = null;
		String dateStr = null;
		try {
			long nowInMillis = System.currentTimeMillis();
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			cal.setTimeInMillis(nowInMillis);
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 999);
			long correctedNowInMillis = cal.getTimeInMillis();

			resultDate = new Date(correctedNowInMillis);

			sdf = new SimpleDateFormat(dateFormat, Locale.US);
			sdf.setTimeZone(TimeZone.getDefault());

			dateStr = sdf.format(resultDate);
			resultDate = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return resultDate;
	}

	/**
	 * The same shift as convertToLocalTime, but one pattern is used both to read (as UTC) and to
	 * write (in the default zone).
	 */
	public static String normalizeTimeZone(String dateStr, String dateFormat) {
		SimpleDateFormat sdfSource, sdfDest = null;
		Date date = null;
		String targetDateStr = "";
		try {
			sdfSource = new SimpleDateFormat(dateFormat);
			sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));
			date = sdfSource.parse(dateStr);

			sdfDest = new SimpleDateFormat(dateFormat);
			sdfDest.setTimeZone(TimeZone.getDefault());
			targetDateStr = sdfDest.format(date.getTime());
			return targetDateStr;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return targetDateStr;
	}

	/**
	 * The parser keeps the default zone, so the clock time is laid out again but not shifted:
	 * 13:05:00 with "HH:mm" gives 13:05.
	 */
	public static String formatDateTime(String timeStr, String formatStr) {

		SimpleDateFormat sdf = null;
		Date date = null;
		String targetDateStr = "";
		try {
			sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			date = sdf.parse(timeStr);

			sdf = new SimpleDateFormat(formatStr);
			sdf.setTimeZone(TimeZone.getDefault());
			targetDateStr = sdf.format(date.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return targetDateStr;

	}

	/**
	 * Both bounds are exclusive, so a time equal to either one, or any failed parse, gives false.
	 */
	public static boolean isInToday(String time, String formatter) {
		boolean isToday;
		Date date = parseUtcDate(time, formatter);
		Date endOfToday = getEndOfToday(formatter);
		Date currentDate = getCurrentDate(formatter);
		if(date == null || currentDate == null || endOfToday == null) {
			return false;
		}
		isToday = date.compareTo(currentDate) > 0 && date.compareTo(endOfToday) < 0;
		return isToday;
	}
}

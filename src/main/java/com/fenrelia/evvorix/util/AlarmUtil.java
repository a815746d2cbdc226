/*
 * Schedules and cancels live-program reminder broadcasts through AlarmManager. setAlarm puts the
 * order's channel and program details on a "live_alarm_reminder" broadcast and sets it to fire at
 * the order's parsed start time. cancelAlarm rebuilds a matching PendingIntent so AlarmManager can
 * remove it. The two match only when cancelAlarm gets the request code that setAlarm derived,
 * which is (channelCode + startTime).hashCode().
 */
package com.fenrelia.evvorix.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenrelia.evvorix.db.LiveOrder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 直播预约提醒工具类
 *
 * 取消提醒时，requestCode 和 action 必须与设置时一致
 *
 */
public class AlarmUtil {
	
	/**
	 * 在节目开始时间提醒
	 */
	public static void setAlarm(Context context,AlarmManager alarm,LiveOrder orderlist){
		Intent intent = new Intent("live_alarm_reminder");
		intent.putExtra("live_alarm_channel_name", orderlist.getChannelName());
		intent.putExtra("live_alarm_advance_name", orderlist.getProgramName());
		Logger.log("AlarmUtil","advance name:"+orderlist.getProgramName());
		intent.putExtra("live_alarm_start_time", orderlist.getStartTime());
		intent.putExtra("live_alarm_program_time", orderlist.getChannelCode());
		//PendingIntent.FLAG_UPDATE_CURRENT 使用传入的新intent替换掉旧的intent
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 
				(orderlist.getChannelCode()+orderlist.getStartTime()).hashCode(),
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// The start time must be 14 digits in yyyyMMddHHmmss form. If parsing throws, the calendar
		// keeps the current time, so the alarm is set for now.
		SimpleDateFormat format = new  SimpleDateFormat("yyyyMMddHHmmss");
		Calendar calendar = Calendar.getInstance();
		
		try {
			calendar.setTime(format.parse(orderlist.getStartTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.log("AlarmUtil","beforeTime:"+calendar.getTimeInMillis()+"  curTime:"+System.currentTimeMillis());
		alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);	
		 
	}
	
	/**
	 * 取消通知
	 */
	public static void cancelAlarm(Context context,AlarmManager alarm,int requestCode ){
		Intent intent = new Intent("live_alarm_reminder");
		//requestCode 和 action 需与设置时一致才能取消
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// AlarmManager matches a PendingIntent by action and request code and ignores extras, so
		// an intent with no extras is enough here.
		alarm.cancel(pendingIntent);
	}
}

/*
 * Sorts connectivity into "wifi", "mobile_net" or "unReach" using ConnectivityManager's
 * NetworkInfo. getNetworkType first requires an available active network. It then prefers Wi-Fi,
 * connected or connecting, over mobile. isWifiConnected looks only at the active network's type.
 * The public static connectivityManager field is overwritten on every getNetworkType call.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检测当前的网络类型,有unReach ,wifi ,mobile_net
 * 
 */
public class NetworkUtil {
	
	/**
	 * Shared static state. getNetworkType assigns it on every call, and isWifiConnected uses its
	 * own local instead.
	 */
	public static ConnectivityManager connectivityManager;

	public static String getNetworkType(Context context) {
		String net = "unReach";// 本方法有3种返回值，分别为unReach,wifi,mobile_net

		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isAvailable = false;

		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				isAvailable = networkInfo.isAvailable();
			}
		}

		// Example: an available active network that is neither Wi-Fi nor mobile, such as Ethernet,
		// fails both state checks and leaves "unReach".
		if (isAvailable) {
			// getNetworkInfo may return null on devices without Wi-Fi; that counts as not connected.
			NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;

			// A Wi-Fi link that is still CONNECTING already counts as "wifi". Mobile is checked
			// only when Wi-Fi is neither connected nor connecting.
			if (wifiState != NetworkInfo.State.CONNECTED
					&& wifiState != NetworkInfo.State.CONNECTING) {
				NetworkInfo networkInfo = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (networkInfo != null) {
					NetworkInfo.State MobileState = connectivityManager.getNetworkInfo(
							ConnectivityManager.TYPE_MOBILE).getState();
					if (MobileState == NetworkInfo.State.CONNECTED
							|| MobileState == NetworkInfo.State.CONNECTING) {
						net = "mobile_net";
					}
				}
			} else {
				net = "wifi";
			}
		}

		return net;
	}

	/**
	 * 判断网络是否是wifi.
	 * 
	 * @param context
	 *            上下文
	 * @return true表示已连接wifi，false表示没有连接wifi.
	 */
	public static boolean isWifiConnected(Context context) {
		boolean isWifi = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Only the active network's type is checked. A Wi-Fi link that is still connecting
		// therefore gives false here, while getNetworkType would return "wifi".
		if (networkInfo != null
				&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			isWifi = true;
		}
		return isWifi;
	}

}

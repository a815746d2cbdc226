/*
 * Finds a device MAC address by trying several sources in turn and caches the first non-empty
 * result. resolveMacAddress reads eth0's sysfs file, then the interface bound to the first
 * routable local IP, then busybox ifconfig output, then WifiManager, then wlan0's sysfs file. Each
 * step runs only if the previous ones left the result empty or null, and each catches its own
 * exceptions. The result is cached in cachedMacAddress, and getCachedMacAddress reuses it; an
 * empty result is not kept, so the next call resolves the address again.
 */
package swl.com.requestframe.cyhd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import swl.com.requestframe.util.DebugLog;

public class MacAddressUtil {

	public static String tag = "MacAddrUtil";
	public static String cachedMacAddress = null;

	public static String getCachedMacAddress() {
		if (TextUtils.isEmpty(cachedMacAddress)) 
			cachedMacAddress = resolveMacAddress();

		return cachedMacAddress;
	}

	@SuppressLint("MissingPermission")
	private static String getWifiMacAddress(Context context) {
		String macAddr = "";
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wid = wifi.getConnectionInfo();
			macAddr = wid.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddr;
	}

	/**
	 * read returns -1 at end of stream, so each chunk of up to 4096 chars is appended until then.
	 */
	private static String readAll(Reader rd) throws Exception {
		StringBuilder sb = new StringBuilder();
		char[] cbuf = new char[4096];
		int cnt = rd.read(cbuf);
		while (cnt >= 0) {
			sb.append(cbuf, 0, cnt);
			cnt = rd.read(cbuf);
		}
		return sb.toString();
	}

	private static String readFileText(String filePath) throws Exception {
		FileReader fr = new FileReader(filePath);
		String fileText = readAll(fr);
		fr.close();
		return fileText;
	}

	/**
	 * 执行一条命令后返回结果中第一条包含关键字的行，没有则返回 null
	 */
	private static String execAndFindLine(String cmd, String searchKey) {
		String result = "";
		try {
			Process p = Runtime.getRuntime().exec(cmd);
			InputStreamReader ir = new InputStreamReader(p.getInputStream());
			BufferedReader input = new BufferedReader(ir);
			for (;;) {
				String line = input.readLine();
				// Returns the first matching line, or null if the output ends with no match; if
				// the command fails to start or read, the method returns an empty string instead.
				if (line == null || line.contains(searchKey)) {
					result = line;
					break;
				}
				DebugLog.debug(tag, "line: " + line);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
		try {
			DebugLog.debug(tag, "result: " + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String formatMacBytes(byte[] bs) {
		StringBuffer macStrBuff = new StringBuffer(bs.length);
		// Each byte is masked with 0xFF to read it as 0 to 255 and is preceded by ':' except the
		// first; for example, bytes 0x0A and -1 become "0a:ff".
		for (byte b : bs) {
			String hex = Integer.toHexString(b & 0xFF);
			macStrBuff = macStrBuff.append((macStrBuff.length() == 0) ? ""
					: ":");
			if (hex.length() == 1) {
				macStrBuff = macStrBuff.append("0").append(hex);
			} else {
				macStrBuff = macStrBuff.append(hex);
			}
		}
		return String.valueOf(macStrBuff);
	}

	public static String getMacByInetAddress() {
		String ipAddr = getLocalIpAddress();

		String macStr = "";
		try {

			// Any failure here, including a null hardware address, is caught and leaves macStr
			// empty.
			InetAddress address = InetAddress.getByName(ipAddr);
			NetworkInterface network = NetworkInterface
					.getByInetAddress(address);

			byte[] macArray = network.getHardwareAddress();
			macStr = formatMacBytes(macArray);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		DebugLog.info(tag, "mac_addr = " + macStr);
		return macStr;
	}

	/**
	 * 依次尝试多种方式获取 MAC 地址
	 */
	public static String resolveMacAddress() {
		String result = "";

		if (TextUtils.isEmpty(result)) {
			try {
				String filePath = "/sys/class/net/eth0/address";
				result = readFileText(filePath);
				// Upper-cases the text and keeps the 17 characters of a colon-separated six-byte
				// address, which drops the trailing newline. If the text is shorter, the exception
				// leaves result holding the unconverted file text.
				result = result.toUpperCase().substring(0,17);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (TextUtils.isEmpty(result)) {
			// TextUtils.isEmpty also treats null as empty, so a null from any source moves on to
			// the next one.
			result = getMacByInetAddress();
		}

		if (TextUtils.isEmpty(result)) {
			result = getBusyboxMacAddress();
		}
		
		if (TextUtils.isEmpty(result)) {
			// Uses the static application context, which is null before RequestFrameApp.onCreate.
			result = getWifiMacAddress(RequestFrameApp.getContext());
		}
		
		if (TextUtils.isEmpty(result)) {
			result = getWlanMacAddress();
		}
		return result;
	}

	private static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {

				NetworkInterface intf = en.nextElement();
				// Returns the host address of the first non-loopback, non-link-local address
				// across all interfaces, which may be IPv4 or IPv6, or null if none is found.
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();

					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception ex) {
			DebugLog.error(tag, ex.toString());
		}
		return null;
	}

	private static String getWlanMacAddress() {
		String macAddress = "";
		StringBuffer buf = new StringBuffer();
		try {
			Process p = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(p.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			// Only the first line of the output is kept, trimmed; the loop always exits after one
			// pass.
			for (;;) {
				String line = input.readLine();
				if (line == null)
					break;
				buf.append(line.trim());
				break;
			}

			macAddress = buf.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddress;
	}

	private static String getBusyboxMacAddress() {
		String result = execAndFindLine("busybox ifconfig", "HWaddr");
		if (result == null)
			return "";
		if (result.length() > 0 && result.contains("HWaddr")) {
			// Skips past the six characters of "HWaddr" and drops the line's last character. For
			// example, "eth0 ... HWaddr 00:11:22:AA:BB:CC " yields " 00:11:22:aa:bb:cc" before the
			// final trim.
			int macPos = result.indexOf("HWaddr") + 6;
			String mac = result.substring(macPos, result.length() - 1);
			if (mac.length() > 1)
				result = mac.toLowerCase();
		}

		return result.trim();
	}
	
}

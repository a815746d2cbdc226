/*
 * Lazily opens the private "config" preferences once, then returns the stored string for a key, or
 * an empty string when it is absent.
 */
package swl.com.requestframe.cyhd;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {

	private static SharedPreferences prefs;

	public static String getConfigString(Context context,String key){
		if (prefs==null) {
			prefs=context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		return prefs.getString(key, "");
	}


}

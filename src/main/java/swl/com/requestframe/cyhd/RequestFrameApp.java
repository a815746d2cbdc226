/*
 * Keeps the application instance when it is created so static helpers can get a Context through
 * getContext.
 */
package swl.com.requestframe.cyhd;

import android.app.Application;
import android.content.Context;

public class RequestFrameApp extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}
	public static Context getContext() {
		return context;
	}
}

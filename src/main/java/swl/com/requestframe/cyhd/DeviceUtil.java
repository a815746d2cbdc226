/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the context that RequestFrameApp
 * returns.
 */
package swl.com.requestframe.cyhd;

import android.provider.Settings;

/**
 * Identity of this device.
 */
public class DeviceUtil {

    public static String getDeviceId() {
        return Settings.Secure.getString(RequestFrameApp.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}

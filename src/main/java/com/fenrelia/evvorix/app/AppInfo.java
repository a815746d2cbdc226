package com.fenrelia.evvorix.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppInfo {

    public static class VersionHelper {
        /** The version name of the installed package, "" if it cannot be read. */
        public static String getVersionName(Context context) {
            try {
                // Flag 0 asks for no optional package parts; only versionName is read from the
                // result.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}

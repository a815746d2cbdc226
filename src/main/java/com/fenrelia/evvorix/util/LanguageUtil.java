package com.fenrelia.evvorix.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user chose for the app (zh-CN or en-US), kept in the preferences and applied
 * to the app's resources.
 */
public class LanguageUtil {
    private static final String KEY_LANGUAGE = "app_language";

    /** The chosen language, or defaultLanguage when none was chosen. */
    public static String getLanguage(Context context, String defaultLanguage) {
        // The stored value must be a String, or the cast fails.
        return (String) PreferencesUtils.getValue(context, KEY_LANGUAGE, defaultLanguage);
    }

    public static void setLanguage(Context context, String language, String country) {
        // Only the language is stored. The country applies to this change alone.
        PreferencesUtils.putValue(context, KEY_LANGUAGE, language);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language, country));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

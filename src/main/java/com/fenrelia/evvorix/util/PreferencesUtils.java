/*
 * Reads and writes typed values in the private SharedPreferences file "share_data". The writers
 * pick the Editor method from the runtime type of the value and finish through EditorCompat, which
 * calls apply() when reflection finds it and commit() otherwise. getValue picks its getter from
 * the type of the default, so a key must be read back with the type it was written with.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import swl.com.requestframe.util.PasswordRequest;

/**
 * SharedPreferences工具类
 */
public class PreferencesUtils {

    /**
     * Does nothing when context is null. A null value goes through putString, which removes the
     * key. Types other than String, Integer, Boolean, Float and Long are stored as their
     * toString() text and must be read back as a String.
     */
    public static void putValue(Context context, String key, Object value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (value == null) {
                editor.putString(key, null);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            EditorCompat.applyEditor(editor);
        }
    }

    /**
     * Writes "user_pwd" in the same file, passing the password through PasswordRequest.encrypt
     * first when isEncrypt is true.
     */
    public static void saveUserPassword(Context context, String pwd, boolean isEncrypt) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (isEncrypt) {
                editor.putString("user_pwd", PasswordRequest.encrypt(pwd));
            } else {
                editor.putString("user_pwd", pwd);
            }
            EditorCompat.applyEditor(editor);
        }
    }

    /**
     * Returns the stored value or the default, boxed. A default of any other type, or null,
     * returns null without reading anything. Unlike putValue, this method does not check context
     * for null.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }

        return null;
    }

    /**
     * Removes every key in share_data, including the guide flags and the saved password.
     */
    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        EditorCompat.applyEditor(editor);
    }

    private static class EditorCompat {
        /**
         * Resolved once, when EditorCompat is first used, and reused for every later write.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clazz = SharedPreferences.Editor.class;
                return clazz.getMethod("apply");
            } catch (NoSuchMethodException ex) {}
            return null;
        }

        // Uses apply() when available, otherwise falls back to commit()
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {}
            // Reached when apply is absent or invoking it threw; commit writes synchronously, and
            // its boolean result is ignored.
            editor.commit();
        }
    }
}

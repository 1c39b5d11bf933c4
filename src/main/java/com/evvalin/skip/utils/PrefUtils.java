/*
 * Reads and writes string values in the context's default shared preferences. A read returns
 * defaultValue for an absent key, and a write is saved in the background without waiting.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the app's default preferences file.
 */
public class PrefUtils {
    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}

// Stand-in for blankj utilcode (its served builds are AndroidX only): string values in one
// SharedPreferences file; the members the app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static Context appContext;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /** The application context the preferences files live in; App sets it at start. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(appContext.getSharedPreferences(spName, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}

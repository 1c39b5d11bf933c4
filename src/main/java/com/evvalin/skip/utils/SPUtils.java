/*
 * Stores and reads typed values in the private preferences file "share_data", through a given
 * context or through App.getInstance(). put picks the editor method by the value's runtime type
 * and get picks the reader by the default's type. A value therefore comes back typed only when it
 * is read with a default of the type it was stored with, and an absent key always gives the
 * default back unchanged.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvalin.skip.app.App;

/**
 * Typed values in the preferences file "share_data". A value is stored with the type it has
 * (String, Integer, Boolean, Float, Long; anything else as its text) and read back with the type
 * of the default given.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(App.getInstance(), key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value deletes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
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
            // Other types keep only their toString text, so they can be read back only as a
            // String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        return get(App.getInstance(), key, defaultObject);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // Checked first so an absent key returns the default as given, even a null default.
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof Integer) {
                // getInt throws ClassCastException when the key holds another type, for example a
                // Long, and the catch then returns the Integer default.
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // A String, null or other default reads the raw stored value as text, so a stored
            // Integer 5 comes back as "5".
            Object value = sp.getAll().get(key);
            return value == null ? defaultObject : value.toString();
        } catch (ClassCastException e) {
            // stored under another type: answer its text for a String default, else the default
            Object value = sp.getAll().get(key);
            return defaultObject instanceof String && value != null ? value.toString() : defaultObject;
        }
    }

    public static void remove(String key) {
        prefs(App.getInstance()).edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return prefs(App.getInstance()).contains(key);
    }

    public static void clear() {
        prefs(App.getInstance()).edit().clear().apply();
    }
}

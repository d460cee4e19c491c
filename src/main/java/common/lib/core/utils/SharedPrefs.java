/*
 * Static pass-throughs to MMKVUtils.INSTANCE keyed by string, with several alias names for the
 * string and boolean calls; floats have no store call of their own and are kept in their text
 * form. track and log only write to the debug log under the tag "EventTracker" and touch no stored
 * value.
 */
package common.lib.core.utils;

import android.content.Context;
import android.util.Log;

import com.example.mvvm.mmkv.MMKVUtils;

/**
 * The older front end's preference helper: every call reads and writes the app's one store, MMKVUtils.
 */
public class SharedPrefs {

    public static void init(Context context) {
        MMKVUtils.INSTANCE.init(context);
    }

    public static String getString(String key, String def) {
        return MMKVUtils.INSTANCE.getString(key, def);
    }

    public static void putString(String key, String value) {
        MMKVUtils.INSTANCE.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return MMKVUtils.INSTANCE.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        MMKVUtils.INSTANCE.putBoolean(key, value);
    }

    public static int getInt(String key, int def) {
        return MMKVUtils.INSTANCE.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        MMKVUtils.INSTANCE.putInt(key, value);
    }

    public static long getLong(String key, long def) {
        return MMKVUtils.INSTANCE.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        MMKVUtils.INSTANCE.putLong(key, value);
    }

    /**
     * The default goes in as text too, so a missing key parses back to def; putFloat(k, 1.5f)
     * stores "1.5" and reads back 1.5, while a stored value that is not a number, such as "abc",
     * falls to def through the catch.
     */
    public static float getFloat(String key, float def) {
        try {
            return Float.parseFloat(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static void putFloat(String key, float value) {
        putString(key, String.valueOf(value));
    }

    /**
     * get, put, getPreference and setValue are the string calls under other names; setFlag is
     * putBoolean.
     */
    public static String get(String key, String def) {
        return getString(key, def);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static String getPreference(String key, String def) {
        return getString(key, def);
    }

    public static void setValue(String key, String value) {
        putString(key, value);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void track(String message) {
        Log.d("EventTracker", message);
    }

    public static void log(String message) {
        Log.d("EventTracker", message);
    }
}

package com.belsavan.ad.utils;

import com.example.mvvm.mmkv.MMKVUtils;

/**
 * The ad module's preference helper. It hands every key on to MMKVUtils, the app's one store, so what is written here
 * is read back through any other preference wrapper. Floats are kept as text like every other value there.
 */
public class SPUtils {

    public static String getString(String key, String defValue) {
        return MMKVUtils.INSTANCE.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        MMKVUtils.INSTANCE.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return MMKVUtils.INSTANCE.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKVUtils.INSTANCE.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return MMKVUtils.INSTANCE.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        MMKVUtils.INSTANCE.putInt(key, value);
    }

    public static long getLong(String key, long defValue) {
        return MMKVUtils.INSTANCE.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        MMKVUtils.INSTANCE.putLong(key, value);
    }

    public static float getFloat(String key, float defValue) {
        String value = MMKVUtils.INSTANCE.getString(key, null);
        try {
            return value == null ? defValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static void putFloat(String key, float value) {
        MMKVUtils.INSTANCE.putString(key, String.valueOf(value));
    }
}

/*
 * Static wrappers over android.util.Log: the one-argument methods use the tag "sky", and log, d
 * and print write at debug level, i at info, and e and error at error level.
 */
package common.lib.core.utils;

import android.util.Log;

/**
 * The older front end's log helper, on android.util.Log.
 */
public class LogUtils {
    private static final String TAG = "sky";

    public static void log(String message) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void print(String message) {
        log(message);
    }
}

package common.base.tools.utils;

import android.util.Log;

/** Logs a request's failure that the screen does not show. */
public class ErrorReporter {
    public static void report(String message) {
        Log.e("ErrorReporter", String.valueOf(message));
    }
}

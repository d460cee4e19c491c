/*
 * Formats epoch-millisecond times as text in the device's default time zone.
 */
package common.lib.core.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "2021-03-12" for a time in that day. */
    public static String format(long time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    public static String formatTime(long time, String pattern) {
        // A fresh formatter per call, so no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}

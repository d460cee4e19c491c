package com.jalvilia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today's date stamp ("2024-05-31"), used to do a thing at most once a day, and a time stamp for file names. */
public final class DayStampUtil {
    private DayStampUtil() {
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getToday() {
        return today();
    }

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}

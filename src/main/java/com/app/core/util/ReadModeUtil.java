package com.app.core.util;

import common.lib.core.utils.SharedPrefs;

/** The reader's page mode: scroll (vertical) or page (horizontal), kept in the preference store. */
public class ReadModeUtil {
    private static final String KEY = "read_mode_vertical";

    public static boolean isScrollMode() {
        return SharedPrefs.getBoolean(KEY, false);
    }

    public static boolean isPageMode() {
        return !isScrollMode();
    }

    public static boolean isVerticalMode() {
        return isScrollMode();
    }

    public static void setVerticalMode() {
        SharedPrefs.putBoolean(KEY, true);
    }

    public static void setHorizontalMode() {
        SharedPrefs.putBoolean(KEY, false);
    }
}

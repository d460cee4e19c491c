package com.app.core.util;

import toolkit.lib.core.util.SpUtil;

/** The reader's page mode: scroll (vertical) or page (horizontal), kept in the preference store. */
public class ReadModeUtil {
    private static final String KEY = "read_mode_vertical";

    public static boolean isScrollMode() {
        return SpUtil.getBoolean(KEY, false);
    }

    public static boolean isPageMode() {
        return !isScrollMode();
    }

    public static boolean isVerticalMode() {
        return isScrollMode();
    }

    public static void setVerticalMode() {
        SpUtil.putBoolean(KEY, true);
    }

    public static void setHorizontalMode() {
        SpUtil.putBoolean(KEY, false);
    }
}

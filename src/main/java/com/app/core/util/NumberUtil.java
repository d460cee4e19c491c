package com.app.core.util;

/** Number parsing that gives 0 for what is not a number. */
public class NumberUtil {
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseId(String text) {
        return parseInt(text);
    }
}

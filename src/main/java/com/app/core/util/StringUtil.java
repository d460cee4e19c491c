/*
 * Treats null, empty text and the literal text "null" as empty; isBlank also counts
 * whitespace-only text.
 */
package com.app.core.util;

import android.text.TextUtils;

/** Text checks of the reader. */
public class StringUtil {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    public static boolean isBlank(String text) {
        return isEmpty(text) || text.trim().isEmpty();
    }
}

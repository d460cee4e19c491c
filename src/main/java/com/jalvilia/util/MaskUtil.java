package com.jalvilia.util;

public final class MaskUtil {
    private MaskUtil() {
    }

    /** The text with the characters from start (included) to end (excluded) shown as "*". */
    public static String mask(String text, int start, int end) {
        if (text == null || start >= text.length() || start >= end) {
            return text;
        }
        end = Math.min(end, text.length());
        StringBuilder out = new StringBuilder(text);
        for (int i = start; i < end; i++) {
            out.setCharAt(i, '*');
        }
        return out.toString();
    }
}

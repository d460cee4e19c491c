// Stand-in for the com.luckchoudog view set (a fork of q.rorbin:badgeview with its utilities), which no registry here serves.
package com.luckchoudog.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }
}

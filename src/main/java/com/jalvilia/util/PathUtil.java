package com.jalvilia.util;

import java.util.Locale;

public final class PathUtil {
    private PathUtil() {
    }

    /** The extension with its dot, lower case (".jpg"), or "" when the name has none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot).toLowerCase(Locale.US);
    }
}

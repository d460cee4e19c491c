package com.jalvilia.util;

import android.util.Base64;

import java.io.File;
import java.nio.file.Files;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The file's bytes in Base64, or null when it cannot be read. */
    public static String fileToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}

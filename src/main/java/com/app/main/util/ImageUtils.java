package com.app.main.util;

import android.util.Base64;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A picture file's bytes as base64 text, for sending in JSON. */
public class ImageUtils {

    public static String toBase64(String path) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
    }
}

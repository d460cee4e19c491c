/*
 * Reads and writes text in the app's private file storage and reports the cache directory path.
 * readFile opens the named file and hands the stream to readStream, which copies it into memory
 * and decodes it with the platform default charset; writeFile encodes text the same way. Failures
 * are printed or dropped rather than thrown, so callers get "" or null back instead of an
 * exception.
 */
package com.jalvilia.util;

import android.content.Context;

import com.jalvilia.App;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import io.StreamCloser;

public class FileUtils {

    /**
     * Read out the stream from the file
     */
    public static String readFile(Context context, String filename) {
        try {
            FileInputStream in = context.openFileInput(filename);
            return readStream(in);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the file cannot be opened, for example when it does not exist; a read
        // failure inside readStream instead returns null from here.
        return "";
    }


    public static boolean isSdCardAvailable() {
        return false;
    }

    public static String getCachePath() {
        // isSdCardAvailable returns false, so the internal cache directory is the path always
        // returned.
        if (isSdCardAvailable()) {
            return App.instance.getExternalCacheDir().getAbsolutePath();
        } else {
            return App.instance.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * Writes the text to a private app file; null is written as an empty file.
     */
    public static void writeFile(Context context, String filename, String file) {
        FileOutputStream out = null;
        try {
            if (file == null) {
                file = "";
            }
            out = context.openFileOutput(filename, Context.MODE_PRIVATE);
            out.write(file.getBytes());
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamCloser.closeAll(out);
        }
    }


    /**
     * Read data from stream
     */
    public static String readStream(FileInputStream is) {
        ByteArrayOutputStream bo = null;
        try {
            bo = new ByteArrayOutputStream();
            byte[] buff = new byte[512];
            int len = -1;
            // read returns -1 only at end of stream; each pass copies just len bytes, which may be
            // fewer than 512.
            while ((len = is.read(buff)) != -1) {
                bo.write(buff, 0, len);
            }
            bo.flush();
            bo.close();
            is.close();
            return bo.toString();
        } catch (IOException e) {
            e.getMessage();
            return null;
        } finally {
            StreamCloser.closeAll(is, bo);
        }
    }


    public enum PathStatus {
        SUCCESS, EXITS, ERROR
    }
}

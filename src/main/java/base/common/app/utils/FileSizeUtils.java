package base.common.app.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of cache folders on disk, and a size as text for the settings menu's clear-cache row.
 */
public class FileSizeUtils {

    /** Bytes held by the file, or by every file under the folder; 0 when the path does not exist. */
    public static long getFolderSize(String path) {
        return path == null ? 0 : size(new File(path));
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.exists() ? file.length() : 0;
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /** The size in the largest unit it reaches, e.g. 1536 gives "1.50KB" and 0 gives "0B". */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + "B" : new DecimalFormat("0.00").format(value) + units[unit];
    }
}

package common.lib.core.utils.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The older front end's file helpers.
 */
public class FileUtils {

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /** The storage root: the app's external files folder, else its internal one. */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** Makes the folders StoragePaths names, under the root that MainApplication set. */
    public static void createDirectories() {
        StoragePaths.BASE_DIR = StoragePaths.rootPath;
        new File(StoragePaths.firstDir).mkdir();
        for (String dir : new String[]{StoragePaths.appDir, StoragePaths.downloadDir, StoragePaths.tempDir,
                StoragePaths.audioDir, StoragePaths.uploadDir, StoragePaths.campaignDir, StoragePaths.campaignAppDir}) {
            new File(StoragePaths.rootPath, dir).mkdirs();
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void deleteDir(String path) {
        delete(path);
    }

    /** ".jpg" for "a/b.jpg?x=1", "" without an extension. */
    public static String getFileExtension(String url) {
        String name = url == null ? "" : url.split("[?#]")[0];
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot);
    }

    /** ".jpg" for "a/b.jpg". */
    public static String getExtension(String path) {
        return getFileExtension(path);
    }

    /** The file path behind a picked image's uri. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

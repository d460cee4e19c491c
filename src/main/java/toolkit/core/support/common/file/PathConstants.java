package toolkit.core.support.common.file;

import com.sky.novel.MyApplication;

/** Where the app keeps the pictures it takes: DIR_PATH + DIR_NAME, in the app's own external files folder. */
public class PathConstants {
    public static final String DIR_PATH = String.valueOf(MyApplication.getContext().getExternalFilesDir(null)) + "/";
    public static final String DIR_NAME = "photos/";
}

package framework.core.app.util.info;

import com.sky.novel.MyApplication;

/** The app's version code, as the application reports it. */
public class AppVersion {
    public static int getVersionCode() {
        return MyApplication.getVersionCode();
    }
}

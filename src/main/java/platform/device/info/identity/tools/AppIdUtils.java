package platform.device.info.identity.tools;

import android.content.Context;

public class AppIdUtils {

    /** The app's id: its package name. */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}

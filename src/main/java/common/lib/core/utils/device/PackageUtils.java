/*
 * Static helpers that read this app's package name from the context and pass the version and
 * installed checks to StringUtils2; getAppVersion and isAppInstalled are the same calls as
 * getVersionName and isInstalled under other names.
 */
package common.lib.core.utils.device;

import android.content.Context;

import common.app.core.util.StringUtils2;

/**
 * This app's package facts, and whether another app is installed.
 */
public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        return StringUtils2.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return StringUtils2.isPackageInstalled(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }
}

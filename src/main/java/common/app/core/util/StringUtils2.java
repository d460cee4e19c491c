/*
 * Reports the fixed channel, the installed package's version, the default locale and whether the
 * device looks like an emulator, and opens URLs in another app. The many one-line methods forward
 * to one implementation each, so several caller names share the same behaviour.
 */
package common.app.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

/**
 * App, version and channel facts and the small open-a-page helpers of the older front end.
 */
public class StringUtils2 {
    /** The store this build is published through; sent as the request's sourceOrigin. */
    public static final String CHANNEL = "googleplay";

    /**
     * The same constant comes back for any context.
     */
    public static String getChannelId(Context context) {
        return CHANNEL;
    }

    public static String getAppChannel(Context context) {
        return getChannelId(context);
    }

    /**
     * Looks up this app's own package; a NameNotFoundException gives null, which the version
     * getters turn into "0" and "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getDefaultLanguage() {
        // Locale.toString form, e.g. en_US.
        return Locale.getDefault().toString();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Only whether the lookup throws matters: a found package counts as installed.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** "1" on an emulator, else "0". */
    public static String isEmulator() {
        // Matches build fields against names common to emulator images; any one match counts.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
        return emulator ? "1" : "0";
    }

    public static String getEmulator() {
        return isEmulator();
    }

    public static void openBrowser(String url, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a context that is not an activity start the page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, e.g. no app to handle the link, is printed and swallowed, so the caller
            // gets no signal.
            e.printStackTrace();
        }
    }

    public static void openUrl(String url, Context context) {
        openBrowser(url, context);
    }

    public static void openDownloadPage(String url, Context context) {
        openBrowser(url, context);
    }

    public static void openDownloadUrl(String url, Context context) {
        openBrowser(url, context);
    }
}

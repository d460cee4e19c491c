/*
 * Reports whether the device has a connected active network, under several names that all end in
 * one check, and adds lookups for the app version and for strings. The no-argument isConnected
 * uses the application context, so it works without a Context from the caller.
 */
package toolkit.android.common.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sky.novel.MyApplication;

import common.app.core.util.StringUtils2;

/**
 * Whether the device is online, and two app facts the same callers ask for.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // A null context, a missing ConnectivityManager or no active network each give false
        // rather than throwing.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected() {
        return isNetworkAvailable(MyApplication.getContext());
    }

    public static String getAppVersion(Context context) {
        return StringUtils2.getVersionCode(context);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}

package base.app.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.sky.sea.MainApplication;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device checks for the anti-fraud report, from what the system tells an app.
 */
public class DeviceChecker {

    /** A su binary on the usual paths, or a build signed with test keys. */
    public static boolean isRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/su",
                "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isDebugging() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    /** A tunnel interface (tun, ppp, pptp) is up. */
    public static boolean isVpnActive() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = face.getName();
                if (face.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /** USB debugging is switched on in the developer options. */
    public static boolean isAdbEnabled() {
        return Settings.Global.getInt(MainApplication.getInstance2().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }
}

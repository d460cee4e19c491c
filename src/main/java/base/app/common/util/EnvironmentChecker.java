package base.app.common.util;

import android.content.Context;

import common.lib.core.utils.device.PackageUtils;

/**
 * Hook-framework checks for the anti-fraud report.
 */
public class EnvironmentChecker {

    /** A hook framework's frames on this thread's stack. */
    public static boolean isHooked() {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            String name = frame.getClassName();
            if (name.startsWith("de.robv.android.xposed.") || name.startsWith("com.saurik.substrate.")) {
                return true;
            }
        }
        return false;
    }

    /** Xposed is loaded into the app or its installer is on the device. */
    public static boolean isXposed(Context context) {
        try {
            ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return PackageUtils.isInstalled(context, "de.robv.android.xposed.installer");
        }
    }
}

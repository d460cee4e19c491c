// Stand-in for the antifake emulator detector (com.snail.antifake), which no registry here serves; the real one
// probes the CPU through native code. This one answers from the build's properties.
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

public class EmulatorDetectUtil {

    public static boolean isEmulator(Context context) {
        return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Android SDK built for");
    }
}

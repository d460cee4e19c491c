package com.reader.core.util;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

/** How long the app has been running. */
public class ElapsedTimer {
    public static int getElapsedMillis(Context context) {
        return (int) (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
}

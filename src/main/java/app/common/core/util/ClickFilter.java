package app.common.core.util;

import android.os.SystemClock;

/**
 * Drops a second click on the same view (or any second click, without an id) within a second.
 */
public class ClickFilter {
    private static final long INTERVAL_MS = 1000;
    private static long lastTime;
    private static int lastId;

    public static boolean isFastClick() {
        return isFastClick(-1);
    }

    public static boolean isFastClick(int id) {
        return isFastClick(id, INTERVAL_MS);
    }

    public static boolean isFastClick(int id, long intervalMs) {
        long now = SystemClock.uptimeMillis();
        boolean fast = id == lastId && lastTime > 0 && now - lastTime < intervalMs;
        if (!fast) {
            lastTime = now;
            lastId = id;
        }
        return fast;
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id);
    }

    public static boolean isRepeatedClick(int id) {
        return isFastClick(id);
    }
}

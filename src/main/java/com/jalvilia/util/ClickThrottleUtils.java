/*
 * Decides whether a click should be ignored by comparing the current time with the last accepted
 * click, which is kept in two shared statics. Every public method ends up in checkThrottle. The
 * global key -1 is shared by isThrottledShort and isThrottledDefault, so both measure from the
 * same stamp.
 */
package com.jalvilia.util;

import com.example.mvvm.tools.LogUtil;

/**
 * 统一节流工具：
 * - key == -1 表示全局节流
 * - 传入具体 key 则仅在与上次 key 相同时节流
 */
public class ClickThrottleUtils {

    /**
     * Time of the last accepted click. It is 0 until the first call, and the lastTime > 0 test
     * means that first call is never throttled.
     */
    public static long lastTime;
    public static int lastKey = -1;
    public static long DEFAULT_INTERVAL_MS = 1500;

    /**
     * 针对具体View节流（默认1500ms）
     */
    public static boolean isThrottledFor(int viewId) {
        return checkThrottle(viewId, DEFAULT_INTERVAL_MS);
    }

    /**
     * 短间隔点击节流（400ms）
     */
    public static boolean isThrottledShort() {
        return checkThrottle(-1, 400);
    }

    /**
     * 默认节流（1500ms）
     */
    public static boolean isThrottledDefault() {
        return checkThrottle(-1, DEFAULT_INTERVAL_MS);
    }

    /**
     * 核心实现
     * key == -1 表示全局节流，其他表示针对具体key的节流
     */
    public static boolean checkThrottle(int key, long intervalMs) {
        long currentMillis = System.currentTimeMillis();

        long timeD = currentMillis - lastTime;
        LogUtil.INSTANCE.e("timeD:" + timeD);
        // A different key is always accepted and takes over, so clicks that alternate between two
        // views are never throttled.
        if (lastKey == key) {
            if (lastTime > 0 && timeD < intervalMs) {
                return true;
            }
        }

        // Only accepted clicks move the stamp. With a 1500 ms window, clicks at 1000, 2000 and
        // 2600 return false, true and false, because 2600 is measured from 1000, not from 2000.
        lastTime = currentMillis;
        lastKey = key;
        return false;
    }

    /** Other names callers use for the same checks. */
    public static boolean isFastClick() {
        return isThrottledDefault();
    }

    public static boolean isFastClick(int viewId) {
        return isThrottledFor(viewId);
    }

    public static boolean isFastClick(int viewId, long intervalMs) {
        return checkThrottle(viewId, intervalMs);
    }

    public static boolean isThrottled(int viewId) {
        return isThrottledFor(viewId);
    }

    public static boolean isThrottled(int viewId, long intervalMs) {
        return checkThrottle(viewId, intervalMs);
    }

    public static boolean isFastRepeat(int viewId, long intervalMs) {
        return checkThrottle(viewId, intervalMs);
    }

    public static boolean isRepeatClick() {
        return isThrottledDefault();
    }
}

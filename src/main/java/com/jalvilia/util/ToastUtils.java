/*
 * Shows toasts so that a new one replaces the one on screen instead of queueing behind it. Four
 * core methods, short or long and by text or resource ID, share the static currentToast: each
 * cancels it, then creates and shows a new one. Every other method forwards to one of these four.
 */
package com.jalvilia.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一 toast 工具类
 * 提供：
 * 1. 显示前取消前一个 Toast
 * 2. 统一的使用方式
 */
public class ToastUtils {
    /**
     * Most recent toast from any method. It is replaced on each successful show and never cleared.
     */
    public static Toast currentToast;

    /**
     * 显示短时间 Toast
     * @param context 上下文
     * @param message Toast 内容
     */
    public static void showShort(Context context, CharSequence message) {
        // Any exception while cancelling, creating or showing is swallowed, so a failure only
        // means no toast appears.
        try {
            // 取消之前的 Toast
            if (currentToast != null) {
                currentToast.cancel();
            }
            // The old toast is cancelled even when nothing new is shown, so a null context or
            // message just clears the screen.
            if (context != null && message != null) {
                // 创建新的 Toast 实例
                currentToast = Toast.makeText(context,message,Toast.LENGTH_SHORT);
                currentToast.show();
            }
        }catch (Exception e){

        }
    }
    public static void showShort(Context context, int stringID) {
        try {
            // 取消之前的 Toast
            if (currentToast != null) {
                currentToast.cancel();
            }
            // Resource ID 0 is never valid, so it is treated like missing text.
            if (context != null && stringID != 0) {
                // 创建新的 Toast 实例
                currentToast = Toast.makeText(context,stringID,Toast.LENGTH_SHORT);
                currentToast.show();
            }
        }catch (Exception e){

        }
    }

    /**
     * 显示长时间 Toast
     * @param context 上下文
     * @param message Toast 内容
     */
    public static void showLong(Context context, CharSequence message) {
        try {
            // 取消之前的 Toast
            if (currentToast != null) {
                currentToast.cancel();
            }
            // Same steps as showShort, only with LENGTH_LONG.
            if (context != null && message != null) {
                // 创建新的 Toast 实例
                currentToast = Toast.makeText(context,message,Toast.LENGTH_LONG);
                currentToast.show();
            }
        }catch (Exception e){

        }
    }

    public static void showLong(Context context, int stringID) {
        try {
            // 取消之前的 Toast
            if (currentToast != null) {
                currentToast.cancel();
            }
            if (context != null && stringID != 0) {
                // 创建新的 Toast 实例
                currentToast = Toast.makeText(context,stringID,Toast.LENGTH_LONG);
                currentToast.show();
            }
        }catch (Exception e){

        }
    }

    /** Other names callers use for showShort. */
    public static void show(Context context, int stringID) {
        // Every alias below, whatever its name, shows the short duration; only showLong gives the
        // long one.
        showShort(context, stringID);
    }

    public static void show(Context context, CharSequence message) {
        showShort(context, message);
    }

    public static void showToast(Context context, int stringID) {
        showShort(context, stringID);
    }

    public static void showToast(Context context, CharSequence message) {
        showShort(context, message);
    }

    public static void showToastMessage(Context context, int stringID) {
        showShort(context, stringID);
    }

    public static void showToastRes(Context context, int stringID) {
        showShort(context, stringID);
    }

    public static void showText(Context context, CharSequence message) {
        showShort(context, message);
    }

    public static void showToastText(Context context, CharSequence message) {
        showShort(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        showShort(context, message);
    }

    // The older front end's names for these toasts.
    public static void showRes(Context context, int stringID) { showShort(context, stringID); }
    public static void showResource(Context context, int stringID) { showShort(context, stringID); }
    /**
     * showSuccess shows the same plain short toast as the others and adds no styling.
     */
    public static void showSuccess(Context context, CharSequence message) { showShort(context, message); }
    public static void showToastMessage(Context context, CharSequence message) { showShort(context, message); }
}

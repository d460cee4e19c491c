// Stand-in for xUtils 2's LogUtils (com.lidroid.xutils.util): logs under the calling class's name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String content) {
        Log.e(callerTag(), content);
    }

    public static void i(String content) {
        Log.i(callerTag(), content);
    }

    private static String callerTag() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}

/*
 * Converts between dp and px with the system display density, and reads the screen size in pixels
 * from a context. The conversions use Resources.getSystem(), so they need no Context.
 */
package support.common.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp and px at the screen's density, and the screen's size.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest whole pixel: 10 dp
        // at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** {width, height} in px. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

package app.common.ui.util;

import android.content.Context;

public class StatusBarUtils {

    /** The status bar's height in px, from the system dimension. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

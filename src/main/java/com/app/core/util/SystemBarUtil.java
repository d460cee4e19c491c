/*
 * Changes the decor view's system UI flags. Hiding ORs fullscreen or hide-navigation flags onto
 * the current ones, so both bars can be hidden in turn. Showing replaces all flags with
 * LAYOUT_STABLE alone, and the wider-named methods just call these.
 */
package com.app.core.util;

import android.app.Activity;
import android.view.View;

/** Hides and shows the status and navigation bars over the reader. */
public class SystemBarUtil {
    public static void hideStatusBar(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void hideNavigationBar(Activity activity) {
        // With IMMERSIVE_STICKY, a swipe reveals the bars briefly without clearing the hide flag.
        addFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemUi(Activity activity) {
        // This overwrites rather than clears, so any other visibility flag on the decor view is
        // dropped too.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void applyImmersive(Activity activity) {
        hideSystemBars(activity);
    }

    public static void hideSystemBars(Activity activity) {
        hideStatusBar(activity);
        hideNavigationBar(activity);
    }

    public static void showSystemBars(Activity activity) {
        showSystemUi(activity);
    }

    private static void addFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}

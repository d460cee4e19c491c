/*
 * Lets the content draw behind the status bar through the layout-fullscreen flags and tints the
 * bar black at the given alpha. The bar's system height is added to the given view's top padding
 * so that view starts below the bar.
 */
package com.jalvilia.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Draws the page under a status bar darkened by alpha (0–255), moving the given view below the bar. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setTranslucent(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the system dimension is not found, height is 0 and the padding stays as it was.
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            // Adds to the existing top padding, so a second call on the same view adds the height
            // again.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }
}

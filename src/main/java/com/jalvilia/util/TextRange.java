/*
 * Window brightness comes from a 0–255 value.
 */
package com.jalvilia.util;

import android.app.Activity;
import android.view.WindowManager;

/** The reader's screen brightness. */
public final class TextRange {
    private TextRange() {
    }

    /** brightness 0–255 for this window. */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 1–255 and then scaled. For example, 128 gives about 0.502, and 0
        // or less gives 1/255.
        lp.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}

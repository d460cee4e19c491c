/*
 * Clamps the progress into 1..100 and writes it as the window's screenBrightness fraction; a null
 * activity is ignored.
 */
package com.app.core.util;

import android.app.Activity;
import android.view.WindowManager;

/** Sets the reader window's brightness from a 0..100 progress. */
public class BrightnessUtil {
    public static void setBrightness(Activity activity, int progress) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Example: 0 becomes 1/100 = 0.01 and 150 becomes 1.0; the floor of 1 keeps the value
        // above 0.
        params.screenBrightness = Math.max(1, Math.min(progress, 100)) / 100f;
        activity.getWindow().setAttributes(params);
    }
}

package appcore.shared.core.utils.ui.style;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * The start screen's window style: drawn under a transparent status bar, full screen.
 */
public class ActivityStyler {

    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

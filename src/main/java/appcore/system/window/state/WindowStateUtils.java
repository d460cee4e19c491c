package appcore.system.window.state;

import android.view.Window;
import android.view.WindowManager;

/**
 * Whether a window shows the status bar: a full-screen start screen brings it back before it closes, so the next
 * screen does not jump.
 */
public class WindowStateUtils {

    /** Whether the status bar shows (the window is not full screen). */
    public static boolean isSet(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    public static void set(Window window, boolean showStatusBar) {
        if (showStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

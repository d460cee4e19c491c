package core.app.ui.common;

import app.common.core.util.ClickFilter;

/** ClickFilter under the name these callers use. */
public class ClickGuard extends ClickFilter {
    /** False for a second click within the filter's interval. */
    public static boolean isAllowed(Object source) {
        return !isFastClick();
    }
}

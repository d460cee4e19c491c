package base.core.common.util;

import lib.core.app.util.AdConfig;

/** Whether an ad position is switched on for this showing (see {@link AdConfig#isValid}). */
public class AdSwitch {
    public static boolean isOpen(String position) {
        return AdConfig.isValid(position);
    }
}

package toolkit.core.base.util;

import common.lib.core.utils.EventTracker;

/** The preference store's helper under the name these callers use. */
public class SharedPrefs extends EventTracker {
}

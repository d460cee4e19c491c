package toolkit.lib.core.util;

import common.lib.core.utils.EventTracker;

/** The preference store's helper under the name these callers use. */
public class SpUtil extends EventTracker {
}

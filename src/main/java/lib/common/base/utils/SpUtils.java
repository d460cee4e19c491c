package lib.common.base.utils;

import common.lib.core.utils.EventTracker;

/** The preference store's helper under the name these callers use. */
public class SpUtils extends EventTracker {
}

package common.lib.util.tools;

import common.lib.core.utils.EventTracker;

/** The preference store's helper under the name these callers use. */
public class ConfigPreferences extends EventTracker {
}

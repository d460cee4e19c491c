package appkit.feature.main.event;

import common.app.core.event.EventKeys;

/** EventKeys under the name this screen uses. */
public class EventKey extends EventKeys {
}

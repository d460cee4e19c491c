package core.app.module.event;

import common.app.core.event.EventKeys;

/** EventKeys under the name this screen uses. */
public class LiveEventKeys extends EventKeys {
}

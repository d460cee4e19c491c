package com.app.common.bus;

import common.app.core.event.EventKeys;

/** EventKeys under the name this screen uses. */
public class BusKeys extends EventKeys {
}

package com.reader.common.key;

import common.app.core.event.EventKeys;

/** EventKeys under the name this screen uses. */
public class MessageKey extends EventKeys {
}

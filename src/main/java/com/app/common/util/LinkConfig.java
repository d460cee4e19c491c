package com.app.common.util;

import common.app.core.util.RemoteConfig;

/** RemoteConfig under the name the reader uses. */
public class LinkConfig extends RemoteConfig {
}

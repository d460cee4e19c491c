package com.reader.core.util;

import toolkit.android.common.util.network.NetworkUtils;

/** NetworkUtils under the name this screen uses. */
public class NetStatus extends NetworkUtils {
}

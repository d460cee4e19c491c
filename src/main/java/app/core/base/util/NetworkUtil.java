package app.core.base.util;

import toolkit.android.common.util.network.NetworkUtils;

/** NetworkUtils under the name these callers use. */
public class NetworkUtil extends NetworkUtils {
}

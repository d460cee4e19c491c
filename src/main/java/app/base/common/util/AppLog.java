package app.base.common.util;

import common.lib.core.utils.LogUtils;

/** LogUtils under the name these callers use. */
public class AppLog extends LogUtils {
}

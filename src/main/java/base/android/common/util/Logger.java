package base.android.common.util;

import common.lib.core.utils.LogUtils;

/** LogUtils under the name these callers use. */
public class Logger extends LogUtils {
}

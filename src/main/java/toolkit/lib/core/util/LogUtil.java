package toolkit.lib.core.util;

import common.lib.core.utils.LogUtils;

/** LogUtils under the name these callers use. */
public class LogUtil extends LogUtils {
}

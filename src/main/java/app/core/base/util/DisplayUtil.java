package app.core.base.util;

import support.common.base.util.DisplayUtils;

/** DisplayUtils under the name these pages use. */
public class DisplayUtil extends DisplayUtils {
}

package com.app.common.util;

import support.common.base.util.DisplayUtils;

/** DisplayUtils under the name the reader uses. */
public class ScreenUtil extends DisplayUtils {
}

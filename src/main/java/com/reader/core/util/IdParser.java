package com.reader.core.util;

import com.app.core.util.NumberUtil;

/** NumberUtil under the name the alternate reader uses. */
public class IdParser extends NumberUtil {
}

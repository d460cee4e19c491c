package com.reader.core.util;

import com.app.core.util.StringUtil;

/** StringUtil under the name the alternate reader uses. */
public class StringUtils extends StringUtil {
}

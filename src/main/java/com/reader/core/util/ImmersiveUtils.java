package com.reader.core.util;

import com.app.core.util.SystemBarUtil;

/** SystemBarUtil under the name the alternate reader uses. */
public class ImmersiveUtils extends SystemBarUtil {
}

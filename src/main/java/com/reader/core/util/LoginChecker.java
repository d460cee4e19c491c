package com.reader.core.util;

import com.app.core.util.LoginUtil;

/** LoginUtil under the name the alternate reader uses. */
public class LoginChecker extends LoginUtil {
}

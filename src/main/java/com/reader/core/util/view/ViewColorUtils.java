package com.reader.core.util.view;

import base.core.module.theme.util.ViewUtils;

/** ViewUtils under the name the alternate reader uses. */
public class ViewColorUtils extends ViewUtils {
}

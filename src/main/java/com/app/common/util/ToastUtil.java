package com.app.common.util;

import com.jalvilia.util.ToastUtils;

/** ToastUtils under the name these screens use. */
public class ToastUtil extends ToastUtils {
}

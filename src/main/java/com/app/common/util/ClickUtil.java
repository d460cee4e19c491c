package com.app.common.util;

import app.common.core.util.ClickFilter;

/** ClickFilter under the name these callers use. */
public class ClickUtil extends ClickFilter {
}

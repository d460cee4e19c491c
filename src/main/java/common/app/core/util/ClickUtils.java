package common.app.core.util;

import app.common.core.util.ClickFilter;

/** ClickFilter under the name these callers use. */
public class ClickUtils extends ClickFilter {
}

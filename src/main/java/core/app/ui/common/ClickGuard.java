package core.app.ui.common;

import app.common.core.util.ClickFilter;

/** ClickFilter under the name these callers use. */
public class ClickGuard extends ClickFilter {
}

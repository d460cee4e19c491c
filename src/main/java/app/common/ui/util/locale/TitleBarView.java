package app.common.ui.util.locale;

import appcore.shared.core.utils.locale.LanguageUtils;

/** LanguageUtils under the name these callers use. */
public class TitleBarView extends LanguageUtils {
}

package common.app.core.util.locale;

import appcore.shared.core.utils.locale.LanguageUtils;

/** LanguageUtils under the name these callers use. */
public class LocaleUtils extends LanguageUtils {
}

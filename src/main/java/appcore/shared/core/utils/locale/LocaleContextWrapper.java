package appcore.shared.core.utils.locale;

import appcore.shared.core.utils.locale.LanguageUtils;

/** LanguageUtils under the name these callers use. */
public class LocaleContextWrapper extends LanguageUtils {
}

package base.app.common.util.locale;

import appcore.shared.core.utils.locale.LanguageUtils;

/** LanguageUtils under the name these callers use. */
public class LanguagePreference extends LanguageUtils {
}

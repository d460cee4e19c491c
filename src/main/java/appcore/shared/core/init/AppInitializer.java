package appcore.shared.core.init;

import android.app.Application;

import appcore.shared.core.utils.locale.LanguageUtils;

/**
 * The app-wide set-up MainApplication runs at start: the language the user chose applies to the whole app.
 */
public class AppInitializer {

    public static void init(Application application) {
        LanguageUtils.setLocale(application, LanguageUtils.getLocale(application));
    }
}

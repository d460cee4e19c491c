/*
 * Resolves the app language from the "language" preference, falling back to the default locale's
 * string. It turns that string into a Locale by splitting on the underscore. It then either
 * applies the Locale process-wide (setLocale) or returns a context configured with it (wrap). The
 * getters' Context parameters are not used; every getter reads the same preference.
 */
package appcore.shared.core.utils.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

import common.lib.core.utils.SharedPrefs;

/**
 * The language the user chose (pref "language", as "en_US"), else the system's, and the locale wrapping of a
 * screen's context.
 */
public class LanguageUtils {

    public static String getLanguage() {
        String language = SharedPrefs.getString("language", "");
        // An empty or missing preference gives Locale.getDefault().toString(), e.g. "en_US". After
        // setLocale has run, that default is the chosen locale.
        return TextUtils.isEmpty(language) ? Locale.getDefault().toString() : language;
    }

    public static String getLanguage(Context context) {
        return getLanguage();
    }

    public static String getLanguageCode() {
        return getLanguage();
    }

    public static Locale getLocale(Context context) {
        return toLocale(getLanguage());
    }

    private static Locale toLocale(String language) {
        // Example: "zh_TW" gives Locale("zh", "TW") and "en" gives Locale("en"). Any third part,
        // as in "en_US_POSIX", is dropped.
        String[] parts = language.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static void setLocale(Context context, Locale locale) {
        // Sets both the JVM default and the resources' configuration, so code reading either one
        // sees the chosen language. updateConfiguration changes the existing Resources in place
        // instead of making a new context.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public static Context wrap(Context context, Locale locale) {
        // Copies the configuration so the original context's resources stay unchanged; only the
        // returned context uses the locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context wrap(Context context, String language) {
        // An empty or null language falls back to the stored or system language.
        return wrap(context, toLocale(TextUtils.isEmpty(language) ? getLanguage() : language));
    }

    public static Context wrapContext(Context context, String language) {
        return wrap(context, language);
    }
}

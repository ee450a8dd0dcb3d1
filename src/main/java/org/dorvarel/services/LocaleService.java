package org.dorvarel.services;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language.
 */
public class LocaleService {
    private static final String PREFS_NAME = "locale";
    private static final String KEY_LANGUAGE = "language";

    private LocaleService() {
    }

    /**
     * Saves the language code (e.g. "de") and makes it the locale of the process and of the
     * context's and the application's resources; an activity shows it once recreated.
     */
    public static void setLanguage(Context context, String code) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, code)
                .apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

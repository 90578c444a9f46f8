/*
 * Stores one language code in a private preferences file and pushes it into the process default
 * Locale and into the Configuration of the given context's resources. When the application's
 * resources are a different object, it updates those too. setLocale and the two-argument onAttach
 * persist the code and then apply it. The one-argument onAttach only reads and applies, so nothing
 * is saved until a language is chosen. getLanguage and isArabic read the saved code and fall back
 * to the JVM default language, which every apply overwrites.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Keeps the language the user picked in the app and applies it to the resources' Configuration.
 * The choice lives in its own preferences file, so clearing the account preferences on logout
 * does not reset it. Until a language is picked the device language is used.
 */
public final class LocaleHelper {

    private static final String PREFERENCES_NAME = "locale_helper";
    private static final String KEY_SELECTED_LANGUAGE = "selected_language";
    private static final String ARABIC = "ar";

    private LocaleHelper() {
    }

    /**
     * Applies the saved (or device) language; call from attachBaseContext.
     */
    public static Context onAttach(Context context) {
        // Reads without writing, so the device language keeps applying until a language is
        // explicitly chosen. A null context gives null instead of throwing.
        return context == null ? null : updateResources(context, getLanguage(context));
    }

    /**
     * Applies the saved language, or the given default when none is saved yet.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        // Unlike the one-argument form, this goes through setLocale. The default is therefore
        // written to preferences on the first call, and later changes of device language no longer
        // apply.
        return setLocale(context, getPersistedLanguage(context, defaultLanguage));
    }

    /**
     * The language code in use, e.g. "en" or "ar".
     */
    public static String getLanguage(Context context) {
        // The fallback is Locale.getDefault(), which updateResources replaces. After any apply it
        // reflects the last applied language rather than the device setting.
        return getPersistedLanguage(context, Locale.getDefault().getLanguage());
    }

    public static boolean isArabic(Context context) {
        String language = getLanguage(context);
        // Prefix match after a locale-independent lowercase, so "AR", "ar-SA" and "ar_EG" all
        // count as Arabic.
        return language != null && language.toLowerCase(Locale.US).startsWith(ARABIC);
    }

    /**
     * Saves the language and updates the context's resources in place, so strings and layout
     * direction follow it. Returns the same context.
     */
    public static Context setLocale(Context context, String language) {
        if (context == null) {
            return null;
        }
        // Blank input falls back to the current default language, and that fallback is what gets
        // persisted.
        if (language == null || language.trim().isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        // The write uses SharedPreferences.apply(), which saves to disk asynchronously but makes
        // the value visible to later reads in this process at once.
        persist(context, language);
        return updateResources(context, language);
    }

    private static String getPersistedLanguage(Context context, String defaultLanguage) {
        if (context == null) {
            return defaultLanguage;
        }
        return preferences(context).getString(KEY_SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        preferences(context).edit().putString(KEY_SELECTED_LANGUAGE, language).apply();
    }

    private static SharedPreferences preferences(Context context) {
        // The application context is preferred so that every caller, whatever activity or wrapper
        // it passes, reaches the same preferences file.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "pt-BR" and "pt_BR" both give language pt, country BR.
     */
    static Locale toLocale(String language) {
        // Splits on hyphen or underscore. Anything after the second part, such as a variant, is
        // dropped, and "en" gives one part.
        String[] parts = language.trim().split("[-_]");
        // An empty second part, as in "pt__BR", falls through to the language-only constructor.
        if (parts.length >= 2 && !parts[1].isEmpty()) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResources(Context context, String language) {
        Locale locale = toLocale(language);
        // Changes the process-wide default as well, so default-locale formatting and the
        // getLanguage fallback follow the chosen language.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy is edited so the live Configuration is not changed until updateConfiguration
        // applies the whole change.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // From Android N the locale list is replaced, so resource lookup sees only this locale.
        // Older versions take the single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }
        // Derives right-to-left or left-to-right from the locale, so layout mirroring follows the
        // language, e.g. right-to-left for Arabic.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        Context app = context.getApplicationContext();
        // Skipped when the given context is the application itself or already shares its
        // Resources. Otherwise strings loaded through the application context would stay in the
        // old language.
        if (app != null && app != context && app.getResources() != resources) {
            Resources appResources = app.getResources();
            Configuration appConfiguration = new Configuration(appResources.getConfiguration());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                appConfiguration.setLocales(new LocaleList(locale));
            } else {
                appConfiguration.setLocale(locale);
            }
            appConfiguration.setLayoutDirection(locale);
            appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
        }
        // The same context comes back, updated in place, rather than a new configuration context.
        return context;
    }
}

/*
 * Applies the app language stored under "pref_setting_language" to resources, either at startup
 * via applySavedLanguage or after a user choice via setLanguageAndRestart, which saves it and
 * restarts the UI from MainActivity. The static language field holds the last applied language
 * code.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;

import java.util.Locale;

public final class LocaleHelper {
    public static String language = Locale.getDefault().getLanguage();

    public static void applySavedLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        language = preferences.getString("pref_setting_language", language);
        // A stored literal "null" or an empty string falls back to the current default locale's
        // language.
        if (language.equals("null") || language.isEmpty()) language = Locale.getDefault().getLanguage();
        Locale newLocale = new Locale(language);
        applyLocale(context, newLocale);

        // Keep application context synced as well
        if (context != context.getApplicationContext()) {
            // The passed context may be an activity whose resources differ from the application's,
            // so both are updated.
            applyLocale(context.getApplicationContext(), newLocale);
        }
    }

    public static void setLanguageAndRestart(FragmentActivity activity, String newLang) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putString("pref_setting_language", newLang).apply();
        applySavedLanguage(activity);
        Intent i = new Intent(activity, MainActivity.class);

        // The new MainActivity starts with these intent flags and finishAffinity closes this
        // activity and those below it in the task, so every screen is rebuilt in the new language.
        i.addFlags(32768);
        i.addFlags(67108864);

        activity.startActivity(i);
        ActivityCompat.finishAffinity(activity);
    }

    public static void applyLocale(Context context, Locale locale) {
        // Sets the JVM default as well, so later Locale.getDefault() calls return this locale.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration currentConfiguration = res.getConfiguration();
        Locale currentLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = currentConfiguration.getLocales().get(0);
        } else {
            currentLocale = currentConfiguration.locale;
        }

        if (currentLocale == locale) return;

        Configuration config = new Configuration(res.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.setLocale(locale);
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}

package locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.prayer.PrayerPreferences;

/**
 * A context whose resources follow the app's current default locale (the app may set its own
 * language), used where strings are resolved outside an activity, e.g. widget views.
 */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Context localizedContext(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.getDefault());
        return context.createConfigurationContext(config);
    }

    public static Locale fromCode(String code) {
        return Locale.forLanguageTag(code);
    }

    /** The language's own name for itself, e.g. "Deutsch". */
    public static String getDisplayName(Locale locale) {
        return locale.getDisplayName(locale);
    }

    /** Makes the stored prayer-times language (PrayerPreferences.getLang) the app's and redraws the activity in it. */
    public static void applyLocale(Activity activity) {
        Locale locale = fromCode(PrayerPreferences.getInstance(activity).getLang());
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        activity.recreate();
    }
}

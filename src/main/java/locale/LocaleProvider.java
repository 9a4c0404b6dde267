package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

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
}

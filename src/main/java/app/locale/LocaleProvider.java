package app.locale;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The device's locale, as set in the system settings (not the app's own language choice).
 */
public class LocaleProvider {

    public static Locale getLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}

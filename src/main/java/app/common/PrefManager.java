/*
 * Wraps the app's private shared preferences file and two flags stored in it, reached through a
 * lazily created shared instance.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public static PrefManager instance;

    public final SharedPreferences prefs;

    private static final String PREF_NAME = "pref_file_duff_qibla";

    public PrefManager(Context context) {
        // Uses the application context so that the cached instance does not keep an activity
        // alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Later calls reuse the first instance and ignore the context they pass.
     */
    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }

        return instance;
    }

    public boolean isTutorialOrDialogShown() {
        return prefs.getBoolean("tut_or_dialog", false);
    }

    public boolean isFirstOpen() {
        // Returns true until setFirstOpenDone runs; the setters use apply, which writes in the
        // background.
        return prefs.getBoolean("first_open", true);
    }

    public void setFirstOpenDone() {
        prefs.edit().putBoolean("first_open", false).apply();
    }

    public void markTutorialOrDialogShown() {
        prefs.edit().putBoolean("tut_or_dialog", true).apply();
    }
}

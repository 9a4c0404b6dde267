/*
 * Stores the chosen quiz language in a private SharedPreferences file and exposes one instance
 * through the static prefs field. QuizPrefsInitializer.initialize creates and installs that
 * instance. It must run before any code reads QuizPrefs.prefs, which stays null until then.
 */
package app.quiz;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class QuizPrefs {
    public static QuizPrefs prefs;

    public SharedPreferences sp;
    public String module;

    public QuizPrefs(Application application, String module) {
        this.module = module;
        // The file name is fixed, so every instance shares one store whatever module it is given.
        sp = application.getSharedPreferences("quiz_module",
                Context.MODE_PRIVATE);
    }

    public static void install(QuizPrefs prefs) {
        QuizPrefs.setInstance(prefs);
    }

    public static void setInstance(QuizPrefs prefs) {
        QuizPrefs.prefs = prefs;
    }

    /**
     * Returns the stored language
     *
     * @return the stored language if set or empty string if not
     */
    public String getLanguage() {
        return sp.getString("language", "");
    }

    public String getSystemLanguage() {
        // Lowercases the default locale's language code, so an English locale gives "en".
        return Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
    }

    public void setLanguage(String lang) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // getLanguage sees the new value immediately.
        sp.edit().putString("language", lang).apply();
    }


    public static class QuizPrefsInitializer {

        public final Application application;
        public final String module;

        public QuizPrefsInitializer(Application application, String module) {
            this.module = module;
            this.application = application;
        }

        public void initialize() {
            QuizPrefs.install(new QuizPrefs(
                    application,
                    module
            ));
        }
    }
}

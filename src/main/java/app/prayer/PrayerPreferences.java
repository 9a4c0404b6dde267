/*
 * Reads and writes prayer-times settings in one private SharedPreferences file. The settings are
 * language codes, a per-favourite locale and tutorial flag, a Gson-encoded adhan list, and a few
 * flags. getInstance must run before getAdhanList or setAdhanList, because only getInstance
 * creates the shared Gson those methods use. Every write goes through apply, which queues the
 * write to disk asynchronously.
 */
package app.prayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obnevik.muslim.compassapp21.prayertimes.model.Adhan;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The Prayer Times preferences. */
public class PrayerPreferences {

    public final SharedPreferences prefs;
    /**
     * Created lazily by getInstance; after the first call, the context passed to later calls is
     * ignored.
     */
    public static PrayerPreferences instance;
    public static Gson gson;

    public PrayerPreferences(Context context) {
        // Uses the application context, so the stored preferences object does not depend on the
        // lifetime of the calling activity.
        prefs = context.getApplicationContext()
                .getSharedPreferences("pref_file_prayer_times", Context.MODE_PRIVATE);
    }

    public static PrayerPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new PrayerPreferences(context);
        }
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return instance;
    }

    public String getLang() {
        // Returns "en" until setLang has stored a value.
        return prefs.getString("lang", "en");
    }

    public String getSystemLang() {
        return prefs.getString("system_lang", "");
    }

    public void setLang(String lang) {
        prefs.edit().putString("lang", lang).apply();
    }

    public final void saveLocaleFor(String favId, String locale) {
        prefs.edit().putString("locale_for_" + favId, locale).apply();
    }

    public void setSystemLang(String lang) {
        prefs.edit().putString("system_lang", lang).apply();
    }

    public ArrayList<Adhan> getAdhanList() {
        String json = prefs.getString("adhan_list", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type listType = new TypeToken<ArrayList<Adhan>>() { }.getType();
        // The TypeToken keeps the Adhan element type that erasure would drop, so Gson builds Adhan
        // objects rather than generic maps.
        return gson.fromJson(json, listType);
    }

    public void setAdhanList(ArrayList<Adhan> list) {
        String json = gson.toJson(list);
        prefs.edit().putString("adhan_list", json).apply();
    }

    /**
     * method helps to check is locale changed for favourite.
     * @param favId favourite Id.
     * @return true if locale for particular favourite changed or was not stored yet, false otherwise
     */
    public boolean isLocaleChanged(String favId) {
        // Returns false only when a locale is stored and the current code is either unknown or
        // equal to it. Otherwise the current code is saved and true is returned, so the first call
        // reports true and a repeat call with the same language reports false. Saving a null code
        // removes the key, so the next call reports true again.
        String oldLocale = prefs.getString("locale_for_" + favId, null);
        String locale = CityLookup.currentLanguageCode();
        if (oldLocale != null && (locale == null || oldLocale.equals(locale))) {
            return false;
        }
        saveLocaleFor(favId, locale);
        return true;
    }

    public boolean isTutorialShown(String favId) {
        return prefs.getBoolean("tutorial_" + favId, false);
    }

    public void setTutorialShown(String favId, boolean tutShown) {
        prefs.edit().putBoolean("tutorial_" + favId, tutShown).apply();
    }

    public boolean isInitialReminderInserted() {
        // When the flag was never written, an open count above 1 counts as inserted; this class
        // never writes open_count.
        return prefs.getBoolean("initial_reminder_inserted", getOpenCount() > 1);
    }

    public void markInitialReminderInserted() {
        prefs.edit().putBoolean("initial_reminder_inserted", true).apply();
    }

    public final long getOpenCount() {
        return prefs.getLong("open_count", 0);
    }

    public boolean isIslamicCalendarNotificationsSnoozed() {
        // Defaults to true, so notifications count as snoozed until something stores false; this
        // class never writes the key.
        return prefs.getBoolean("islamic_calendar_notifications_snoozed", true);
    }
}

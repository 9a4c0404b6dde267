/*
 * Tests the preferences screen. Picking another calculation method through the preference's change
 * listener is stored and makes the next sync store prayer times computed with it. Picking a
 * language from the list dialog is stored in PrayerPreferences. The JVM-wide default locale is
 * saved when each test instance is created and restored after each test.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.prayer.PrayerPreferences;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
    /**
     * Captured when the instance is built, before the test body runs.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide, so restoring it keeps one test's locale from reaching
        // later tests.
        Locale.setDefault(locale);
    }

    private static PrayerTimeEntity today(AppDatabase db) throws Exception {
        // The first prayer-time row for today, queried with null as the city argument.
        return onDisk(() -> db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), null)).get(0).getTimes();
    }

    @Test
    public void anotherCalculationMethodIsSavedAndTheNextSyncComputesWithIt() throws Exception {
        Context context = freshApp();
        AppDatabase db = ReminderTest.seedCityAndTimes(context);
        PrayerTimeEntity mwl = today(db);
        assertEquals("MWL", mwl.getCalculationMethodId());

        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesActivity.MainPreferenceFragment settings = activity.fragment;
        // Waits until the method list has loaded all 10 entries and the preference is enabled.
        await(() -> settings.calculationMethodPref.isEnabled() && settings.calculationMethodPref.getEntries().length == 10);
        assertEquals("Muslim World League", settings.calculationMethodPref.getSummary().toString());

        // Calls the change listener directly with the new value, as a pick in the list would.
        settings.calculationMethodPref.getOnPreferenceChangeListener().onPreferenceChange(settings.calculationMethodPref, "ISNA");
        // The resync is asynchronous, so the test waits until today's stored row carries the new
        // method.
        await(() -> quietly(() -> "ISNA".equals(today(db).getCalculationMethodId())));

        assertEquals("Islamic Society of North America", settings.calculationMethodPref.getSummary().toString());
        // Switching from MWL to ISNA changes Fajr but not Dhuhr.
        assertNotEquals(mwl.getFajr(), today(db).getFajr());
        assertEquals(mwl.getDhuhr(), today(db).getDhuhr());
    }

    @Test
    public void aLanguagePickedFromTheListIsTheOnePrayerTimesUse() throws Exception {
        Context context = freshApp();
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        Preference lang = activity.fragment.findPreference(activity.getString(R.string.mym_pt_pref_lang_key));
        // Opens the list dialog as a tap on the preference would.
        lang.performClick(activity.fragment.getPreferenceScreen());
        // the list dialog is drawn, then "Deutsch", the fifth entry, is tapped
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        // Lets the main looper deliver the item click before the stored language is read.
        ShadowLooper.idleMainLooper();

        assertEquals("de", PrayerPreferences.getInstance(context).getLang());
    }
}

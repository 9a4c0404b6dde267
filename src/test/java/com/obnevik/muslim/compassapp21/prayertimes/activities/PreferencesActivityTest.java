package com.obnevik.muslim.compassapp21.prayertimes.activities;

import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    private static PrayerTimeEntity today(AppDatabase db) throws Exception {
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
        await(() -> settings.calculationMethodPref.isEnabled() && settings.calculationMethodPref.getEntries().length == 10);
        assertEquals("Muslim World League", settings.calculationMethodPref.getSummary().toString());

        settings.calculationMethodPref.getOnPreferenceChangeListener().onPreferenceChange(settings.calculationMethodPref, "ISNA");
        await(() -> quietly(() -> "ISNA".equals(today(db).getCalculationMethodId())));

        assertEquals("Islamic Society of North America", settings.calculationMethodPref.getSummary().toString());
        assertNotEquals(mwl.getFajr(), today(db).getFajr());
        assertEquals(mwl.getDhuhr(), today(db).getDhuhr());
    }
}

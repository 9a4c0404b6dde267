/*
 * Checks the prayer times screen against a fresh database synced from the stub server. The first
 * test inserts London as the selected city, runs the sync service's work directly, waits until
 * today's times are stored, opens the screen, and compares every time shown with the adhan
 * library's own Muslim World League calculation with the Hanafi madhab, read in London time. It
 * then reopens the screen with the base URL pointing where no server answers, so the times must
 * come from the database. Other tests check that each page shows its own city's times and that
 * refresh disables its button until the sync ends.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.prayer.DateTimeUtils;
import app.prayertimes.PrayerTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesActivityTest {

    @Test
    public void pageShowsTodaysSixTimesOfTheSelectedCity() throws Exception {
        // Resets the database and preferences singletons and points the app at the stub server.
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        CityEntity london = new CityEntity();
        london.setOId("london-gb");
        london.setName("London");
        london.setSelected(true);
        london.setOrder(1);
        // Room refuses queries on the main thread, so the insert runs on the disk executor.
        onDisk(() -> { db.getCityDao().insertAll(london); return null; });
        // Calls the sync work directly instead of scheduling it.
        Robolectric.buildService(ServerSyncService.class).create().get().onHandleWork(new Intent());
        // Waits until a row for today exists; quietly turns a failing query into false, so await
        // keeps polling instead of failing.
        await(() -> quietly(() -> onDisk(() -> !db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), null).isEmpty())));

        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        PrayerTimesActivity.start(menu, null);
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class, started).setup().get();
        // The city label is filled only once the times have loaded, which makes it the signal that
        // the page is ready.
        await(() -> activity.findViewById(R.id.city) != null && ((TextView) activity.findViewById(R.id.city)).getText().length() > 0);

        // Pages are tagged with their index; tag 0 is the first city's page.
        View page = activity.findViewById(R.id.city).getRootView().findViewWithTag(0);
        assertEquals("London", text(page, R.id.city));
        LocalDate today = LocalDate.now();
        CalculationParameters mwl = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        mwl.madhab = Madhab.HANAFI;
        // Same coordinates, method and madhab the stored times must follow; every displayed time
        // must equal this result to the minute.
        PrayerTimes expected = new PrayerTimes(new Coordinates(51.5074, -0.1278), new DateComponents(today.getYear(), today.getMonthValue(), today.getDayOfMonth()), mwl);
        assertEquals(clock(expected.fajr), text(page, R.id.fajrTime));
        assertEquals(clock(expected.sunrise), text(page, R.id.sunriseTime));
        assertEquals(clock(expected.dhuhr), text(page, R.id.dhuhrTime));
        assertEquals(clock(expected.asr), text(page, R.id.asrTime));
        assertEquals(clock(expected.maghrib), text(page, R.id.maghribTime));
        assertEquals(clock(expected.isha), text(page, R.id.ishaTime));
        // No reminder is set in this test, so the status reads Off.
        assertEquals("Off", text(activity.getWindow().getDecorView(), R.id.reminderStatus));

        // After a restart, with no server to answer, the times come from the database.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
        // Points the app where no server answers, so a sync on reopen cannot supply times and the
        // page must be filled from the database on disk.
        context.getSharedPreferences("network", Context.MODE_PRIVATE).edit().putString("base_url", "http://127.0.0.1:1/").commit();
        // Reuses the same start intent, so only the source of the times differs from the first
        // opening.
        PrayerTimesActivity again = Robolectric.buildActivity(PrayerTimesActivity.class, started).setup().get();
        await(() -> ((TextView) again.findViewById(R.id.city)).getText().length() > 0);
        assertEquals(clock(expected.isha), text(again.findViewById(R.id.city).getRootView().findViewWithTag(0), R.id.ishaTime));
    }

    @Test
    public void eachPageShowsItsOwnCitysTimes() throws Exception {
        Context context = freshApp();
        // London plus Istanbul as the second city in order, giving two pages.
        ReminderTest.seedCityAndTimes(context, ReminderTest.city("istanbul-tr", "Istanbul", 2));
        List<PrayerTimesWithCityName> days = new ArrayList<>();
        // Reads the list the screen pages through, clearing it on each try so a retry does not add
        // duplicates, until it holds two entries, one per page.
        await(() -> quietly(() -> {
            days.clear();
            days.addAll(onDisk(() -> PrayerTimeUtils.getPrayerTimesWithAdjacentDays(context)));
            return days.size() == 2;
        }));

        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        // A page tagged 1 appears only once both pages exist.
        await(() -> activity.getWindow().getDecorView().findViewWithTag(1) != null);
        for (int page = 0; page < 2; page++) {
            View view = activity.getWindow().getDecorView().findViewWithTag(page);
            // Times as minutes of the day; index 0 is Fajr and 5 is Isha, formatted by the same
            // helper the screen uses.
            int[] minutes = days.get(page).getTimes().allPlayerTimesMin();
            assertEquals(days.get(page).getCityName(), text(view, R.id.city));
            assertEquals(DateTimeUtils.formatClock(minutes[0]), text(view, R.id.fajrTime));
            assertEquals(DateTimeUtils.formatClock(minutes[5]), text(view, R.id.ishaTime));
        }
    }

    @Test
    public void refreshSyncsAgainAndGivesTheButtonBack() throws Exception {
        ReminderTest.seedCityAndTimes(freshApp());
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        await(() -> ((TextView) activity.findViewById(R.id.city)).getText().length() > 0);
        View refresh = activity.findViewById(R.id.refresh);
        refresh.performClick();
        // The button is disabled at once on click, before the sync has done anything.
        assertFalse(refresh.isEnabled());
        // Waits for the sync to end: the button enabled again and the progress view gone.
        await(() -> refresh.isEnabled() && activity.findViewById(R.id.refreshing).getVisibility() == View.GONE);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Formats an instant as zero-padded hours and minutes in London time, for example 5:07 in the
     * morning as "05:07".
     */
    private static String clock(Date time) {
        java.time.ZonedDateTime t = time.toInstant().atZone(ZoneId.of("Europe/London"));
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }
}

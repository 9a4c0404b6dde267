/*
 * Tests RamadanTimetableActivity by rewriting the static DateTimeUtils.dateString, which the tests
 * treat as the Ramadan start. The activity is then opened through its launch method. When the
 * start lies ahead, the countdown must show instead of the timetable. When the start lies within
 * the latest Ramadan, the list must hold one row per Ramadan day, taken from stored prayer times.
 * The original value is restored after every test because the static field outlives each test.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import com.obnevik.muslim.compassapp21.prayertimes.activities.RamadanTimetableActivity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.prayer.DateTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class RamadanTimetableTest {

    /**
     * Captured once when the class loads, before any test has changed the field.
     */
    private static final String RAMADAN_START = DateTimeUtils.dateString;

    @After
    public void restoreStart() {
        // This runs after failed tests too, so a later test never starts with another test's date.
        DateTimeUtils.dateString = RAMADAN_START;
    }

    /**
     * launch needs a calling activity. The intent it starts is taken from the caller's shadow and
     * used to build the real activity, so the test covers what launch puts into that intent.
     */
    private static RamadanTimetableActivity open(Context context) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RamadanTimetableActivity.launch(home, null);
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(RamadanTimetableActivity.class, started).setup().get();
    }

    @Test
    public void beforeRamadanItCountsTheDaysDown() throws Exception {
        Context context = freshApp();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 10);
        // Locale.US keeps the yyyy/MM/dd string in ASCII digits whatever the default locale is.
        DateTimeUtils.dateString = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(start.getTime());

        RamadanTimetableActivity activity = open(context);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutDayCountDown).getVisibility());
        // Before the start date the timetable card is hidden and only the countdown is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.cardViewRamadanTimetable).getVisibility());
        // start keeps the current time of day, but the string drops it. So daysUntil may count
        // either 9 or 10 depending on how it rounds, and both are accepted.
        int days = DateTimeUtils.daysUntil();
        assertTrue(days >= 9 && days <= 10);
        // The text must equal the countdown string resource formatted with that same count.
        assertEquals(context.getString(R.string.mym_pt_ramadan_countdown_days, days), ((TextView) activity.findViewById(R.id.tvDays)).getText().toString());
    }

    @Test
    public void inRamadanItListsEachRamadanDayOnceWithSahoorAndIftar() throws Exception {
        Context context = freshApp();
        AppDatabase db = ReminderTest.seedCityAndTimes(context);
        // Today's stored row for the seeded city serves as the template for every Ramadan day
        // written below.
        PrayerTimeEntity synced = onDisk(() -> db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), null)).get(0).getTimes();

        // The days of the latest Ramadan that has begun, stored like synced days, the first twice.
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // If the current Hijri month is before Ramadan, the latest Ramadan that has begun fell in
        // the previous Hijri year. Otherwise it is this year's Ramadan.
        int year = hijri.get(Calendar.YEAR) - (hijri.get(Calendar.MONTH) < UmmalquraCalendar.RAMADHAN ? 1 : 0);
        Calendar day = Calendar.getInstance();
        day.setTime(new UmmalquraCalendar(year, UmmalquraCalendar.RAMADHAN, 1).getTime());
        // A mid-morning time keeps each date on its own calendar day as the loop adds whole days,
        // even across a daylight-saving shift.
        day.set(Calendar.HOUR_OF_DAY, 9);
        DateTimeUtils.dateString = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(day.getTime());
        List<PrayerTimeEntity> days = new ArrayList<>();
        // Each pass converts the current Gregorian day back to Hijri. The loop stops on the first
        // day outside Ramadan, so it collects one entry per day of that month.
        for (hijri.setTime(day.getTime()); hijri.get(Calendar.MONTH) == UmmalquraCalendar.RAMADHAN; hijri.setTime(day.getTime())) {
            days.add(copy(synced, day.getTime()));
            day.add(Calendar.DATE, 1);
        }
        int ramadanDays = days.size();
        // A second row for Ramadan's first day is added. The count check below then requires the
        // screen to show that day only once.
        days.add(copy(synced, days.get(0).getDate()));
        onDisk(() -> { db.getPrayerTimeDao().insertAll(days.toArray(new PrayerTimeEntity[0])); return null; });

        RamadanTimetableActivity activity = open(context);
        RecyclerView list = activity.findViewById(R.id.content_container);
        // The adapter fills asynchronously, so the test waits until it has any items.
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(ramadanDays, list.getAdapter().getItemCount());
        // No window lays the list out in this test, so it is measured and laid out by hand at 1080
        // by 1920. Without that, getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        // The first row must show Hijri day 1, with the template's fajr and maghrib texts as the
        // sahoor and iftar times.
        assertEquals("1", ((TextView) first.findViewById(R.id.hijri)).getText().toString());
        assertEquals(synced.getFajr(), ((TextView) first.findViewById(R.id.fajr)).getText().toString());
        assertEquals(synced.getMaghrib(), ((TextView) first.findViewById(R.id.maghrib)).getText().toString());
    }

    /**
     * Copies the city, school, method and each prayer's text and minute fields onto a new entity
     * with the given date. Any other field keeps its default.
     */
    private static PrayerTimeEntity copy(PrayerTimeEntity from, Date date) {
        PrayerTimeEntity e = new PrayerTimeEntity();
        e.setDate(date);
        e.setCityId(from.getCityId());
        e.setSchoolId(from.getSchoolId());
        e.setCalculationMethodId(from.getCalculationMethodId());
        e.setFajr(from.getFajr());
        e.setFajrMin(from.getFajrMin());
        e.setSunrise(from.getSunrise());
        e.setSunriseMin(from.getSunriseMin());
        e.setDhuhr(from.getDhuhr());
        e.setDhuhrMin(from.getDhuhrMin());
        e.setAsr(from.getAsr());
        e.setAsrMin(from.getAsrMin());
        e.setMaghrib(from.getMaghrib());
        e.setMaghribMin(from.getMaghribMin());
        e.setIsha(from.getIsha());
        e.setIshaMin(from.getIshaMin());
        return e;
    }
}

/*
 * Tests the Ibadah tracker screen with prayer times for London from LondonRunSetup, after freshApp
 * and a reset of RtDatabase's static INSTANCE field. setUp starts the tracker from a plain menu
 * activity only to capture the intent; open builds the activity from it and waits until the
 * countdown shows. Tests open the day tracker or the Quran tracker, mark entries, destroy the
 * activity and open it again to check that the marks were stored. One test checks that the day
 * tracker's timer thread ends on leaving it. Loading happens off the main thread, so every check
 * goes through await.
 */
package com.obnevik.muslim.compassapp21.ramadantracker;

import com.obnevik.muslim.compassapp21.prayertimes.LondonRunSetup;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.ramadantracker.data.local.RtDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import app.prayertimes.PrayerTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class IbadahTrackerTest {
    /**
     * Captured once in setUp and reused by every open call, so a reopened activity gets the same
     * intent as the first one.
     */
    private Intent started;

    @Before
    public void cityWithTimes() throws Exception {
        freshApp();
        // Static fields are not reset between tests, so the database instance cached by a previous
        // test is dropped by setting INSTANCE to null through reflection.
        Field instance = RtDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        new LondonRunSetup().run();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        IbadahTrackerActivity.Companion.start(menu);
        started = shadowOf(menu).getNextStartedActivity();
    }

    private ActivityController<IbadahTrackerActivity> open() throws Exception {
        ActivityController<IbadahTrackerActivity> controller = Robolectric.buildActivity(IbadahTrackerActivity.class, started).setup();
        // A non-empty countdown shows that the screen has loaded its prayer times, so tests can
        // start clicking.
        await(() -> text(controller.get(), R.id.tv_countdown).length() > 0);
        return controller;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheNextPrayerAndItsCountdown() throws Exception {
        IbadahTrackerActivity activity = open().get();
        // Index 0 of the adjacent days is taken as today; the lookup runs through onDisk.
        PrayerTimeEntity today = onDisk(() -> PrayerTimeUtils.getPrayerTimesWithAdjacentDays(activity).get(0).getTimes());
        // During Ramadan the screen shows the next Fajr or Maghrib time; otherwise it shows the
        // next prayer time.
        assertEquals(PrayerTimeUtils.isRamadan() ? today.nextFajrMaghribTime() : today.nextPrayerTime(), text(activity, R.id.tv_times));
        assertTrue(text(activity, R.id.tv_time_left).startsWith("Time left for "));
        // Passing the countdown as the message shows the actual text if it is not two-digit hours,
        // minutes and seconds.
        assertTrue(text(activity, R.id.tv_countdown), text(activity, R.id.tv_countdown).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(PrayerTimeUtils.isRamadan() ? "Ramadan Tracker" : "Ibadah Tracker", text(activity, R.id.title));
    }

    @Test
    public void dayMarksAreStoredPerDay() throws Exception {
        ActivityController<IbadahTrackerActivity> first = open();
        IbadahTrackerActivity activity = first.get();
        activity.findViewById(R.id.btn_salat_fast_tracker).performClick();
        await(() -> activity.findViewById(R.id.tv_selected_date) != null && text(activity, R.id.tv_selected_date).length() > 0);
        // Four of the day's entries are marked, while Maghrib stays unmarked to prove that
        // unmarked entries are stored as unmarked.
        int[] marked = {R.id.btn_fast_performed, R.id.btn_fajr_performed, R.id.btn_dhuhr_performed, R.id.btn_asr_performed};
        for (int id : marked) activity.findViewById(id).performClick();
        // Waits for the last clicked button to show as selected before the activity is torn down.
        await(() -> activity.findViewById(R.id.btn_asr_performed).isSelected());
        // The full lifecycle runs, so the next open builds a new activity that can only show
        // stored state.
        first.pause().stop().destroy();

        IbadahTrackerActivity again = open().get();
        again.findViewById(R.id.btn_salat_fast_tracker).performClick();
        await(() -> again.findViewById(R.id.btn_fast_performed) != null && again.findViewById(R.id.btn_fast_performed).isSelected());
        for (int id : marked) assertTrue(again.findViewById(id).isSelected());
        assertFalse(again.findViewById(R.id.btn_maghrib_performed).isSelected());
        String today = text(again, R.id.tv_selected_date);

        again.findViewById(R.id.btn_date_previous).performClick();
        // Waits for both the new date label and a filled calendar list before checking that the
        // previous day has no marks.
        await(() -> !text(again, R.id.tv_selected_date).equals(today) && ((RecyclerView) again.findViewById(R.id.rv_calendar)).getAdapter().getItemCount() > 0);
        await(() -> !again.findViewById(R.id.btn_fast_performed).isSelected());
        for (int id : marked) assertFalse(again.findViewById(id).isSelected());

        again.findViewById(R.id.btn_date_next).performClick();
        // Returning to today must show its stored marks again.
        await(() -> text(again, R.id.tv_selected_date).equals(today) && again.findViewById(R.id.btn_fajr_performed).isSelected());
    }

    @Test
    public void readJuzAreStored() throws Exception {
        ActivityController<IbadahTrackerActivity> first = open();
        IbadahTrackerActivity activity = first.get();
        activity.findViewById(R.id.btn_quran_tracker).performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The one-element array lets the lambda hand the found list out; the wait ends once all 30
        // juz rows are bound.
        await(() -> (list[0] = activity.findViewById(R.id.recycler_view)) != null && list[0].getAdapter().getItemCount() == 30);
        // Adapter positions 1 and 4 are the second and fifth juz, so the count becomes 2 of 30.
        list[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        list[0].findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> text(activity, R.id.tv_read_count).equals("2 of 30 juz read"));
        first.pause().stop().destroy();

        IbadahTrackerActivity again = open().get();
        again.findViewById(R.id.btn_quran_tracker).performClick();
        await(() -> again.findViewById(R.id.tv_read_count) != null && text(again, R.id.tv_read_count).equals("2 of 30 juz read"));
        RecyclerView juz = again.findViewById(R.id.recycler_view);
        // On the reopened screen the view holder at position 4 may not be laid out yet when the
        // count text appears.
        await(() -> juz.findViewHolderForAdapterPosition(4) != null);
        assertTrue(juz.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertTrue(juz.findViewHolderForAdapterPosition(4).itemView.isSelected());
        assertFalse(juz.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void leavingTheDayTrackerStopsItsMinuteRefresh() throws Exception {
        IbadahTrackerActivity activity = open().get();
        // Threads alive before the day tracker opens are recorded, so the new thread named
        // "Timer-" found afterwards can only be the tracker's timer.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        activity.findViewById(R.id.btn_salat_fast_tracker).performClick();
        await(() -> activity.findViewById(R.id.btn_back) != null);
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();

        activity.findViewById(R.id.btn_back).performClick();
        // await fails if the timer thread is still alive once the main tracker screen is back.
        await(() -> activity.findViewById(R.id.btn_quran_tracker) != null && !timer.isAlive());
    }
}

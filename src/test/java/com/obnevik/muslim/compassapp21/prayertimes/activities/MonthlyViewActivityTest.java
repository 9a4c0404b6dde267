/*
 * Tests the monthly table screen. With a seeded and synced London, the table shows a range of days
 * with eight columns, with the selected row on today and its Hijri date and Fajr time formatted
 * from the row. Without a cityId extra, the screen finishes and never sets table data.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.bin.david.form.data.table.TableData;
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.prayer.DateTimeUtils;
import app.prayer.IslamicDates;

@RunWith(RobolectricTestRunner.class)
public class MonthlyViewActivityTest {

    @Test
    public void tableShowsTheCitysMonthWithHijriDatesAndTodayMarked() throws Exception {
        Context context = freshApp();
        ReminderTest.seedCityAndTimes(context);
        // The screen reads the city from the "cityId" extra; the next test leaves it out.
        Intent intent = new Intent(context, MonthlyViewActivity.class).putExtra("cityId", "london-gb");
        MonthlyViewActivity activity = Robolectric.buildActivity(MonthlyViewActivity.class, intent).setup().get();
        // The table data is set asynchronously after setup.
        await(() -> activity.tableView.getTableData() != null);

        TableData<PrayerTimeEntity> data = activity.tableView.getTableData();
        // the synced days from yesterday within the window of a week back to 23 days ahead
        assertTrue(data.getT().size() >= 24);
        // Column 1 holds the Hijri date and column 2 holds Fajr, as the asserts below read them.
        assertEquals(8, data.getColumns().size());
        // selectedIndex must point at today's row.
        PrayerTimeEntity today = data.getT().get(activity.selectedIndex);
        assertTrue(DateTimeUtils.isSameDay(new Date(), today.getDate()));
        // Each column's format must match the value computed straight from today's row.
        assertEquals(IslamicDates.formatIslamicDate(today.getDate()), data.getColumns().get(1).format(data.getColumns().get(1).getValue(today)));
        assertEquals(today.getFajr(), data.getColumns().get(2).format(data.getColumns().get(2).getValue(today)));
    }

    @Test
    public void withoutCityIdItFinishesWithoutATable() throws Exception {
        Context context = freshApp();
        // An intent with no extras.
        MonthlyViewActivity activity = Robolectric.buildActivity(MonthlyViewActivity.class, new Intent(context, MonthlyViewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
        // Gives any background load time to finish, and the looper then runs what it posted,
        // before checking that no table data was set.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(activity.tableView.getTableData());
    }
}

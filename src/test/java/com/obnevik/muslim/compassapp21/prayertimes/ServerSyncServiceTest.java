/*
 * Checks that one run of the sync service fills the prayer-time, school, calculation-method, city
 * and Islamic-calendar tables. It also checks that the run records the update and arms the next
 * sync alarm. A second test checks that the sync broadcast, on its own, leads to a pending
 * JobScheduler job for the sync service. Both tests start from freshApp.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerSyncServiceTest {

    @Test
    public void syncStoresEveryTableAndSetsTheNextSync() throws Exception {
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        CityEntity london = new CityEntity();
        london.setOId("london-gb");
        london.setName("London");
        london.setSelected(true);
        london.setOrder(1);
        // One selected city must be stored before the sync runs, so that prayer times are fetched
        // for it.
        onDisk(() -> { db.getCityDao().insertAll(london); return null; });

        Robolectric.buildService(ServerSyncService.class).create().get().onHandleWork(new Intent());
        // Both the prayer-time and Islamic-calendar tables must hold rows before the asserts run,
        // as the sync stores its tables asynchronously.
        await(() -> quietly(() -> onDisk(() -> !db.getPrayerTimeDao().isEmpty() && !db.getIslamicCalendarDao().isEmpty())));

        assertEquals(2, (int) onDisk(() -> db.getSchoolDao().getAll().size()));
        assertEquals("MWL", onDisk(() -> db.getCalculationMethodDao().getSelectedIds()).get(0));
        assertEquals("London", onDisk(() -> db.getCityDao().getSelected()).get(0).getName());
        // Querying from now to now for london-gb gives exactly one row, today's.
        List<PrayerTimesWithCityName> today = onDisk(() -> db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), "london-gb"));
        assertEquals(1, today.size());
        assertEquals("HANAFI", today.get(0).getTimes().getSchoolId());
        assertNotNull(onDisk(() -> db.getIslamicCalendarDao().getNextEvent()));
        // The sync has to leave an update-log entry under "PrayerTimeDaoImpl" that counts as
        // recent for the argument 7.
        assertTrue(onDisk(() -> db.getUpdateLogDao().isRecentlyUpdated("PrayerTimeDaoImpl", 7)));

        ShadowAlarmManager alarms = Shadows.shadowOf(context.getSystemService(AlarmManager.class));
        // The earliest scheduled alarm has to be the one for the next server sync.
        Intent next = Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.obnevik.muslim.compassapp21.prayertimes.INTENT_SERVER_SYNC", next.getAction());
    }

    @Test
    public void syncAlarmEnqueuesTheSyncService() throws Exception {
        Context context = freshApp();
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // With a fresh app, no sync job is pending before the broadcast.
        assertFalse(hasSyncJob(jobs));

        // setPackage makes the broadcast explicit to this app, since recent Android versions do
        // not deliver implicit broadcasts to receivers declared in the manifest.
        context.sendBroadcast(new Intent("com.obnevik.muslim.compassapp21.prayertimes.INTENT_SERVER_SYNC").setPackage(context.getPackageName()));
        await(() -> hasSyncJob(jobs));
    }

    /**
     * Looks at every pending job and matches on the service class name only, whatever the job id.
     */
    private static boolean hasSyncJob(JobScheduler jobs) {
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(ServerSyncService.class.getName())) return true;
        }
        return false;
    }
}

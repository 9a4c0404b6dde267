package com.obnevik.muslim.compassapp21.prayertimes;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obnevik.muslim.compassapp21.prayertimes.activities.ReminderActivity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.service.PrayerTimesReminderService;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static AppDatabase seedCityAndTimes(Context context) throws Exception {
        AppDatabase db = AppDatabase.getInstance(context);
        CityEntity london = new CityEntity();
        london.setOId("london-gb");
        london.setName("London");
        london.setSelected(true);
        london.setOrder(1);
        onDisk(() -> { db.getCityDao().insertAll(london); return null; });
        Robolectric.buildService(ServerSyncService.class).create().get().onHandleWork(new Intent());
        await(() -> quietly(() -> onDisk(() -> !db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), null).isEmpty())));
        return db;
    }

    @Test
    public void savingOnTheReminderScreenStoresTheReminderAndArmsTheAlarm() throws Exception {
        Context context = freshApp();
        AppDatabase db = seedCityAndTimes(context);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.reminderStatus) != null);

        for (int id : new int[]{R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday})
            ((android.widget.ToggleButton) activity.findViewById(id)).setChecked(true);
        Shadows.shadowOf(activity).clickMenuItem(R.id.remind_save);
        await(() -> quietly(() -> onDisk(() -> db.getReminderDao().get() != null)));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        await(() -> Shadows.shadowOf(alarms).getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM".equals(Shadows.shadowOf(a.operation).getSavedIntent().getAction())
                && a.getTriggerAtMs() > System.currentTimeMillis()));
    }

    @Test
    public void alarmPostsTheFullScreenNotificationAndDismissClearsIt() throws Exception {
        Context context = freshApp();
        seedCityAndTimes(context);
        PrayerTimesReminderService service = Robolectric.buildService(PrayerTimesReminderService.class).create().get();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        onDisk(() -> { service.onHandleWork(new Intent().putExtra("action", "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM")); return null; });
        await(() -> Shadows.shadowOf(nm).getNotification(19992) != null);
        Notification n = Shadows.shadowOf(nm).getNotification(19992);
        assertEquals(2, n.actions.length);
        assertNotNull(n.fullScreenIntent);

        onDisk(() -> { service.onHandleWork(new Intent().putExtra("action", "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS")); return null; });
        assertNull(Shadows.shadowOf(nm).getNotification(19992));
    }
}

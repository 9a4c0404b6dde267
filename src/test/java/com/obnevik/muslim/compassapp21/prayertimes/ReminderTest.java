/*
 * Robolectric tests that drive the prayer-time reminder from end to end. They seed a selected city
 * and its synced times from the stub server, save reminders from the reminder screen, and feed
 * alarm, dismiss and snooze actions to the reminder service. They also fire shadow alarms to check
 * that the right next alarm is armed. Most tests start from seedCityAndTimes and then read the
 * shadow AlarmManager, NotificationManager and the static alarm player through adhanAlarm and
 * ringing. Database reads and writes go through onDisk, and outcomes are waited on with await
 * instead of being asserted at once, because much of the work is finished off the calling thread.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obnevik.muslim.compassapp21.prayertimes.activities.ReminderActivity;
import com.obnevik.muslim.compassapp21.prayertimes.alarm.AlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.ReminderFragment;
import com.obnevik.muslim.compassapp21.prayertimes.service.AlarmAlert;
import com.obnevik.muslim.compassapp21.prayertimes.service.BaseReminderService;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.service.PrayerTimesReminderService;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.LongPredicate;

import app.prayer.PrayerPreferences;
import app.prayertimes.PrayerTimeUtils;
import core.AppExecutors;
import reminder.ReminderScheduler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** London and the given cities chosen, and their times synced from the stub server. */
    public static AppDatabase seedCityAndTimes(Context context, CityEntity... more) throws Exception {
        // The returned instance is the static AppDatabase.instance that the snooze test later
        // closes and clears.
        AppDatabase db = AppDatabase.getInstance(context);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList; without the copy the add
        // at index 0 below would throw UnsupportedOperationException.
        List<CityEntity> cities = new ArrayList<>(Arrays.asList(more));
        // London always goes first with order 1, and any extra cities follow in the order given.
        cities.add(0, city("london-gb", "London", 1));
        onDisk(() -> { db.getCityDao().insertAll(cities.toArray(new CityEntity[0])); return null; });
        // Runs the sync work directly on a built service with an empty intent, instead of going
        // through the job that the sync broadcast enqueues.
        Robolectric.buildService(ServerSyncService.class).create().get().onHandleWork(new Intent());
        // Returns only once at least one prayer-time row covers today, queried with null as the
        // city argument, so callers can rely on today's times being stored.
        await(() -> quietly(() -> onDisk(() -> !db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), null).isEmpty())));
        return db;
    }

    /**
     * Only builds the entity, marked selected with the given id, name and order; nothing is stored
     * until it reaches insertAll.
     */
    public static CityEntity city(String id, String name, int order) {
        CityEntity city = new CityEntity();
        city.setOId(id);
        city.setName(name);
        city.setSelected(true);
        city.setOrder(order);
        return city;
    }

    @Test
    public void savingOnTheReminderScreenStoresTheReminderAndArmsTheAlarm() throws Exception {
        Context context = freshApp();
        AppDatabase db = seedCityAndTimes(context);
        // Set before the activity is built, so that arming the reminder sees exact alarms as
        // allowed.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.reminderStatus) != null);

        // Checks all seven day toggles, so the saved reminder has every day enabled.
        for (int id : new int[]{R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday})
            ((android.widget.ToggleButton) activity.findViewById(id)).setChecked(true);
        Shadows.shadowOf(activity).clickMenuItem(R.id.remind_save);
        // The save finishes asynchronously, so the test waits for the stored row before looking at
        // alarms.
        await(() -> quietly(() -> onDisk(() -> db.getReminderDao().get() != null)));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Passes once a scheduled alarm's PendingIntent carries the prayer-times alarm action with
        // a trigger in the future. Alarms without a PendingIntent are skipped, since
        // shadowOf(a.operation) needs one.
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

        // The action travels as the "action" extra rather than as the intent's action, and
        // onHandleWork is called directly on this thread.
        onDisk(() -> { service.onHandleWork(new Intent().putExtra("action", "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM")); return null; });
        // The notification uses id 19992, which the other alarm tests also check.
        await(() -> Shadows.shadowOf(nm).getNotification(19992) != null);
        Notification n = Shadows.shadowOf(nm).getNotification(19992);
        // The alarm notification carries two actions and a full-screen intent.
        assertEquals(2, n.actions.length);
        assertNotNull(n.fullScreenIntent);

        onDisk(() -> { service.onHandleWork(new Intent().putExtra("action", "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS")); return null; });
        // Asserted without await: the dismiss action has to cancel the notification before
        // onHandleWork returns.
        assertNull(Shadows.shadowOf(nm).getNotification(19992));
    }

    @Test
    public void firstSyncFillsTheAdhanListAndTheInitialReminderAndThePickerListsTheAdhans() throws Exception {
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        // Every media source reports a 2000 ms duration and no preparation delay, so sound files
        // from the stub server can be prepared in the picker.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2_000, 0));
        // The splash asks and is gone when the answer comes.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The refresh starts from an activity that finishes right away, so the adhan list and the
        // initial reminder must still be stored after the caller is gone.
        ReminderFragment.refreshAdhansIfNeeded(splash);
        splash.finish();
        await(() -> quietly(() -> onDisk(() -> db.getReminderDao().get() != null)));
        // The first adhan served by the stub server, expected both first in the stored adhan list
        // and as the initial reminder's ringtone.
        String first = StubServer.url() + "storage/stream/prayer_times/adhans/abdussamed_adhan.mp3";
        assertEquals(first, PrayerPreferences.getInstance(context).getAdhanList().get(0).filename);
        assertEquals(first, onDisk(() -> db.getReminderDao().get()).getRingtoneUri());

        // The reminder screen's sound picker lists the served adhans; the one picked is saved.
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // The label shows the ringtone's display name once the screen has loaded the stored
        // reminder.
        await(() -> "Abdussamed Adhan".contentEquals(((TextView) activity.findViewById(R.id.ringtone_value)).getText()));
        activity.findViewById(R.id.ringtone_value).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Stays -1 if no entry is labelled "Dubai Adhan"; the scan keeps the last match.
        int dubai = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if ("Dubai Adhan".equals(list.getAdapter().getItem(i).toString())) dubai = i;
        // Selects the Dubai entry the way a tap on its row would, before the positive button
        // confirms it.
        list.performItemClick(list.getAdapter().getView(dubai, null, list), dubai, dubai);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the dialog hands its buttons' clicks on through the main looper
        // The pick is only stored once the reminder is saved from the menu.
        Shadows.shadowOf(activity).clickMenuItem(R.id.remind_save);
        await(() -> quietly(() -> onDisk(() -> db.getReminderDao().get().getRingtoneUri().endsWith("/dubai_adhan.mp3"))));
    }

    @Test
    public void snoozePickerOpensAtItsValueAndTheOffsetPickerWithItsSign() throws Exception {
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        // The default reminder snoozes for 15 minutes, as the first picker check expects; only the
        // offset is changed, to a negative value, so the offset picker must show the sign.
        ReminderEntity stored = ReminderFragment.createDefaultReminder(context);
        stored.setOffset(-2);
        onDisk(() -> { db.getReminderDao().insert(stored); return null; });
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        await(() -> "15".contentEquals(((TextView) activity.findViewById(R.id.snooze_value)).getText()));
        assertEquals(15, pickerOpenedBy(activity, R.id.snooze_value));
        assertEquals(-2, pickerOpenedBy(activity, R.id.offset_value));
    }

    /**
     * Taps the field, lets the main looper run so the number-picker dialog opens, reads its value,
     * then cancels the dialog so the next call opens a fresh one.
     */
    private static int pickerOpenedBy(ReminderActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // the frame after a tap, which takes the next tap again
        Dialog dialog = ShadowDialog.getLatestDialog();
        int value = ((com.shawnlin.numberpicker.NumberPicker) dialog.findViewById(R.id.numberPicker1)).getValue();
        dialog.findViewById(R.id.cancel).performClick();
        return value;
    }

    @Test
    public void snoozeOnTheAlarmScreenArmsTheReminderAfterItsSnooze() throws Exception {
        Context context = freshApp();
        AppDatabase db = seedCityAndTimes(context);
        // Called before any work is enqueued, as in the other WorkManager-based test.
        PrayerTestSupport.workManager(context);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ReminderEntity reminder = ReminderFragment.createDefaultReminder(context);
        onDisk(() -> { db.getReminderDao().insert(reminder); return null; });

        // The reminder rings: its service shows the alarm screen.
        PrayerTimesReminderService ringing = Robolectric.buildService(PrayerTimesReminderService.class).create().get();
        onDisk(() -> { ringing.onHandleWork(new Intent().putExtra("action", "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM")); return null; });
        // Takes, and so consumes, the alarm-screen intent that the alarm action started; it is
        // reused to build that screen.
        Intent screen = Shadows.shadowOf((Application) context).getNextStartedActivity();
        // Snooze there reaches the receiver, which hands the action to the service anew.
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // Clears earlier jobs, so the pending job checked below can only come from the snooze tap.
        jobs.cancelAll();
        Robolectric.buildActivity(AlarmAlert.class, screen).setup().get().findViewById(R.id.snooze).performClick();
        ShadowLooper.idleMainLooper();
        // The snooze reached the receiver, which enqueued the reminder service under job id
        // jobIdBase + 4.
        assertEquals(PrayerTimesReminderService.class.getName(), jobs.getPendingJob(AppExecutors.jobIdBase + 4).getService().getClassName());
        // As in a process that the system starts for that work, the database is opened anew, which takes a while.
        onDisk(() -> { AppDatabase.instance.close(); AppDatabase.instance = null; return null; });
        // Taken before the snooze work runs, so the expected trigger is measured from here.
        long now = System.currentTimeMillis();
        // The job's work, which Robolectric's JobScheduler does not keep: the action that the receiver enqueued.
        PrayerTimesReminderService service = Robolectric.buildService(PrayerTimesReminderService.class).create().get();
        onDisk(() -> { service.onHandleWork(new Intent().putExtra("action", "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_SNOOZE")); return null; });

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Accepts an alarm within one minute either way of now plus the 15-minute snooze. For
        // example, with now at 12:00:00, a trigger strictly between 12:14:00 and 12:16:00 passes.
        await(() -> Shadows.shadowOf(alarms).getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM".equals(Shadows.shadowOf(a.operation).getSavedIntent().getAction())
                && Math.abs(a.getTriggerAtMs() - now - TimeUnit.MINUTES.toMillis(15)) < TimeUnit.MINUTES.toMillis(1)));
    }

    /** Sets the Dhuhr adhan (by its offset) to ring at the next full minute, every day, and arms it. */
    static void armDhuhrAdhanAtNextMinute(Context context, AppDatabase db) throws Exception {
        Calendar cal = Calendar.getInstance();
        // Dhuhr of the first entry returned, in minutes of the day.
        int dhuhr = onDisk(() -> PrayerTimeUtils.getPrayerTimesWithAdjacentDays(context)).get(0).getTimes().getDhuhrMin();
        ReminderEntity reminder = new ReminderEntity();
        reminder.setPrayerTimeType("dhuhr");
        reminder.setType("azhan");
        reminder.setActivated(true);
        reminder.setSnooze(5);
        reminder.setSoundLevel(80);
        reminder.setRingtoneName("Adhan");
        reminder.setRingtoneUri("file:///adhan.mp3");
        // The offset moves Dhuhr to the next full minute. At 10:30 with Dhuhr at 12:15 (735), the
        // offset is 630 + 1 - 735 = -104, and 735 - 104 = 631, which is 10:31.
        reminder.setOffset(cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE) + 1 - dhuhr);
        // One true for each of the seven days.
        reminder.setDays(new ArrayList<>(Collections.nCopies(7, true)));
        onDisk(() -> { db.reminders().save(reminder); return null; });
        // Arming happens only through reschedule; saving the reminder alone is not relied on to
        // arm it.
        ReminderScheduler.reschedule(context);
    }

    /** The adhan alarm of the WorkManager chain armed at a time the test accepts (request 19991 = snoozed). */
    private static ShadowAlarmManager.ScheduledAlarm adhanAlarm(Context context, boolean snoozed, LongPredicate at) {
        // Finds the first scheduled alarm whose PendingIntent names AlarmReceiver as its
        // component, whose request code is 19991 exactly when snoozed is true, and whose trigger
        // time passes the predicate. It returns null if none matches, so callers can poll it with
        // await.
        return Shadows.shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> a.operation != null && Shadows.shadowOf(a.operation).getSavedIntent().getComponent() != null
                        && AlarmReceiver.class.getName().equals(Shadows.shadowOf(a.operation).getSavedIntent().getComponent().getClassName())
                        && (Shadows.shadowOf(a.operation).getRequestCode() == 19991) == snoozed && at.test(a.getTriggerAtMs()))
                .findFirst().orElse(null);
    }

    /**
     * Checks the shared static player and its inner player for null first, so it is false before
     * any alarm has rung or after the player is cleared.
     */
    private static boolean ringing() {
        return BaseReminderService.alarmPlayer != null && BaseReminderService.alarmPlayer.player != null
                && BaseReminderService.alarmPlayer.player.isPlaying();
    }

    @Test
    public void adhanReminderRingsThroughWorkManagerSnoozesAndDismisses() throws Exception {
        Context context = freshApp();
        AppDatabase db = seedCityAndTimes(context);
        PrayerTestSupport.workManager(context);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Granted so that the worker's notification can be posted.
        Shadows.shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A 60-second sound keeps playing while the test checks the notification and the alarm
        // screen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        long now = System.currentTimeMillis();
        armDhuhrAdhanAtNextMinute(context, db);
        // The alarm must be armed inside the next minute after now, matching the offset that
        // armDhuhrAdhanAtNextMinute set.
        await(() -> adhanAlarm(context, false, t -> t > now && t <= now + TimeUnit.MINUTES.toMillis(1)) != null);

        // The clock passes that time: the receiver runs, the worker posts the notification, starts the alarm screen and rings.
        ShadowAlarmManager.ScheduledAlarm due = adhanAlarm(context, false, t -> t > now);
        while (System.currentTimeMillis() <= due.getTriggerAtMs()) Thread.sleep(200);
        Shadows.shadowOf(context.getSystemService(AlarmManager.class)).fireAlarm(due);
        // Ringing means the static player exists and is playing; both the notification and the
        // sound are required before going on.
        await(() -> Shadows.shadowOf(nm).getNotification(19992) != null && ringing());
        Notification n = Shadows.shadowOf(nm).getNotification(19992);
        assertNotNull(n.fullScreenIntent);
        assertNotNull(n.deleteIntent);
        Intent screen = Shadows.shadowOf((Application) context).getNextStartedActivity();
        assertEquals(AlarmAlert.class.getName(), screen.getComponent().getClassName());
        // and tomorrow's Dhuhr adhan is armed
        await(() -> adhanAlarm(context, false, t -> t > now + TimeUnit.HOURS.toMillis(23)) != null);

        // Snooze on the alarm screen: silence, and the adhan is armed again 5 minutes on.
        Robolectric.buildActivity(AlarmAlert.class, screen).setup().get().findViewById(R.id.snooze).performClick();
        // Snooze has to stop the sound and remove the notification.
        await(() -> !ringing() && Shadows.shadowOf(nm).getNotification(19992) == null);
        // Request code 19991 marks the snoozed alarm; more than 4 minutes on allows for the
        // 5-minute snooze measured from a later moment than now.
        await(() -> adhanAlarm(context, true, t -> t > now + TimeUnit.MINUTES.toMillis(4)) != null);

        // It rings again; Dismiss stops the sound.
        Shadows.shadowOf(context.getSystemService(AlarmManager.class)).fireAlarm(adhanAlarm(context, true, t -> true));
        // peekNextStartedActivity leaves the intent in place, so the next line can take it to
        // build the second alarm screen.
        await(() -> ringing() && Shadows.shadowOf((Application) context).peekNextStartedActivity() != null);
        screen = Shadows.shadowOf((Application) context).getNextStartedActivity();
        Robolectric.buildActivity(AlarmAlert.class, screen).setup().get().findViewById(R.id.dismiss).performClick();
        await(() -> !ringing() && Shadows.shadowOf(nm).getNotification(19992) == null);
    }

    /**
     * Builds an activated adhan reminder with one flag per day as given; snooze, sound, ringtone
     * and offset are left unset.
     */
    private static ReminderEntity adhan(String prayer, boolean... days) {
        ReminderEntity reminder = new ReminderEntity();
        reminder.setPrayerTimeType(prayer);
        reminder.setType("azhan");
        reminder.setActivated(true);
        ArrayList<Boolean> list = new ArrayList<>();
        for (boolean day : days) list.add(day);
        reminder.setDays(list);
        return reminder;
    }

    @Test
    public void adhanWithoutTimeOrDaysLeavesTheNextValidOneArmed() throws Exception {
        Context context = freshApp();
        AppDatabase db = seedCityAndTimes(context);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        boolean[] everyDay = {true, true, true, true, true, true, true};
        // Stored first: a sunrise adhan (never rings) and an adhan with no day checked.
        onDisk(() -> {
            // Stored in this order so that the sunrise adhan and the adhan with no day checked
            // come before the valid Fajr one.
            db.reminders().save(adhan("sunrise", everyDay));
            db.reminders().save(adhan("dhuhr", false, false, false, false, false, false, false));
            db.reminders().save(adhan("fajr", everyDay));
            return null;
        });
        ReminderScheduler.reschedule(context);
        long day = TimeUnit.DAYS.toMillis(1);
        // Passes once an adhan alarm is armed within the next 24 hours, although the first two
        // stored reminders cannot ring.
        await(() -> adhanAlarm(context, false, t -> t > System.currentTimeMillis() && t <= System.currentTimeMillis() + day) != null);
        // The same call arms the prayer-time update alarm for the next prayer.
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same reschedule also arms a future alarm with the notification-update action.
        await(() -> Shadows.shadowOf(alarms).getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && "com.obnevik.muslim.compassapp21.prayertimes.INTENT_NOTIF_ALARM".equals(Shadows.shadowOf(a.operation).getSavedIntent().getAction())
                && a.getTriggerAtMs() > System.currentTimeMillis()));
    }
}

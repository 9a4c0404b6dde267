package reminder;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.alarm.AlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.IslamicCalendarAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesNotifUpdateReceiver;

/**
 * Re-arms the alarms that hang on the prayer-time data besides the main prayer alarm (which
 * callers refresh themselves through PrayerTimesReminderAlarmReceiver.refreshAlarm): the Islamic
 * calendar reminder, the per-prayer adhan alarms (alarm.AlarmReceiver) and the prayer-time update
 * alarm (PrayerTimesNotifUpdateReceiver). The callers know it under several names.
 */
public final class ReminderScheduler {
    private ReminderScheduler() {
    }

    /** After the city list changed or the sync alarm woke up. */
    public static void reschedule(Context context) {
        IslamicCalendarAlarmReceiver.refreshAlarm(context);
        AlarmReceiver.Companion.setAlarm(context);
        PrayerTimesNotifUpdateReceiver.refreshAlarm(context);
    }

    /** After new prayer times were saved. */
    public static void refreshReminders(Context context) {
        reschedule(context);
    }

    /** After a prayer-times setting changed. */
    public static void update(Context context) {
        reschedule(context);
    }

    /** When the app's main screen starts. */
    public static void schedule(Context context) {
        reschedule(context);
    }

    /**
     * At each prayer time (the INTENT_NOTIF_ALARM alarm): the next prayer becomes the current
     * one, so the alarm is armed again for the prayer after it.
     */
    public static void updateNotification(Context context) {
        PrayerTimesNotifUpdateReceiver.refreshAlarm(context);
    }
}

package reminder;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.receiver.IslamicCalendarAlarmReceiver;

/**
 * Re-arms the reminders that hang on the prayer-time data besides the main prayer alarm (which
 * callers refresh themselves through PrayerTimesReminderAlarmReceiver.refreshAlarm): the Islamic
 * calendar reminder. The per-prayer adhan chain (alarm.AlarmReceiver.setAlarm) is not in the build
 * yet; it belongs here too once it is.
 */
public final class ReminderScheduler {
    private ReminderScheduler() {
    }

    /** After the city list changed or the sync alarm woke up. */
    public static void reschedule(Context context) {
        IslamicCalendarAlarmReceiver.refreshAlarm(context);
    }

    /** After new prayer times were saved. */
    public static void refreshReminders(Context context) {
        IslamicCalendarAlarmReceiver.refreshAlarm(context);
    }
}

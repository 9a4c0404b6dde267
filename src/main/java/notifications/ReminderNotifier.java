package notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.obnevik.muslim.compassapp21.prayertimes.alarm.AlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

import java.util.Date;

import app.ads.ActivityUtils;
import app.util.AlarmPermission;

/**
 * Arms the alarm of the WorkManager chain: at the given time AlarmReceiver gets the prayer-times
 * alarm action with the reminder as JSON. The next regular alarm and a snoozed one are two
 * separate alarms, so a snooze does not replace the next prayer's alarm.
 */
public class ReminderNotifier {
    public static final String ACTION_ALARM = "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM";
    private static final int REQUEST_NEXT = 19990;
    private static final int REQUEST_SNOOZE = 19991;

    private final Context context;

    public ReminderNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PendingIntent alarmIntent(Context context, ReminderEntity reminder, boolean snoozed) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(ACTION_ALARM);
        if (reminder != null)
            intent.putExtra("reminder", new Gson().toJson(reminder));
        return PendingIntent.getBroadcast(context, snoozed ? REQUEST_SNOOZE : REQUEST_NEXT, intent, ActivityUtils.pendingIntentFlags());
    }

    /** Arms the alarm for the reminder at triggerAt (epoch ms); a time of 0 or less arms nothing. */
    public void showReminder(ReminderEntity reminder, long triggerAt, boolean snoozed) {
        if (triggerAt <= 0 || !AlarmPermission.INSTANCE.canScheduleExactAlarms(context))
            return;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, alarmIntent(context, reminder, snoozed));
        Log.v("ReminderNotifier", "ALARM SET (" + reminder.getPrayerTimeType() + (snoozed ? ", snoozed" : "") + "). Time: " + new Date(triggerAt));
    }
}

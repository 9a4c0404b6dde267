/*
 * Schedules, cancels and dispatches exact wake-up alarms keyed by an intent action string, and
 * holds the shared search for the next prayer-time alarm. cancelAlarm and scheduleAlarm both build
 * their PendingIntent through createAlarmIntent, so each action string maps to a single alarm.
 * Subclasses supply the alarm, dismiss and snooze actions, and onReceive matches an incoming
 * broadcast against them and hands it to onAlarmTriggered.
 */
package com.obnevik.muslim.compassapp21.prayertimes.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.util.AlarmPermission;

import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import core.AppExecutors;

import app.ads.ActivityUtils;

public abstract class BaseAlarmReceiver extends BroadcastReceiver {

    public static void cancelAlarm(Context context, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }

        PendingIntent alarmIntent = createAlarmIntent(context, action);
        alarmManager.cancel(alarmIntent);
        Log.v("BaseAlarmReceiver", "ALARM cancelled!");
    }

    /**
     * Walks the rows in list order and, within each row, the minute values in array order,
     * returning the first instant later than currentCal, or 0 when none is later or the list is
     * empty. The result is the earliest only if rows and minutes come in ascending order.
     */
    public static long findNextAlarmTime(int offset, List<PrayerTimesWithCityName> list, Calendar currentCal) {
        for (PrayerTimesWithCityName row : list) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(row.getTimes().getDate());
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 9);
            // start of the day, taken as 9:00 minus nine hours
            long dayStartTime = cal.getTime().getTime() - TimeUnit.HOURS.toMillis(9);

            int[] playerTimesMin = row.getTimes().allPlayerTimesMin();
            for (int min : playerTimesMin) {
                // Minutes after the day start plus offset, turned into millis; a negative offset
                // moves the alarm earlier, e.g. minute 300 with offset -10 gives day start plus
                // 290 minutes, 04:50.
                long alarmTime = dayStartTime + TimeUnit.MINUTES.toMillis(min + offset);
                if (alarmTime > currentCal.getTime().getTime()) {
                    return alarmTime;
                }
            }
        }
        return 0;
    }

    /**
     * Every call with the same action builds an equal intent with request code 0, so the system
     * hands back a matching PendingIntent; this is what lets cancelAlarm remove an alarm set
     * earlier by scheduleAlarm.
     */
    public static PendingIntent createAlarmIntent(Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, ActivityUtils.pendingIntentFlags());
    }

    public static void scheduleAlarm(final Context context, String action, final long time) {
        if (context == null) {
            return;
        }
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Cancelling first clears any existing alarm for this action, so a time of 0 or a denied
        // exact-alarm permission leaves no alarm at all rather than the old one.
        cancelAlarm(context, action);
        final PendingIntent pendingIntent = createAlarmIntent(context, action);

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // A time of 0 is the "nothing to schedule" result of the compute methods; this
                // check runs on the diskIO executor, after the cancel already made on the calling
                // thread.
                if (time > 0 && AlarmPermission.INSTANCE.canScheduleExactAlarms(context)) {
                    // Set the alarm here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API 23 this variant lets the alarm fire while the device is idle in
                        // Doze; older versions fall back to setExact.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                    }
                    Log.v("BaseAlarmReceiver", "ALARM SET. Time: " + new Date(time));
                }
            }
        });
    }

    public abstract String getAlarmAction();

    public abstract String getDismissAction();

    public abstract String getSnoozeAction();

    /**
     * Subclasses may return null for an action they lack; action.equals(null) is false, so such
     * slots never match in onReceive.
     */
    public String[] getActions() {
        return new String[]{getAlarmAction(), getDismissAction(), getSnoozeAction()};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) return;

        // Each match calls onAlarmTriggered, so a subclass returning the same string twice would
        // have it run once per match.
        for (String myAction : getActions()) {

            if (action.equals(myAction)) {
                Log.v("BaseAlarmReceiver", "onReceive: " + myAction);
                onAlarmTriggered(context, myAction);
            }
        }

    }

    public abstract void onAlarmTriggered(Context context, String intentAction);
}

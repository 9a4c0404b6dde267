/*
 * Keeps the widgets updating with a repeating AlarmManager alarm. The alarm's PendingIntent
 * broadcasts ACTION_UPDATE back to this receiver, which then queues a redraw of all widgets.
 * scheduleAlarm and cancelAlarm both get that PendingIntent from createUpdateIntent, so they act
 * on the same alarm.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ads.ActivityUtils;

public class WidgetAlarmReceiver extends BroadcastReceiver {

    public static void cancelAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = createUpdateIntent(context);
        alarmMgr.cancel(alarmIntent);
    }

    /**
     * The same component, action and request code 0 each time give a matching PendingIntent, which
     * is how cancel() finds the alarm set earlier.
     */
    public static PendingIntent createUpdateIntent(Context context) {
        return PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, WidgetAlarmReceiver.class).setAction("com.obnevik.muslim.compassapp21.prayertimes.ACTION_UPDATE"),
                ActivityUtils.pendingIntentFlags());
    }

    public static void scheduleAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request an update immediately
        WidgetUpdateService.requestUpdateAll(context);

        // Cancel existing alarm
        PendingIntent alarmIntent = createUpdateIntent(context);
        alarmMgr.cancel(alarmIntent);

        // Repeat every minute, starting at the next minute change.
        int alarmType;
        long triggerAtMillis;
        long interval;

        long currentTime = System.currentTimeMillis();

        // Example: at 10:00:30.000, startTime is 10:01:30.000. Subtracting startTime % 60000
        // (30000) and adding 1000 gives a first trigger at 10:01:01.000, one second past the next
        // minute boundary.
        long minuteMillis = 60 * 1000;
        long startTime = currentTime + minuteMillis;
        // An RTC alarm does not wake the device, so while it sleeps the update waits until it
        // wakes.
        alarmType = AlarmManager.RTC;
        interval = minuteMillis;
        // One second past the next minute boundary
        triggerAtMillis = startTime + 1000 - (startTime % minuteMillis);
        alarmMgr.setRepeating(
                alarmType,
                triggerAtMillis,
                interval,
                alarmIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Log.i("WidgetSalahAlarmRe", "onReceive() action: " + intent.getAction());
        } else {
            Log.i("WidgetSalahAlarmRe", "onReceive() action null:");
        }

        // Only the app's update action triggers a redraw; other actions and null intents are just
        // logged.
        if (intent != null && "com.obnevik.muslim.compassapp21.prayertimes.ACTION_UPDATE".equals(intent.getAction())) {
            WidgetUpdateService.requestUpdateAll(context);
        }
    }
}

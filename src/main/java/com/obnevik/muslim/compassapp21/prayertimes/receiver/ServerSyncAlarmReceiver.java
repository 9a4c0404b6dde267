/*
 * Runs a sync cycle about every twelve hours. scheduleSync sets an inexact wake-up alarm for the
 * sync action. On that action, onReceive enqueues a server sync if needed and re-runs the
 * prayer-reminder and general reminder scheduling. Nothing in onReceive calls scheduleSync, so the
 * next cycle needs another scheduleSync call.
 */
package com.obnevik.muslim.compassapp21.prayertimes.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import java.util.Date;

import app.ads.ActivityUtils;

import reminder.ReminderScheduler;

public class ServerSyncAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) return;

        if (action.equals("com.obnevik.muslim.compassapp21.prayertimes.INTENT_SERVER_SYNC")) {
                Log.v("ServerSyncAlarmRec", "onReceive");
                ServerSyncService.enqueueSyncIfNeeded(context);
                PrayerTimesReminderAlarmReceiver.refreshAlarm(context);
                ReminderScheduler.reschedule(context);
        }
    }

    /**
     * Removes only an alarm whose PendingIntent matches the one passed; scheduleSync passes one
     * built exactly as the alarm it sets.
     */
    public static void cancelAlarm(Context context, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
    }

    public static void scheduleSync(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent("com.obnevik.muslim.compassapp21.prayertimes.INTENT_SERVER_SYNC");
        // Android 8 and later hand an implicit broadcast to no manifest receiver: name the app.
        intent.setPackage(context.getPackageName());
        // The same action, package and request code 0 make this match any earlier sync
        // PendingIntent, so the cancel below removes the old alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, ActivityUtils.pendingIntentFlags());

        // cancel any pending alarm
        cancelAlarm(context, pendingIntent);

        // With a one-hour window the system may deliver anywhere from 12 to 13 hours after this
        // call, which lets it batch the wake-up with other alarms.
        long time = System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY;
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_HOUR, pendingIntent);

        Log.v("ServerSyncAlarmRec", "ALARM SET: Next Time: " + time + " readable: " + new Date(time));
    }
}

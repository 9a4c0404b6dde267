/*
 * schedule, cancel and onReceive all rely on one PendingIntent, built by alarmIntent with request
 * code 0 and an explicit Intent to this receiver, so cancel matches the alarm that schedule set.
 * onReceive does nothing unless PeriodicNotification.instance and its clickIntent are set; it
 * calls ReminderScheduler.prepare and then posts on ReminderScheduler.CHANNEL_ID. The icon comes
 * from the local config, the texts from remote config.
 */
package com.obnevik.muslim.compassapp21.periodicnotification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.ads.ActivityUtils;
import app.remoteconfig.RemoteConfigHelper;

/**
 * Posts the periodic reminder (remote notif_title, notif_ticker, notif_content) when its alarm
 * fires; schedule() sets that alarm to repeat every notif_days days while the reminder and the
 * remote notif_enable are on, cancel() removes it.
 */
public class ReminderReceiver extends BroadcastReceiver {
    /**
     * A fixed id, so each new reminder replaces the previous one instead of piling up.
     */
    static final int NOTIFICATION_ID = 4711;

    public static void schedule(Context context) {
        if (!ReminderScheduler.isReminderEnabled(context) || !RemoteConfigHelper.getConfig().getBoolean("notif_enable")) return;
        // Example: notif_days of 3 gives 3 × 86,400,000 = 259,200,000 ms, and the first alarm is
        // set one full interval from now.
        long interval = AlarmManager.INTERVAL_DAY * RemoteConfigHelper.getConfig().getLong("notif_days");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC, not RTC_WAKEUP, so the alarm does not wake the device, and inexact timing lets the
        // system batch it, which can delay the reminder.
        am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, alarmIntent(context));
    }

    static void cancel(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(context));
    }

    private static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0,
                new Intent(context, ReminderReceiver.class), ActivityUtils.pendingIntentFlags());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PeriodicNotification config = PeriodicNotification.instance;
        if (config == null || config.clickIntent == null) return;
        ReminderScheduler.getInstance(context).prepare();
        // NEW_TASK is added because the activity is started from a notification, outside any task
        // of the app.
        PendingIntent click = PendingIntent.getActivity(context, 0,
                new Intent(config.clickIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), ActivityUtils.pendingIntentFlags());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ReminderScheduler.CHANNEL_ID)
                .setSmallIcon(config.iconRes)
                .setContentTitle(RemoteConfigHelper.getConfig().getString("notif_title"))
                .setTicker(RemoteConfigHelper.getConfig().getString("notif_ticker"))
                .setContentText(RemoteConfigHelper.getConfig().getString("notif_content"))
                .setContentIntent(click)
                .setAutoCancel(true);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With setAutoCancel above, tapping the notification removes it as it opens the click
        // target.
        nm.notify(NOTIFICATION_ID, builder.build());
    }
}

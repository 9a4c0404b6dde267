/*
 * Creates the notification channel that the periodic reminder posts to, and keeps the reminder's
 * on/off switch in private shared preferences. setReminderEnabled writes the switch first and then
 * calls ReminderReceiver.schedule or cancel. isReminderEnabled reads the switch back.
 */
package com.obnevik.muslim.compassapp21.periodicnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.obnevik.muslim.compassapp21.R;

/**
 * Prepares what the periodic reminder needs before it can be posted: its notification channel.
 * The settings switch turns the reminder on or off (on until the user turns it off).
 */
public class ReminderScheduler {
    static final String CHANNEL_ID = "periodic_reminder";
    private static final String PREFS = "periodic_reminder";
    private static final String KEY_ENABLED = "enabled";

    private final Context context;

    private ReminderScheduler(Context context) {
        // The application context is kept, so an instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ReminderScheduler getInstance(Context context) {
        // Each call builds a new instance; nothing is cached.
        return new ReminderScheduler(context);
    }

    public void prepare() {
        // Notification channels exist from Android 8.0 (API 26); older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.periodic_notif_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static boolean isReminderEnabled(Context context) {
        // Defaults to true, so the reminder stays on until the switch is first turned off.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true);
    }

    public static void setReminderEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply();
        if (enabled) {
            ReminderReceiver.schedule(context);
        } else {
            ReminderReceiver.cancel(context);
        }
    }
}

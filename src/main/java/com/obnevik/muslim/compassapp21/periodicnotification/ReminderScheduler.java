package com.obnevik.muslim.compassapp21.periodicnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.obnevik.muslim.compassapp21.R;

/**
 * Prepares what the periodic reminder needs before it can be posted: its notification channel.
 */
public class ReminderScheduler {
    static final String CHANNEL_ID = "periodic_reminder";

    private final Context context;

    private ReminderScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ReminderScheduler getInstance(Context context) {
        return new ReminderScheduler(context);
    }

    public void prepare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.periodic_notif_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}

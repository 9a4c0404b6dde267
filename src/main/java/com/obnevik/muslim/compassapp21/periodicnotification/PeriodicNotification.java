package com.obnevik.muslim.compassapp21.periodicnotification;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class PeriodicNotification {
    static final String TAG = "PeriodicNotification";

    @Keep
    public static void init(Context context) {
        // prepare() runs only for an Activity context, while scheduling runs for any context.
        if (context instanceof Activity)
            ReminderScheduler.getInstance(context).prepare();
        ReminderReceiver.schedule(context);
    }
}

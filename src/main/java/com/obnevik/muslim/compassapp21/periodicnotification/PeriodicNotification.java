/*
 * Stores the icon and click intent of the periodic reminder in a static instance and schedules the
 * reminder; Builder.build() sets both in one call, while init alone schedules without changing the
 * stored settings.
 */
package com.obnevik.muslim.compassapp21.periodicnotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

/**
 * Settings of the periodic reminder notification (icon and the screen its click opens); build()
 * keeps them and schedules the reminder through init.
 */
@Keep
public class PeriodicNotification {
    static final String TAG = "PeriodicNotification";

    /**
     * Replaced on every build(), so the settings from the last build are the ones kept.
     */
    static PeriodicNotification instance;

    final int iconRes;
    final Intent clickIntent;

    PeriodicNotification(int iconRes, Intent clickIntent) {
        this.iconRes = iconRes;
        this.clickIntent = clickIntent;
    }

    @Keep
    public static void init(Context context) {
        // prepare() runs only for an Activity context. build() passes the application context, so
        // when called from there only the schedule step runs.
        if (context instanceof Activity)
            ReminderScheduler.getInstance(context).prepare();
        ReminderReceiver.schedule(context);
    }

    public static class Builder {
        private final Context context;
        private int iconRes;
        private Intent clickIntent;

        /**
         * Keeps only the application context, so the builder never holds on to an Activity.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setClickIntent(Intent clickIntent) {
            this.clickIntent = clickIntent;
            return this;
        }

        public PeriodicNotification build() {
            instance = new PeriodicNotification(iconRes, clickIntent);
            PeriodicNotification.init(context);
            return instance;
        }
    }
}

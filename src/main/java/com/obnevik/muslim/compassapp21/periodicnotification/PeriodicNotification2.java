package com.obnevik.muslim.compassapp21.periodicnotification;

import android.content.Context;
import android.content.Intent;

/**
 * Settings of the periodic reminder notification (icon and the screen its click opens); build()
 * keeps them and schedules the reminder through PeriodicNotification.
 */
public class PeriodicNotification2 {
    static PeriodicNotification2 instance;

    final int iconRes;
    final Intent clickIntent;

    PeriodicNotification2(int iconRes, Intent clickIntent) {
        this.iconRes = iconRes;
        this.clickIntent = clickIntent;
    }

    public static class Builder {
        private final Context context;
        private int iconRes;
        private Intent clickIntent;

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

        public PeriodicNotification2 build() {
            instance = new PeriodicNotification2(iconRes, clickIntent);
            PeriodicNotification.init(context);
            return instance;
        }
    }
}

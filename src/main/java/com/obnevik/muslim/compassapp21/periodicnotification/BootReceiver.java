/*
 * Reschedules the periodic reminder through ReminderReceiver.schedule for any broadcast it
 * receives, whatever the intent's action.
 */
package com.obnevik.muslim.compassapp21.periodicnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderReceiver.schedule(context);
    }
}

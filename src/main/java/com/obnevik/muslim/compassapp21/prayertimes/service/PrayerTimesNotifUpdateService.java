/*
 * Queued background job that refreshes the prayer-times notification through ReminderScheduler.
 * Any non-empty "action" extra triggers it, and the value itself is never inspected.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import core.AppExecutors;

import reminder.ReminderScheduler;

public class PrayerTimesNotifUpdateService extends JobIntentService {

  public static void enqueueAction(Context context, String action) {
    Intent intent = new Intent();
    intent.putExtra("action", action);
    // base + 3 keeps this job id apart from the reminder services.
    enqueueWork(context, PrayerTimesNotifUpdateService.class, AppExecutors.jobIdBase + 3,
        intent);
  }

  @Override
  public void onHandleWork(@Nullable Intent intent) {

    Log.v("PrayerTimesNotifUpSr", "onHandleIntent");

    if (intent == null)
      return;

    String action = intent.getStringExtra("action");

    if (action == null || action.equals(""))
      return;

    // Runs on the JobIntentService work thread.
    ReminderScheduler.updateNotification(this);
  }
}

/*
 * Reminds the user of the next Islamic calendar event. It gives the base service the calendar's
 * three intent actions and a title built from the next event in the database. It also supplies a
 * ten-minute snooze, the device's default alarm ringtone and rescheduling through
 * IslamicCalendarAlarmReceiver. Callers queue actions through enqueueAction.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.IslamicCalendarAlarmReceiver;

import core.AppExecutors;

public class IslamicCalendarReminderService extends BaseReminderService {

  public static void enqueueAction(Context context, String action) {
    Intent intent = new Intent();
    intent.putExtra("action", action);
    // JobIntentService needs a fixed job id for each service class; this one uses base + 1, while
    // the other services use + 3 and + 4.
    enqueueWork(context, IslamicCalendarReminderService.class, AppExecutors.jobIdBase + 1,
        intent);
  }

  @Override
  public ActionNames getActionNames() {
    return new ActionNames("com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_ALARM",
        "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_DISMISS",
        "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_SNOOZE");
  }

  @Override
  public AlertText getAlertText() {

    // Runs on the work thread. With no upcoming event the title stays null, so startAlarm shows
    // nothing and plays nothing.
    IslamicCalendarEntity calendarEntity = AppDatabase.getInstance(this).getIslamicCalendarDao().getNextEvent();
    String title = null;
    if (calendarEntity != null)
      title = getString(R.string.mym_pt_calendar_notification_title, calendarEntity.getName());

    return new AlertText(title, getString(R.string.mym_pt_calendar_notification_content));
  }

  @Override
  public Integer getSnoozeMinutes() {
    return 10;
  }

  @Override
  public void scheduleAlarm(Integer minutes) {
    // minutes is null when starting or dismissing and 10 when snoozing.
    IslamicCalendarAlarmReceiver.refreshAlarmWithDelay(getApplicationContext(), minutes);
  }

  @Override
  public String getRingtoneUri() {
    return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString();
  }

}

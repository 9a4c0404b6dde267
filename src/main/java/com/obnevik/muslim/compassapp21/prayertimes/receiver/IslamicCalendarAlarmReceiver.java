/*
 * Schedules one reminder alarm ahead of the next Islamic calendar event and forwards its alarm,
 * dismiss and snooze broadcasts to IslamicCalendarReminderService. refreshAlarm and
 * refreshAlarmWithDelay run computeNextAlarmTime on the diskIO executor, as it reads preferences
 * and the database. They then post setAlarm to the main-thread executor, which schedules through
 * BaseAlarmReceiver under the alarm action.
 */
package com.obnevik.muslim.compassapp21.prayertimes.receiver;

import android.content.Context;
import android.util.Log;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;
import com.obnevik.muslim.compassapp21.prayertimes.service.IslamicCalendarReminderService;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import core.AppExecutors;

import app.prayer.PrayerPreferences;

public class IslamicCalendarAlarmReceiver extends BaseAlarmReceiver {

    @Override
    public String getAlarmAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_ALARM";
    }

    @Override
    public String getDismissAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_DISMISS";
    }

    @Override
    public String getSnoozeAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_SNOOZE";
    }

    @Override
    public void onAlarmTriggered(Context context, String intentAction) {
        IslamicCalendarReminderService.enqueueAction(context, intentAction);
    }

    /**
     * Returns epoch millis, or 0 meaning no alarm; a positive snoozeFor wins over everything else,
     * including the snoozed preference, e.g. snoozeFor 10 gives now plus 600000 ms.
     */
    public static long computeNextAlarmTime(Context context, Integer snoozeFor) {

        if (snoozeFor != null && snoozeFor > 0) {
            Log.v("IslamicCalendarAR", "ALARM Snoozed for: " + snoozeFor + "min. ");
            return System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(snoozeFor);
        } else {
            //normal code
            PrayerPreferences prefs = PrayerPreferences.getInstance(context);
            // Returning 0 makes scheduleAlarm only cancel the existing alarm, so no calendar
            // reminder stays pending while snoozed.
            if (prefs.isIslamicCalendarNotificationsSnoozed()) {
                return 0;// don't schedule
            }

            AppDatabase db = AppDatabase.getInstance(context);
            IslamicCalendarEntity entity = db.getIslamicCalendarDao().getNextEvent();
            if (entity == null) {
                return 0;
            }

            // The alarm goes off at 11:00 local time on the day before the event, e.g. an event on
            // the 20th gives 11:00 on the 19th.
            Calendar cal = Calendar.getInstance();
            cal.setTime(entity.getDate());
            cal.set(Calendar.HOUR_OF_DAY, 11);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            // Adding to DAY_OF_MONTH rolls into the previous month when needed, so an event on the
            // 1st gives the last day of the prior month.
            cal.add(Calendar.DAY_OF_MONTH, -1);//subtract one day

            Date date = cal.getTime();
            Log.v("IslamicCalendarAR", "Islamic calendar alarm set to: " + date);
            return date.getTime();
        }
    }


    public static void setAlarm(Context context, long time) {
        BaseAlarmReceiver.scheduleAlarm(context, "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_ALARM", time);
    }

    /**
     * Reads preferences and the database directly on the calling thread; refreshAlarmWithDelay
     * calls it from the diskIO executor for that reason.
     */
    public static void updateAlarm(Context context, Integer snoozeFor) {
        long time = computeNextAlarmTime(context, snoozeFor);
        AppExecutors.getInstance().mainThread().execute(() -> setAlarm(context, time));
    }

    public static void refreshAlarm(Context context) {
        refreshAlarmWithDelay(context, null);
    }

    /**
     * A null or non-positive snoozeFor selects the time before the next event.
     */
    public static void refreshAlarmWithDelay(Context context, Integer snoozeFor) {
        AppExecutors.getInstance().diskIO().execute(() -> updateAlarm(context, snoozeFor));
    }
}

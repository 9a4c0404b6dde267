/*
 * Schedules the prayer-time reminder alarm and forwards its alarm, dismiss and snooze broadcasts
 * to PrayerTimesReminderService. The stored ReminderEntity drives the time: nextReminderCalendar
 * finds the first checked weekday, and prayer times of the first selected city for one day from
 * there are loaded. findNextAlarmTime then applies the entity's minute offset. Computation runs on
 * the diskIO executor and setAlarm is posted to the main-thread executor.
 */
package com.obnevik.muslim.compassapp21.prayertimes.receiver;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.service.PrayerTimesReminderService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import core.AppExecutors;

public class PrayerTimesReminderAlarmReceiver extends BaseAlarmReceiver {

    @Override
    public String getAlarmAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM";
    }

    @Override
    public String getDismissAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS";
    }

    @Override
    public String getSnoozeAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_SNOOZE";
    }

    @Override
    public void onAlarmTriggered(Context context, String intentAction) {
        PrayerTimesReminderService.enqueueAction(context, intentAction);
    }

    /**
     * Returns epoch millis or 0 for no alarm; a positive snoozeFor gives now plus that many
     * minutes and skips the reminder settings. Otherwise cal is non-null only when reminderEntity
     * is non-null, so getOffset below never meets a null entity.
     */
    public static long computeNextAlarmTime(Context context, Integer snoozeFor) {

        if (snoozeFor != null && snoozeFor > 0) {
            Log.v("PrayerTimesReminderAR", "ALARM Snoozed for: " + snoozeFor + "min. ");
            return System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(snoozeFor);
        } else {
            //normal code
            AppDatabase db = AppDatabase.getInstance(context);
            ReminderEntity reminderEntity = db.getReminderDao().get();

            @Nullable
            Calendar cal = nextReminderCalendar(reminderEntity);

            if (cal == null) {
                return 0;
            }

            List<CityEntity> list = db.getCityDao().getSelected();
            if (list.size() == 0) {
                return 0;
            }

            // The query window spans 24 hours from start, which is the current moment when today
            // is checked, or 00:00 of the next checked day otherwise.
            Date start = cal.getTime();
            cal.add(Calendar.DATE, 1);
            Date end = cal.getTime();

            List<PrayerTimesWithCityName> prayerTimesList =
                    db.getPrayerTimeDao().getPrayerTimesBetween(start, end, list.get(0).getOId());

            // Using start as the lower bound means findNextAlarmTime, with its strict
            // greater-than, skips a prayer time equal to start.
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(start);

            // The offset is in minutes and added to each prayer minute, e.g. offset -15 with a
            // prayer at minute 720 gives 11:45.
            return BaseAlarmReceiver.findNextAlarmTime(reminderEntity.getOffset(), prayerTimesList, currentCal);
        }
    }

    /**
     * Returns now if today is checked, otherwise 00:00 of the next checked day. Returns null for a
     * missing entity, when no day is checked or when the day index falls outside the list.
     */
    @Nullable
    public static Calendar nextReminderCalendar(ReminderEntity reminderEntity) {
        if (reminderEntity == null) {
            return null;
        }
        ArrayList<Boolean> checkedDays = reminderEntity.getDays();

        Calendar cal = Calendar.getInstance();
        // With no day checked there is no next day: the reminder is off.
        while (checkedDays.contains(Boolean.TRUE)) {
            // Calendar numbers Sunday as 1 and Saturday as 7, so this gives Monday 0, Saturday 5
            // and Sunday 6.
            int day = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7; // day starting with sat(0) to fri(6)

            // With fewer entries than weekdays, reaching an index past the end stops the search
            // with null instead of going on to later days.
            if (day >= checkedDays.size()) {
                return null;// disabled
            }

            if (checkedDays.get(day)) {
                return cal;
            }

            // The first pass keeps the current moment, so a checked today returns now; each later
            // pass moves to midnight before advancing, so a later day is returned at 00:00 rather
            // than at the current clock time.
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.add(Calendar.DAY_OF_MONTH, 1); // get in the next day
        }
        return null;
    }


    public static void setAlarm(Context context, long time) {
        BaseAlarmReceiver.scheduleAlarm(context, "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM", time);
    }

    /**
     * Runs the database reads on the calling thread, then posts only the scheduling to the
     * main-thread executor.
     */
    public static void updateAlarm(Context context, Integer snoozeFor) {
        long time = computeNextAlarmTime(context, snoozeFor);
        AppExecutors.getInstance().mainThread().execute(() -> setAlarm(context, time));
    }

    public static void refreshAlarm(Context context) {
        refreshAlarmWithDelay(context, null);
    }

    /**
     * A null snoozeFor, as passed by refreshAlarm, leads to the reminder-settings path.
     */
    public static void refreshAlarmWithDelay(Context context, Integer snoozeFor) {
        AppExecutors.getInstance().diskIO().execute(() -> updateAlarm(context, snoozeFor));
    }
}

/*
 * Keeps an alarm set for the next prayer time of the first selected city, so
 * PrayerTimesNotifUpdateService is enqueued when it fires. refreshAlarm computes the time from the
 * database on the diskIO executor, then posts scheduling to the main-thread executor. Only the
 * alarm action is used: dismiss and snooze return null, which onReceive never matches.
 */
package com.obnevik.muslim.compassapp21.prayertimes.receiver;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.service.PrayerTimesNotifUpdateService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import core.AppExecutors;

public class PrayerTimesNotifUpdateReceiver extends BaseAlarmReceiver {

    @Override
    public String getAlarmAction() {
        return "com.obnevik.muslim.compassapp21.prayertimes.INTENT_NOTIF_ALARM";
    }

    @Override
    public String getDismissAction() {
        return null;
    }

    @Override
    public String getSnoozeAction() {
        return null;
    }

    @Override
    public void onAlarmTriggered(Context context, String intentAction) {
        PrayerTimesNotifUpdateService.enqueueAction(context, intentAction);
    }

    /**
     * Loads prayer times from now to the same clock time tomorrow and returns the first prayer
     * moment after now with zero offset. It returns 0 when no city is selected or when none of the
     * returned rows has a time still ahead.
     */
    public static long computeNextAlarmTime(Context context) {

        //normal code
        AppDatabase db = AppDatabase.getInstance(context);

        // Only the first of the selected cities is used for the query below.
        List<CityEntity> list = db.getCityDao().getSelected();
        if (list.size() == 0) {
            return 0;
        }

        Calendar cal = Calendar.getInstance();
        Date start = cal.getTime();
        // Calendar.DATE adds a calendar day, so the window is a full day even across month ends.
        cal.add(Calendar.DATE, 1);
        Date end = cal.getTime();

        List<PrayerTimesWithCityName> prayerTimesList =
                db.getPrayerTimeDao().getPrayerTimesBetween(start, end, list.get(0).getOId());

        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(start);

        return BaseAlarmReceiver.findNextAlarmTime(0, prayerTimesList, currentCal);
    }


    public static void setAlarm(Context context, long time) {
        BaseAlarmReceiver.scheduleAlarm(context, "com.obnevik.muslim.compassapp21.prayertimes.INTENT_NOTIF_ALARM", time);
    }

    public static void updateAlarm(Context context) {
        long time = computeNextAlarmTime(context);
        AppExecutors.getInstance().mainThread().execute(() -> setAlarm(context, time));
    }

    public static void refreshAlarm(Context context) {
        AppExecutors.getInstance().diskIO().execute(() -> updateAlarm(context));
    }
}

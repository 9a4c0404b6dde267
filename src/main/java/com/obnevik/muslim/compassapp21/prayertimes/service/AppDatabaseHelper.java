/*
 * Static helpers for reading from the Room database off the main thread. fetchCities runs the
 * DAO's getSelected query on the app's network executor and passes the result to a callback on
 * that thread. getPrayerTimesWithCityNameForToday must already run on a worker thread. It loads
 * prayer times from yesterday to tomorrow and returns today's row for each city, enriched with
 * tomorrow's fajr and yesterday's isha minutes.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.PrayerTimesApp;
import com.obnevik.muslim.compassapp21.prayertimes.dao.SelectableDao;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SelectableEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppDatabaseHelper {
    public static final String TAG = "AppDatabaseHelper";

    private static <E extends SelectableEntity,
            D extends SelectableDao<E>> void fetch(D dao, FetchCallback<E> callback) {
        // The callback runs on the executor thread, not the main thread, so callers must switch
        // threads before touching views.
        PrayerTimesApp.getAppExecutors().networkIO().execute(() -> callback.fetched(dao.getSelected()));
    }

    public static void fetchCities(Context context, FetchCallback<CityEntity> callback) {
        AppDatabase db = AppDatabase.getDatabase(context);
        fetch(db.cityDao(), callback);
    }

    @WorkerThread
    public static List<PrayerTimesWithCityName> getPrayerTimesWithCityNameForToday(Context context) {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        // The calendar moves forward one day for tomorrow, then back two days for yesterday, a net
        // change of minus one. All three dates keep the current time of day, which is why later
        // comparisons use isSameDay rather than equality.
        calendar.add(Calendar.DATE, 1);
        Date tomorrow = calendar.getTime();
        calendar.add(Calendar.DATE, -2);
        Date yesterday = calendar.getTime();

        List<PrayerTimesWithCityName> prayerTimeList = new ArrayList<>();
        // The whole three-day range is loaded once and matched in memory.
        List<PrayerTimesWithCityName> prayerTimesWithCityNameList = AppDatabase.getDatabase(context).prayerTimeDao().
                byIntervalAndCity(yesterday, tomorrow, null);

        // Each row for today triggers a full scan of the list for rows of the same city, so the
        // work grows with the square of the list size.
        for (PrayerTimesWithCityName prayerTimesWithCityName : prayerTimesWithCityNameList) {
            if (Utils.isSameDay(prayerTimesWithCityName.getTimes().getDate(), today)) {
                PrayerTimesWithCityName todayPrayerTime = null;
                Integer yesterdayPrayerTimeIshaMin = null;
                Integer tomorrowPrayerTimeFajrMin = null;

                // Classifies each row of the same city by day. A neighbouring day with no row
                // leaves its value null.
                for (PrayerTimesWithCityName _prayerTimesWithCityName : prayerTimesWithCityNameList) {
                    if (_prayerTimesWithCityName.getTimes().getCityId().equals(prayerTimesWithCityName.getTimes().getCityId())) {
                        if (Utils.isSameDay(_prayerTimesWithCityName.getTimes().getDate(), yesterday)) {
                            yesterdayPrayerTimeIshaMin = _prayerTimesWithCityName.getTimes().getIshaMin();
                        } else if (Utils.isSameDay(_prayerTimesWithCityName.getTimes().getDate(), tomorrow)) {
                            tomorrowPrayerTimeFajrMin = _prayerTimesWithCityName.getTimes().getFajrMin();
                        } else if (Utils.isSameDay(_prayerTimesWithCityName.getTimes().getDate(), today)) {
                            todayPrayerTime = _prayerTimesWithCityName;
                        }
                    }
                }
                if (todayPrayerTime != null) {
                    // For example, rows for a city on all three days give today's entry both
                    // values, while a city with only today's row gets both set to null.
                    todayPrayerTime.getTimes().setNextDayFajrMin(tomorrowPrayerTimeFajrMin);
                    todayPrayerTime.getTimes().setPrefDayIshaMin(yesterdayPrayerTimeIshaMin);
                    prayerTimeList.add(todayPrayerTime);
                }
            }
        }
        return prayerTimeList;
    }

    /**
     * Receives the selected entities from the fetch executor.
     */
    public interface FetchCallback<T extends SelectableEntity> {
        @WorkerThread
            // the callback is triggered from the AppExecutors background/network thread
        void fetched(List<T> selected);
    }
}

package com.obnevik.muslim.compassapp21.prayertimes.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.List;
import java.util.Locale;

import app.ads.ActivityUtils;
import app.prayer.DateTimeUtils;
import app.prayertimes.PrayerTimeUtils;
import core.AppExecutors;

/**
 * Today's next prayer for the first selected city (the one the widgets show), loaded off the main
 * thread: outside Ramadan the next of the six prayers, in Ramadan the next of sahoor (fajr) and
 * iftar (maghrib).
 */
public class PrayerTimesHelper {

    public interface TimesCallback {
        /**
         * times: the next prayer's clock time; currentPrayerTime: whole minutes left until it,
         * for formatCountdown. Called on a background thread.
         */
        void onSuccess(String times, String nextPrayerTitle, String remainingTime, Integer currentPrayerTime, Boolean isRamadan);

        void onError(String error);
    }

    public static void loadGregorianTimes(Fragment fragment, TimesCallback callback) {
        load(fragment, callback, false);
    }

    public static void loadRamadanTimes(Fragment fragment, TimesCallback callback) {
        load(fragment, callback, true);
    }

    /** "HH:mm:ss" for the minutes and seconds left. */
    public static String formatCountdown(int minutes, int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", minutes / 60, minutes % 60, seconds);
    }

    private static void load(Fragment fragment, TimesCallback callback, boolean ramadan) {
        Context context = fragment.getContext();
        if (ActivityUtils.isContextUnavailable(context)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<PrayerTimesWithCityName> today = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(appContext);
            if (today.isEmpty()) {
                callback.onError(appContext.getString(R.string.mym_pt_times_not_found));
                return;
            }
            PrayerTimeEntity times = today.get(0).getTimes();
            if (ramadan) {
                int title = times.waitingSahoor() ? R.string.mym_pt_times_sahoor : R.string.mym_pt_times_iftar;
                Integer remaining = times.fajrMaghribRemainingMinutes();
                callback.onSuccess(times.nextFajrMaghribTime(), appContext.getString(title),
                        DateTimeUtils.formatDuration(appContext, remaining), remaining, true);
            } else {
                // Before fajr the next prayer is fajr; after isha it is the next day's fajr.
                Integer order = times.currentPrayerTimeOrder(true);
                int next = order == null ? 0 : (order + 1) % DateTimeUtils.prayerTimeNames.length;
                Integer remaining = times.nextPrayerRemainingMinutes();
                callback.onSuccess(times.nextPrayerTime(), appContext.getString(DateTimeUtils.prayerTimeNames[next]),
                        DateTimeUtils.formatDuration(appContext, remaining), remaining, false);
            }
        });
    }
}

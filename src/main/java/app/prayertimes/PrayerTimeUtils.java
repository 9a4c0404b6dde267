/*
 * Helpers around stored prayer times and the calendar. The async helpers run a DAO's getSelected
 * query on the disk IO executor and pass the list straight to a callback on that same background
 * thread. getPrayerTimesWithAdjacentDays reads three days of rows in one query. For each city with
 * a row for today, it copies yesterday's isha and tomorrow's fajr onto today's row, so a caller
 * can handle times across midnight. The remaining methods give the device time zone offset and
 * tell whether today falls in Ramadan.
 */
package app.prayertimes;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SelectableEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import app.dao.SelectableDao;
import core.AppExecutors;
import app.prayer.DateTimeUtils;

public class PrayerTimeUtils {

    private static PrayerTimeUtils instance;

    /**
     * The context is unused; the first call creates the one instance that every later call
     * returns.
     */
    public static synchronized PrayerTimeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PrayerTimeUtils();
        }
        return instance;
    }

    /** The device time zone's offset from UTC now, in hours (e.g. 3.0, 5.5, -4.0). */
    public double getNumberTimeZone() {
        // getOffset includes daylight saving at the current moment, so the result changes across a
        // DST switch.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    /** Today is in Ramadan by the Umm al-Qura calendar (the one IslamicDates shows). */
    public static boolean isRamadan() {
        return new UmmalquraCalendar().get(Calendar.MONTH) == UmmalquraCalendar.RAMADHAN;
    }

    /** Ramadan, or the days before it that the Ramadan timetable counts down. */
    public static boolean isRamadanPeriod() {
        // Also true whenever daysUntil returns more than zero, even outside Ramadan.
        return isRamadan() || DateTimeUtils.daysUntil() > 0;
    }

    public interface ResultCallback<T extends SelectableEntity> {
        void onResult(List<T> resultData);
    }

    public static <E extends SelectableEntity, D extends SelectableDao<E>> void executeAsync(final D dao, final ResultCallback<E> callback) {
        // The callback runs on the disk IO thread, not the main thread, so it must hand results
        // off before touching views.
        AppExecutors.getInstance().diskIO().execute(() -> deliverResult(dao, callback));
    }

    /**
     * Raw types let any DAO and callback pair through; the element type is only checked where the
     * callback reads the list.
     */
    public static void deliverResult(SelectableDao dao, ResultCallback callback) {
        List<SelectableEntity> resultData = dao.getSelected();
        callback.onResult(resultData);
    }

    public static void loadCities(Context context, ResultCallback<CityEntity> callback) {
        executeAsync(AppDatabase.getInstance(context).getCityDao(), callback);
    }

    // Returns today's times per city, each with the previous day's isha and the next day's fajr.
    public static List<PrayerTimesWithCityName> getPrayerTimesWithAdjacentDays(Context context) {

        // Steps from today to tomorrow and then back two days to yesterday; each Date keeps the
        // current time of day.
        Calendar calendar = Calendar.getInstance();
        final Date today = calendar.getTime();
        calendar.add(Calendar.DATE, 1);
        final Date tomorrow = calendar.getTime();
        calendar.add(Calendar.DATE, -2);
        final Date yesterday = calendar.getTime();

        final List<PrayerTimesWithCityName> newList = new ArrayList<>();
        // One query covers all three days for every city; only rows whose date falls on one of
        // those days are used below.
        final List<PrayerTimesWithCityName> allList = AppDatabase.getInstance(context).getPrayerTimeDao().getPrayerTimesBetween(yesterday, tomorrow, null);

        for(PrayerTimesWithCityName item1 : allList){
            // Only today's rows start a match; rows for the other two days are read only in the
            // inner scan.
            if(DateTimeUtils.isSameDay(item1.getTimes().getDate(), today)){

                PrayerTimesWithCityName selectedItem = null;
                Integer nextDayFajrMin = null;
                Integer prefDayIshaMin = null;

                // Scans all rows again for each of today's rows, so the work grows with the square
                // of the row count.
                for(PrayerTimesWithCityName item2 : allList){

                    if(!item2.getTimes().getCityId().equals(item1.getTimes().getCityId())){
                        continue;
                    }

                    // Example: a city with yesterday's isha at 1200, a row for today and
                    // tomorrow's fajr at 300 ends with today's row carrying prefDayIshaMin 1200
                    // and nextDayFajrMin 300. A missing neighbour day leaves that field null.
                    if(DateTimeUtils.isSameDay(item2.getTimes().getDate(), yesterday)){
                        prefDayIshaMin = item2.getTimes().getIshaMin();
                    }
                    else if(DateTimeUtils.isSameDay(item2.getTimes().getDate(), tomorrow)){
                        nextDayFajrMin = item2.getTimes().getFajrMin();
                    }
                    else if(DateTimeUtils.isSameDay(item2.getTimes().getDate(), today)){
                        selectedItem = item2;
                    }
                }

                if(selectedItem != null){
                    // These setters change the row objects held in allList, which are the same
                    // objects added to the result.
                    selectedItem.getTimes().setNextDayFajrMin(nextDayFajrMin);
                    selectedItem.getTimes().setPrefDayIshaMin(prefDayIshaMin);

                    newList.add(selectedItem);
                }
            }
        }

        return newList;
    }

}

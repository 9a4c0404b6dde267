/*
 * Small helpers for the prayer-times screens. They cover null-tolerant list and object equality, a
 * day countdown to the date in dateString, same-day checks, and string ids for the six prayer
 * names. They also turn minute counts into duration or clock text. minutesOfDay returns the
 * current time as minutes since midnight, the unit formatClock expects.
 */
package app.prayer;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ads.ActivityUtils;

public class DateTimeUtils {

    /**
     * Both null counts as equal. Copying both into ArrayList makes the result depend only on
     * element equality in order, not on the classes of the lists passed in.
     */
    public static <T> boolean listsEqual(final List<T> a, final List<T> b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.size() != b.size()) return false;
        return new ArrayList<>(a).equals(new ArrayList<>(b));
    }

    /** Null-safe object equality. */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * The countdown target read by daysUntil, in yyyy/MM/dd form; it is a non-final static, so
     * callers can change it.
     */
    public static String dateString = "2024/03/11";

    /**
     * @return days until the day, if passed or now return 0.
     */
    public static int daysUntil() {
        int days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            Date date = sdf.parse(dateString);
            if (date == null) return 0;
            long dateAsLong = date.getTime();
            long today = new Date().getTime();
            if (dateAsLong <= today) return 0;
            // Both instants become whole days since the epoch and are subtracted, which counts day
            // boundaries crossed. For example, epoch-day values 100.2 for the target and 97.9 for
            // now floor to 100 and 97, giving 3.
            int daysToFuture = (int) TimeUnit.MILLISECONDS.toDays(dateAsLong);
            int daysToNow = (int) TimeUnit.MILLISECONDS.toDays(today);
            days = daysToFuture - daysToNow;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (days > 0) {
            return days;
        }
        return 0;
    }

    /**
     * Compares year and day-of-year in the default time zone, so two times on the same local date
     * match whatever their hours.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * String resource ids in day order: fajr, sunrise, dhuhr, asr, maghrib, isha.
     */
    public static int[] prayerTimeNames = {
            R.string.mym_pt_times_fajr,
            R.string.mym_pt_times_sunrise,
            R.string.mym_pt_times_dhuhr,
            R.string.mym_pt_times_asr,
            R.string.mym_pt_times_maghrib,
            R.string.mym_pt_times_isha,
    };

    public static String formatDuration(Context context, Integer minutes) {
        // Returns empty for null, or when ActivityUtils.isContextUnavailable is true.
        if (minutes == null || ActivityUtils.isContextUnavailable(context)) return "";
        // Splits the total into hours and remaining minutes: 135 gives 2 and 15, so both parts are
        // returned joined by a space. 60 gives the hour part alone; 45 and also 0 give the minute
        // part alone.
        int numOfMin = minutes % 60;
        int numOfHour = (minutes - numOfMin) / 60;
        String durationHour = String.format(Locale.getDefault(), "%d %s", numOfHour, context.getString(R.string.mym_pt_hour));
        String durationMin = String.format(Locale.getDefault(), "%d %s", numOfMin, context.getString(R.string.mym_pt_min));
        if (numOfHour == 0) {
            return durationMin;
        }
        if (numOfMin == 0) {
            return durationHour;
        }
        return String.format( "%s %s", durationHour, durationMin);
    }

    public static String formatClock(Integer timeOfDay) {
        if (timeOfDay == null) return "";
        // Treats timeOfDay as minutes since midnight, so 545 becomes 09:05; values of 1440 or more
        // are not wrapped, so 1500 gives 25:00.
        int numOfMin = timeOfDay % 60;
        int numOfHour = (timeOfDay - numOfMin) / 60;
        return String.format( Locale.getDefault(), "%02d:%02d", numOfHour, numOfMin);
    }

    /**
     * For example, 14:30 local time gives 14 * 60 + 30 = 870.
     */
    public static int minutesOfDay() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.MINUTE);
        int hours = now.get(Calendar.HOUR_OF_DAY);
        return hours * 60 + minutes;
    }

}

/*
 * Converts a Gregorian Date to the Umm al-Qura Hijri calendar with UmmalquraCalendar and formats
 * it as text. Both formatters read the month index from the calendar and get a map from month
 * names to indexes. findKeyByValue then finds the name that belongs to that index. The numbers are
 * formatted in the default locale.
 */
package app.prayer;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Helper class to display dates on screen using Islamic (Hijri) calendar "Umm al-Qura" */
public class IslamicDates {

    /**
     * Returns date in "14 Sha'ban 1437" format for user requested date.
     * @return string representation of the requested date.
     */
    public static String formatIslamicDate(Date date) {
        Locale locale = Locale.getDefault();
        Calendar cal = new UmmalquraCalendar();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        Map<String, Integer> months;
        try {
            // If month names for the default locale cannot be obtained, English names are used
            // instead.
            months = cal.getDisplayNames(Calendar.MONTH, Calendar.LONG, locale);
        } catch (Exception e) {
            months = cal.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        }
        String monthName = findKeyByValue(months, month);
        // month is the Calendar.MONTH value matched against the map values; day 14, that month's
        // name and year 1437 give the form shown in the method's doc.
        return String.format(locale, "%d %s %d", day, monthName, year);
    }

    public static String formatIslamicDayMonth(Date date) {
        Locale locale = Locale.getDefault();
        Calendar cal = new UmmalquraCalendar();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        Map<String, Integer> months;
        try {
            // Unlike formatIslamicDate, both branches use English month names, so only the day
            // digits follow the default locale.
            months = cal.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        } catch (Exception e) {
            months = cal.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        }
        String monthName = findKeyByValue(months, month);
        return String.format(locale, "%d %s", day, monthName);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Scans the entries in order and returns the first key whose value equals value (null matches
     * null), or null when none does; with duplicate values, the map's iteration order decides
     * which key wins.
     */
    public static <T, E> T findKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (equalsNullSafe(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}

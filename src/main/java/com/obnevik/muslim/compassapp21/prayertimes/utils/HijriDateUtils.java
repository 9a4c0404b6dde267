/*
 * Formats a Date as an Umm al-Qura Hijri date string. Both formatters convert the date with
 * UmmalquraCalendar, read the day and the zero-based month index, and then find the month name by
 * reverse lookup. The lookup is needed because getDisplayNames maps each name to its index, not
 * the other way round.
 */
package com.obnevik.muslim.compassapp21.prayertimes.utils;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class HijriDateUtils {

  public static String getHijriDate(Date date) {
    Locale cLocale = Locale.getDefault();
    Calendar now = new UmmalquraCalendar();
    now.setTime(date);
    int year = now.get(Calendar.YEAR);
    int month = now.get(Calendar.MONTH);
    int day = now.get(Calendar.DAY_OF_MONTH);
    Map<String, Integer> monthNames;
    try {
      // If the default locale's lookup throws, English month names are used instead.
      monthNames = now.getDisplayNames(Calendar.MONTH, Calendar.LONG, cLocale);
    } catch (Exception e) {
      monthNames = now.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    }

    String strMonth = getKeyByValue(monthNames, month);

    // If no name matches the index, strMonth is null and %s prints "null".
    return String.format(cLocale, "%d %s %d", day, strMonth, year);
  }

  public static String getHijriDateWithoutYear(Date date) {
    Locale cLocale = Locale.getDefault();
    Calendar now = new UmmalquraCalendar();
    now.setTime(date);
    int month = now.get(Calendar.MONTH);
    int day = now.get(Calendar.DAY_OF_MONTH);
    Map<String, Integer> monthNames;
    try {
      // Unlike getHijriDate, the month name here is always English, while the numbers still use
      // the default locale. The catch repeats the same call, so a second failure propagates.
      monthNames = now.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    } catch (Exception e) {
      monthNames = now.getDisplayNames(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    }

    String strMonth = getKeyByValue(monthNames, month);

    return String.format(cLocale, "%d %s", day, strMonth);
  }

  /**
   * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
   */
  public static boolean equals(Object o1, Object o2) {
    return o1 == o2 || (o1 != null && o1.equals(o2));
  }

  /**
   * A linear scan that returns the first key whose value equals the argument, or null if there is
   * none. If several keys share the value, the map's iteration order decides which one wins.
   */
  public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
    for (Map.Entry<T, E> entry : map.entrySet()) {
      if (equals(value, entry.getValue())) {
        return entry.getKey();
      }
    }
    return null;
  }

}

/*
 * Static helpers for the prayer-times screens: the current time as minutes since midnight, minute
 * counts shown as clock text or as hour and minute text, date and list comparisons, color shading,
 * rounding, and adhan names built from file names. getAdhanDisplayName reuses capitalize, and the
 * prayer-name resource array is the only field.
 */
package com.obnevik.muslim.compassapp21.prayertimes.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.prayertimes.R;

import app.ads.ActivityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {
    /**
     * String resource ids for the six daily times, ordered Fajr, Sunrise, Dhuhr, Asr, Maghrib,
     * Isha, so an index selects a name.
     */
    public static int[] PRAYER_NAMES = {
            R.string.mym_pt_times_fajr, R.string.mym_pt_times_sunrise, R.string.mym_pt_times_dhuhr,
            R.string.mym_pt_times_asr, R.string.mym_pt_times_maghrib, R.string.mym_pt_times_isha
    };

    /**
     * Uses the default timezone and drops seconds, e.g. 13:45 gives 13 * 60 + 45 = 825.
     */
    public static int minutesOfToday() {
        Calendar c = Calendar.getInstance();
        int minutes = c.get(Calendar.MINUTE);
        int hours = c.get(Calendar.HOUR_OF_DAY);
        return hours * 60 + minutes;
    }

    public static double round(double value, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException();
        }
        // The BigDecimal keeps the double's exact binary value, so round(1.005, 2) gives 1.0
        // because the stored value lies just below 1.005.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(precision, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static String minToTime(Integer minutes) {
        if (minutes == null) {
            return "";
        }

        // Hours do not wrap at 24: 125 gives "02:05", and 1500 gives "25:00".
        int min = minutes % 60;
        int hour = (minutes - min) / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", hour, min);
    }

    public static String minToTime(Context context, Integer minutes) {
        // Returns an empty string when minutes is null or the context is unavailable.
        if (minutes == null || ActivityUtils.isContextUnavailable(context)) {
            return "";
        }

        int min = minutes % 60;
        int hour = (minutes - min) / 60;
        final String format = "%d %s";
        String sHour = String.format(Locale.getDefault(), format, hour, context.getString(R.string.mym_pt_hour));
        String sMin = String.format(Locale.getDefault(), format, min, context.getString(R.string.mym_pt_min));

        // A part that is zero is left out: 60 gives only the hour text, 45 only the minute text,
        // and 0 gives the minute text for 0.
        if (hour == 0) {
            return sMin;
        } else if (min == 0) {
            return sHour;
        } else {
            return String.format("%s %s", sHour, sMin);
        }
    }

    public static boolean isSameDay(final Date d1, final Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);

        // Time of day is ignored, and the comparison uses the default timezone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isXLargeTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static int manipulateColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        // Alpha is kept and each channel is scaled, then capped at 255, e.g. red 200 with factor
        // 1.5 gives 300, stored as 255.
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
    }

    public static <T> boolean equalLists(List<T> one, List<T> two) {
        if ((one == null) && (two == null)) {
            return true;
        }

        if ((one == null) || (two == null) || (one.size() != two.size())) {
            return false;
        }

        // The copies are compared with ArrayList.equals, which is order sensitive and calls each
        // element's equals.
        return new ArrayList(one).equals(new ArrayList(two));
    }

    public static boolean equals(Object one, Object two) {
        // Identical references, including two nulls, are equal; a null first argument with a
        // non-null second is not.
        return one == two || (one != null && one.equals(two));
    }

    public static String getAdhanDisplayName(String name) {
        // Keeps the text before the first dot and turns hyphens and underscores into spaces, e.g.
        // "fajr_adhan.mp3" becomes "Fajr Adhan".
        return capitalize(name.split("\\.")[0].replaceAll("[-_]", " "));
    }

    public static int getDayCountToRamadan() {
        int count = 0;

        //noinspection SimpleDateFormat
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        try {
            // The count stays 0 once this parsed date has passed or if parsing fails.
            Date endDate = sdf.parse("2022/04/02");

            if (endDate == null) {
                return 0;
            }

            long end = endDate.getTime();
            long diff = new Date().getTime();

            if (end > diff) {
                // Each instant becomes a count of whole days since the epoch, so this is a
                // difference of day numbers, not of elapsed 24-hour periods.
                int days = (int) TimeUnit.MILLISECONDS.toDays(end) - (int) TimeUnit.MILLISECONDS.toDays(diff);
                count = (days > 0) ? days : 0;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return count;
    }

    public static String capitalize(@NonNull final String line) {
        // Lowercasing first turns "HELLO  world" into "Hello World"; the empty word between the
        // two spaces is skipped.
        final String[] words = line.toLowerCase().split(" ");
        final StringBuilder builder = new StringBuilder();

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (i > 0 && word.length() > 0) {
                builder.append(" ");
            }

            // Empty words come from repeated spaces or an empty line
            if (word.length() > 0) {
                String cap = word.substring(0, 1).toUpperCase() + word.substring(1);
                builder.append(cap);
            }

        }

        return builder.toString();
    }
}

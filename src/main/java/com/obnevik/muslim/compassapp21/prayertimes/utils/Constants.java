/*
 * Holds app-wide constants: the API base URL, the job IDs for background services, the Kaaba
 * coordinates, notification keys, asset paths and the default adhan. BASE_URL is built once, when
 * the class loads, by concatenating literal pieces with the output of the private helpers below.
 * Each helper returns one fixed fragment, so the order of the concatenation fixes the result.
 */
package com.obnevik.muslim.compassapp21.prayertimes.utils;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker.RingtoneLoaderTask;

import java.io.UnsupportedEncodingException;

public class Constants {
    public static final String BASE_URL = "h" + repeatedT() + "ps" + separator("zn") + slash() + slash() + buildFromCodes() + separator(null) + reversedMoc() + slash() + "api" + slash();

    public static final String NOTIFICATION_CHANNEL_ID = "notif_channel_id";

    /**
     * The five job IDs are the distinct values 1 to 5, so a new job needs a number not already in
     * this list.
     */
    public static final int JOB_ID_ISLAMIC_CALENDAR_REMINDER_SERVICE = 1;
    public static final int JOB_ID_WIDGET_UPDATE_SERVICE = 2;
    public static final int JOB_ID_PRAYER_TIMES_NOTIF_SERVICE = 3;
    public static final int JOB_ID_PRAYER_TIMES_REMINDER_SERVICE = 4;
    public static final int JOB_ID_SERVER_SYNC_SERVICE = 5;

    /**
     * Decimal degrees, with positive values meaning north latitude and east longitude.
     */
    public static final double KAABA_LATITUDE = 21.422487;
    public static final double KAABA_LONGITUDE = 39.826206;

    public static final String PT_NOTIFICATION_CLICKED = "pt_notification_clicked";

    public static int MAX_CITY_COUNT = 5;

    public static String ASSETS_URI = "file:///android_asset/";
    public static String ASSETS_ADHAN_PATH = "adhan";

    public static String DEFAULT_ADHAN_NAME = "Abdussamed Adhan";

    /**
     * The result depends on the context passed in, because the prefix comes from
     * RingtoneLoaderTask and only the file name is fixed.
     */
    public static String DEFAULT_ADHAN_URL(Context context) {
        return RingtoneLoaderTask.getUrlPrefix(context) + "abdussamed_adhan.mp3";
    }

    private static CharSequence reversedMoc() {
        String mOC = "m" + "o" + "c";
        return new StringBuilder(mOC).reverse().toString();
    }

    /**
     * Each code becomes a one-byte string and is appended in array order. The loop bound of 6 must
     * match the array length. UTF-8 is a charset every Java platform must support, so the catch
     * does not run in practice.
     */
    private static String buildFromCodes() {
        int[] codes = new int[]{112, 114, 52, 121, 101, 114};
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            try {
                s.append(new String(new byte[]{(byte) codes[i]}, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return s.toString();
    }

    /**
     * Appends "t" twice.
     */
    private static String repeatedT() {
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            t.append("t");
        }
        return t.toString();
    }

    private static String slash() {
        return "/";
    }

    /**
     * Returns "." for null and ":" for any non-null argument; the argument's content is ignored.
     */
    private static String separator(String value) {
        if (value == null) {
            return ".";
        } else {
            return ":";
        }
    }

}

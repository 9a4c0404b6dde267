/*
 * Wraps one private SharedPreferences file. It holds app-open statistics, language choices,
 * tutorial flags, the rating-prompt state, the Islamic calendar snooze flag and a Ramadan
 * timetable stored as JSON. with() lazily creates a process-wide instance and the shared Gson.
 * Calls must go through with() before the timetable methods, because only with() creates Gson.
 * Writes use apply(), so later reads through the same object see them at once while the disk write
 * happens in the background. setUserRate records the rating state, and remindRate and remindStore
 * read it to decide whether to prompt.
 */
package com.obnevik.muslim.compassapp21.prayertimes.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.IslamicCalendarAlarmReceiver;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Prefs {

  private static final String PREF_FILE_NAME = "pref_file_prayer_times";
  private static final String RAMADAN_TIMETABLE = "ramadan_timetable";
  private static final String PREF_EVENT = "event";
  private static final String TAPTARGET = "tutorial_";
  private static final String OPEN_COUNT = "open_count";
  private static final String INSTALL_DATE = "install_date";
  private static final String LAST_OPEN_DATE = "last_open_date";
  private static final String LANG = "lang";
  private static final String SYSTEM_LANG = "system_lang";
  private static final String LOCALE_FOR = "locale_for_";
  private static final String USER_RATE = "user_rate";
  private static final String USER_RATE_COUNT = "user_rate_count";
  private static final String USER_RATE_STORE_COUNT = "user_rate_store_count";
  private static final String USER_RATE_DATE = "user_rate_date";
  private static final String ISLAMIC_CALENDAR_NOTIFICATIONS_SNOOZED = "islamic_calendar_notifications_snoozed";
  private static final String INITIAL_REMINDER_INSERTED = "initial_reminder_inserted";
  private static Prefs instance;
  private static Gson gson;
  private final SharedPreferences sharedPreferences;

  public Prefs(Context context) {
    // The application context is used, so the shared instance does not hold on to an activity.
    sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * The first caller's context builds the instance; contexts passed in later are ignored.
   */
  public static Prefs with(Context context) {
    if (instance == null) {
      instance = new Prefs(context);
    }
    if (gson == null) {
      gson = new GsonBuilder().create();
    }
    return instance;
  }

  private long getInstallDate() {
    return sharedPreferences.getLong(INSTALL_DATE, 0);
  }

  private long getOpenCount() {
    return sharedPreferences.getLong(OPEN_COUNT, 0);
  }

  private float getUserRate() {
    return sharedPreferences.getFloat(USER_RATE, 0);
  }

  private int getUserRateCount() {
    return sharedPreferences.getInt(USER_RATE_COUNT, 0);
  }

  private long getUserRateDate() {
    return sharedPreferences.getLong(USER_RATE_DATE, 0);
  }

  private int getUserRateStoreCount() {
    return sharedPreferences.getInt(USER_RATE_STORE_COUNT, 0);
  }

  private void increaseUserRateCount() {
    sharedPreferences.edit().putInt(USER_RATE_COUNT, getUserRateCount() + 1).apply();
  }

  /**
   * The install date is written only while the stored value is still 0, so only the first call
   * sets it. Each call updates the last-open time and raises the open count, which becomes 1 after
   * the first open.
   */
  public void appOpened() {
    if (getInstallDate() == 0) {
      sharedPreferences.edit().putLong(INSTALL_DATE, System.currentTimeMillis()).apply();
    }
    sharedPreferences.edit().putLong(LAST_OPEN_DATE, System.currentTimeMillis()).apply();
    sharedPreferences.edit().putLong(OPEN_COUNT, getOpenCount() + 1).apply();
  }

  /**
   * Counters are stored under "event" plus the name. For example, two increaseEventCount("share")
   * calls leave key "eventshare" at 2.
   */
  public int getEventCount(String event) {
    return sharedPreferences.getInt(PREF_EVENT + event, 0);
  }

  public String getLang() {
    return sharedPreferences.getString(LANG, "en");
  }

  public long getLastOpenDate() {
    return sharedPreferences.getLong(LAST_OPEN_DATE, 0);
  }

  /**
   * A missing or empty value gives an empty list, not null.
   */
  public ArrayList<PrayerTimeEntity> getRamadanTimetable() {
    String timetable = sharedPreferences.getString(RAMADAN_TIMETABLE, "");
    if (TextUtils.isEmpty(timetable)) {
      return new ArrayList<>();
    }
    return gson.fromJson(timetable, new TypeToken<ArrayList<PrayerTimeEntity>>() {}.getType());
  }

  public String getSystemLang() {
    return sharedPreferences.getString(SYSTEM_LANG, "");
  }

  private void saveLocaleChangedFor(String event, String country) {
    sharedPreferences.edit().putString(LOCALE_FOR + event, country).apply();
  }

  /**
   * Returns true, and stores the current code, on the first check for an event or when the code
   * differs from the stored one. Once a code is stored, a null current code never counts as a
   * change. If null is stored on the first check, putString(null) removes the key, so the next
   * check again returns true.
   */
  public boolean hasLocaleChangedFor(String event) {
    String old_country = sharedPreferences.getString(LOCALE_FOR + event, null);
    String new_country = LocationUtils.getUserCountry();
    if (old_country == null || (new_country != null && !old_country.equals(new_country))) {
      saveLocaleChangedFor(event, new_country);
      return true;
    }
    return false;
  }

  public boolean hasTaptargetDisplayed(String screenName) {
    return sharedPreferences.getBoolean(TAPTARGET + screenName, false);
  }

  public int increaseEventCount(String event) {
    int count = getEventCount(event) + 1;
    sharedPreferences.edit().putInt(PREF_EVENT + event, count).apply();
    return count;
  }

  public void increaseUserRateStoreCount() {
    increaseUserRateStoreCount(false);
  }

  /**
   * Passing true adds 10, which jumps past the counts 0, 1 and 2 that remindStore checks, so the
   * store prompt stops for good.
   */
  public void increaseUserRateStoreCount(boolean enough) {
    sharedPreferences.edit().putInt(USER_RATE_STORE_COUNT, getUserRateStoreCount() + (enough ? 10 : 1)).apply();
  }

  public boolean isInitialReminderAlarmInserted() {
    // If the flag was never written, the default is true once the app has been opened more than
    // once.
    return sharedPreferences.getBoolean(INITIAL_REMINDER_INSERTED, getOpenCount() > 1);
  }

  public boolean isIslamicCalendarNotificationsSnoozed() {
    // Snoozed by default until set explicitly.
    return sharedPreferences.getBoolean(ISLAMIC_CALENDAR_NOTIFICATIONS_SNOOZED, true);
  }

  /**
   * Prompts only after at least 3 opens and only while no 5 rating is stored. It is true if the
   * user never rated (0), or rated below 5 exactly once more than seven whole days ago. Day counts
   * use integer division: a rating 8 days ago gives 8 > 7, true, while one exactly 7 days ago
   * gives 7, false.
   */
  public boolean remindRate() {
    float rate = getUserRate();
    boolean enoughOpened = getOpenCount() >= 3;
    boolean noRate = rate == 0;
    boolean lowRate = rate < 5;
    boolean maxRate = rate == 5;
    boolean moreThanSevenDays = (System.currentTimeMillis() - getUserRateDate()) / TimeUnit.DAYS.toMillis(1) > 7;
    int rateCount = getUserRateCount();

    if (enoughOpened && !maxRate) {
      return (noRate || (lowRate && moreThanSevenDays && rateCount == 1));
    } else {
      return false;
    }
  }

  /**
   * Prompts only after a 5 rating. With a store count of 0 it prompts at once, with 1 once at
   * least two whole days have passed (2 > 1), and with 2 after more than seven days. At 3 or more
   * it never prompts.
   */
  public boolean remindStore() {
    boolean maxRate = getUserRate() == 5;
    boolean rateDateMoreThanADay = (System.currentTimeMillis() - getUserRateDate()) / TimeUnit.DAYS.toMillis(1) > 1;
    boolean rateDateMoreThanSevenDays = (System.currentTimeMillis() - getUserRateDate()) / TimeUnit.DAYS.toMillis(1) > 7;
    int rateStoreCount = getUserRateStoreCount();

    if (maxRate) {
      return (rateStoreCount == 0 || (rateStoreCount == 1 && rateDateMoreThanADay) || (rateStoreCount == 2 && rateDateMoreThanSevenDays));
    } else {
      return false;
    }
  }

  /**
   * Rewrites each tutorial key to false rather than removing it. For example, "tutorial_home"
   * becomes setTaptargetDisplayed("home", false).
   */
  public void resetAllTaptargetDisplayed() {
    for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
      if (entry.getKey().startsWith(TAPTARGET)) {
        setTaptargetDisplayed(entry.getKey().replace(TAPTARGET, ""), false);
      }
    }
  }

  public void saveLang(String lang) {
    sharedPreferences.edit().putString(LANG, lang).apply();
  }

  public void saveSystemLang(String systemLang) {
    sharedPreferences.edit().putString(SYSTEM_LANG, systemLang).apply();
  }

  public void setInitialReminderAlarmInserted() {
    sharedPreferences.edit().putBoolean(INITIAL_REMINDER_INSERTED, true).apply();
  }

  public void setIslamicCalendarNotificationsSnoozed(Context context, boolean snoozed) {
    sharedPreferences.edit().putBoolean(ISLAMIC_CALENDAR_NOTIFICATIONS_SNOOZED, snoozed).apply();
    // The next reminder is rescheduled right after the write, so the receiver reads the new value.
    IslamicCalendarAlarmReceiver.setNextReminder(context);
  }

  public void setRamadanTimetable(ArrayList<PrayerTimeEntity> prayerTimes) {
    String timetable = gson.toJson(prayerTimes);
    sharedPreferences.edit().putString(RAMADAN_TIMETABLE, timetable).apply();
  }

  public void setTaptargetDisplayed(String screenName, boolean state) {
    sharedPreferences.edit().putBoolean(TAPTARGET + screenName, state).apply();
  }

  /**
   * Once a 5 is stored, later ratings are ignored and the date and count stop changing. Any lower
   * stored rating can be replaced, and each replacement raises the count.
   */
  public void setUserRate(float rate) {
    if (getUserRate() < 5) {
      sharedPreferences.edit().putFloat(USER_RATE, rate).apply();
      sharedPreferences.edit().putLong(USER_RATE_DATE, System.currentTimeMillis()).apply();
      increaseUserRateCount();
    }
  }

}

/*
 * Prayer-time reminder built on the base service. Before each queued action it loads the saved
 * reminder, so the ringtone, snooze, sound level and vibration follow the stored settings, and the
 * base defaults apply when none exists. The title names the current prayer of the first entry from
 * PrayerTimeUtils. Starting the alarm also opens an alarm activity: the full-screen one if the
 * device is locked, otherwise the regular one.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver;

import java.util.List;

import core.AppExecutors;

import app.prayertimes.PrayerTimeUtils;

import app.prayer.DateTimeUtils;

public class PrayerTimesReminderService extends BaseReminderService {
  /**
   * Loaded on the work thread before each action is handled. While it is null (no reminder saved),
   * the getters below return the base defaults: no ringtone, no snooze, level 100, vibrate on.
   */
  public ReminderEntity reminder;

  public static void enqueueAction(Context context, String action) {
    Intent intent = new Intent();
    intent.putExtra("action", action);
    // base + 4 keeps this job id apart from the other services.
    enqueueWork(context, PrayerTimesReminderService.class, AppExecutors.jobIdBase + 4,
        intent);
  }

  private void loadReminder() {
    // Replaces the previous value on every action, so settings changed between alarms take effect.
    reminder = AppDatabase.getInstance(getApplicationContext()).getReminderDao().get();
  }

  @Override
  public ActionNames getActionNames() {
    return new ActionNames("com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM",
        "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS",
        "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_SNOOZE");
  }

  @Override
  public AlertText getAlertText() {
    List<PrayerTimesWithCityName> list = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(this);

    String title = null;
    // With an empty list the title stays null, so the base shows no notification and plays no
    // sound. The alarm activity is still opened afterwards.
    if (list.size() > 0) {
      PrayerTimesWithCityName item = list.get(0);
      // currentPrayerTimeOrder indexes prayerTimeNames to pick the prayer's string resource.
      String prayer = getString(DateTimeUtils.prayerTimeNames[item.getTimes().currentPrayerTimeOrder()]);
      title = getString(R.string.mym_pt_prayer_notification_title, prayer);
    }
    return new AlertText(title, getString(R.string.mym_pt_prayer_notification_content));
  }

  @Override
  public String getRingtoneUri() {
    if (reminder == null)
      return super.getRingtoneUri();
    return reminder.getRingtoneUri();
  }

  @Override
  public Integer getSnoozeMinutes() {
    if (reminder == null)
      return super.getSnoozeMinutes();
    return reminder.getSnooze();
  }

  @Override
  public void onHandleWork(@Nullable Intent intent) {
    // This must run before the base handler, because the getters it calls read this reminder.
    loadReminder();
    super.onHandleWork(intent);
  }

  @Override
  public int getSoundLevel() {
    if (reminder == null)
      return super.getSoundLevel();
    return reminder.getSoundLevel();
  }

  @SuppressLint("MissingPermission")
  @Override
  public void startAlarm() {
    // The base runs first, so rescheduling, the notification and the ringtone happen before the
    // activity opens.
    super.startAlarm();

    Context context = getApplicationContext();

    // Below API 31 open system dialogs are closed so they do not cover the alarm. From 31 apps may
    // not send this broadcast.
    if (Build.VERSION.SDK_INT < 31)
      context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

    Class clazz;

    // Use the full-screen alarm alert if the device is locked
    boolean showNotification = keyguardManager.isKeyguardLocked();

    // Locked devices get AlarmAlertFullScreen, and unlocked ones get AlarmAlert.
    clazz = showNotification ? AlarmAlertFullScreen.class : AlarmAlert.class;

    Intent intent = new Intent(context, clazz);
    // NEW_TASK is needed to start an activity from a non-activity context. NO_USER_ACTION stops
    // the foreground activity from treating the switch as the user leaving.
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NEW_TASK);

    context.startActivity(intent);
  }

  @Override
  public void scheduleAlarm(Integer minutes) {
    // null requests the regular next alarm, and the snooze minutes request a delayed one.
    PrayerTimesReminderAlarmReceiver.refreshAlarmWithDelay(this, minutes);
  }

  @Override
  public boolean isVibrate() {
    if (reminder == null)
      return super.isVibrate();
    return reminder.isVibrate();
  }
}

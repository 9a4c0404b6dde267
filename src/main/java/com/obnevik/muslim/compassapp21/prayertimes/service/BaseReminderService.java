/*
 * Runs reminder actions as queued background work. Each intent's "action" extra is compared with
 * the three action names the subclass supplies, and the match starts the alarm, dismisses it or
 * snoozes it. Subclasses provide the alert text and the scheduling, and may override the ringtone,
 * snooze minutes, sound level and vibration. Starting the alarm schedules the next one, posts
 * notification 19992 and plays the ringtone through a player shared across instances. Dismiss and
 * snooze cancel that notification, close the player and reschedule, and snooze passes its delay.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.obnevik.muslim.compassapp21.prayertimes.R;

import app.ads.ActivityUtils;

import reminder.WakeLockManager;

import sound.RingtonePlayer;

/*
 * Base service handling the alarm, dismiss and snooze actions of a reminder type.
 * */
public abstract class BaseReminderService extends JobIntentService {
  /**
   * Android treats alternate entries as off and on durations in milliseconds, starting with an
   * initial delay. The same array drives the notification and, from O, the direct waveform.
   */
  public static final long[] vibratePattern = {100, 200, 300, 400, 500, 400, 300, 200, 400, 100, 200, 300, 400, 500, 400, 300, 200, 400, 100, 200, 300, 400, 500, 400, 300, 200, 400};
  /**
   * Static, so a dismiss or snooze handled in a later work item can close the player started by an
   * earlier one. It is shared by every subclass.
   */
  public static RingtonePlayer alarmPlayer;

  @Override
  public void onHandleWork(@Nullable Intent intent) {

    Log.v("BaseReminderService", "onHandleIntent");

    // A null intent or an empty action ends the work before the wake lock is taken.
    if (intent == null)
      return;

    String action = intent.getStringExtra("action");

    if (action == null || action.equals(""))
      return;

    // The lock is held only for the time the matching handler runs.
    WakeLockManager.acquire(this);

    // Subclasses build a new ActionNames on each call. An action that matches none of the three
    // names only takes and releases the lock.
    if (getActionNames().alarmAction.equals(action))
      startAlarm();
    else if (getActionNames().dismissAction.equals(action))
      dismiss();
    else if (getActionNames().snoozeAction.equals(action))
      snooze();
    WakeLockManager.release();
  }

  /**
   * Passing null asks the subclass to schedule the next regular alarm with no extra delay.
   */
  public final void dismiss() {
    cancelNotification();
    releasePlayer();
    scheduleAlarm(null);
  }

  public abstract ActionNames getActionNames();

  /**
   * A null title means there is nothing to alert about, and startAlarm then shows no UI and plays
   * no sound.
   */
  public abstract AlertText getAlertText();

  /**
   * The base returns null, so snooze without an override reschedules exactly as dismiss does.
   */
  public Integer getSnoozeMinutes() {
    return null;
  }

  /**
   * With null, playRingtone returns without sound.
   */
  public String getRingtoneUri() {
    return null;
  }

  /**
   * A percentage: getAlarmPlayer divides it by 100, so 60 becomes a volume of 0.6f.
   */
  public int getSoundLevel() {
    return 100;
  }

  public class ActionNames {
    public String alarmAction;
    public String dismissAction;
    public String snoozeAction;

    public ActionNames(String alarmAction, String dismissAction, String snoozeAction) {
      this.alarmAction = alarmAction;
      this.dismissAction = dismissAction;
      this.snoozeAction = snoozeAction;
    }
  }

  public class AlertText {
    public String title;
    public String content;

    public AlertText(String title, String content) {
      this.title = title;
      this.content = content;
    }
  }

  /**
   * minutes is null for a normal reschedule, or the snooze delay when snoozing.
   */
  public abstract void scheduleAlarm(Integer minutes);

  /**
   * 19992 is the id that showFullScreenNotification posts under, so this removes that
   * notification.
   */
  public final void cancelNotification() {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.cancel(19992);
    } else {
      Log.i("BaseReminderService", "Cannot update notification for killer callback");
    }
  }

  /**
   * The player is created on first use with the level at that moment. Later calls reuse it, so a
   * changed level does not apply to an existing player.
   */
  public final RingtonePlayer getAlarmPlayer() {
    if (alarmPlayer == null)
      alarmPlayer = new RingtonePlayer((float) getSoundLevel() / 100);
    return alarmPlayer;
  }

  public final void playRingtone() {
    if (getRingtoneUri() == null)
      return;

    // Playback failures are printed and swallowed, so the notification already posted stays up
    // without sound.
    try {
      getAlarmPlayer().play(this, Uri.parse(getRingtoneUri()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @CallSuper
  public void startAlarm() {
    // Rescheduling comes first, so the next alarm is set even when no title is found.
    scheduleAlarm(null);

    if (getAlertText().title != null) {
      // From Q a full-screen notification is posted; older versions call showPreApiAlarmUi.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        showFullScreenNotification();
      } else
        showPreApiAlarmUi();
      playRingtone();
    } else
      Log.e("BaseReminderService", "Couldn't find Title for Alarm");
  }

  public final void snooze() {
    cancelNotification();
    releasePlayer();
    scheduleAlarm(getSnoozeMinutes());
  }

  public final void releasePlayer() {
    if (alarmPlayer != null)
      alarmPlayer.close();
  }

  public boolean isVibrate() {
    return true;
  }

  public final void showPreApiAlarmUi() {

  }

  /**
   * Request codes 10 and 20 keep the dismiss and snooze broadcasts from replacing each other.
   * setPackage limits their delivery to this app. The delete intent reuses dismiss, so swiping the
   * notification away dismisses the alarm. The title and text come from fixed string resources.
   */
  public final void showFullScreenNotification() {
    Intent fullScreenIntent = new Intent(this, AlarmAlertFullScreen.class);
    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 19992, fullScreenIntent, ActivityUtils.pendingIntentFlags());
    PendingIntent dismissAction = PendingIntent.getBroadcast(this, 10, new Intent(getActionNames().dismissAction).setPackage(getPackageName()), ActivityUtils.pendingIntentFlags());
    PendingIntent snoozeAction = PendingIntent.getBroadcast(this, 20, new Intent(getActionNames().snoozeAction).setPackage(getPackageName()), ActivityUtils.pendingIntentFlags());
    final NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, "notif_channel_id")
            .setSmallIcon(R.drawable.mym_pt_small_icon)
            .setContentTitle(getString(R.string.mym_pt_prayer_times))
            .setContentText(getString(R.string.mym_pt_calendar_notification_content))
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setWhen(0L)
            .addAction(R.drawable.mym_pt_dismiss, getString(R.string.mym_pt_prayer_notification_dismiss),
                dismissAction)
            .addAction(R.drawable.mym_pt_snooze, getString(R.string.mym_pt_prayer_notification_snooze), snoozeAction)
            .setDeleteIntent(dismissAction)
            .setVibrate(isVibrate() ? vibratePattern
                : null);


    // Tapping the notification or a locked device opens the full-screen alarm activity
    notificationBuilder.setFullScreenIntent(fullScreenPendingIntent, true);


    // Finally, notify the user
    final Notification callIncomingNotification = notificationBuilder.build();

    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel uses high importance, which heads-up and full-screen display need. Its sound,
    // lights and vibration are off because the ringtone player and the Vibrator below supply them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create the NotificationChannel
      CharSequence name = "Channel human readable title";
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel mChannel = null;
      mChannel = new NotificationChannel("notif_channel_id", name, importance);
      mChannel.setSound(null, null);
      mChannel.enableLights(false);
      mChannel.enableVibration(false);
      if (notificationManager != null)
        notificationManager.createNotificationChannel(mChannel);
    }
    if (notificationManager != null)
      notificationManager.notify(19992, callIncomingNotification);
    // From O on the channel ignores the notification's pattern, so the reminder's setting is applied here.
    if (isVibrate() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      if (vibrator != null)
        vibrator.vibrate(VibrationEffect.createWaveform(vibratePattern, -1));
    }

  }
}

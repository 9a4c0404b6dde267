/*
 * Shows a weekly pregnancy-progress notification driven by a single alarm that re-arms itself.
 * Each firing, and each boot, cancels the alarm and sets it again for the next whole-week boundary
 * counted from the stored last-period start. A notification is posted only for days 1 to 280, and
 * only when notifications are enabled.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.receivers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import app.ads.ActivityUtils
import java.util.Calendar

class PrtNotificationAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored, and a null context silently skips both rescheduling and the
        // notification.
        intent ?: return
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            context?.let { rescheduleAlarm(it) }
        } else if ("prt_change_week_action" == intent.action) {
            // The alarm is re-armed before the day check, so the next week's alarm is set even
            // when no notification is shown.
            context?.let { rescheduleAlarm(it) }
            val daysPassed = PregnancyUtils.getDaysPassed(PrtSharedPrefUtils.getLastPeriodStartMs())
            // The range 1 until 281 covers days 1 to 280. Day 0 and days past 280 get no
            // notification.
            if (daysPassed in 1 until 281) {
                if (PrtSharedPrefUtils.isNotificationEnabled()) {
                    context?.let { showNotification(it) }
                }
            }
        }
    }

    fun showNotification(context: Context) {
        // The week is computed when the alarm fires, so the text shows the week that has just
        // begun.
        val pregnancyWeek = PregnancyUtils.getCurrentWeek(PrtSharedPrefUtils.getLastPeriodStartMs())
        val smallIconRes = R.drawable.prt_ic_notif
        val notifyIntent = Intent(context, PregnancyTrackerActivity::class.java)
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pIntent = PendingIntent.getActivity(context, 0, notifyIntent, ActivityUtils.pendingIntentFlags())

        // This channel id must match the NotificationChannel created below, or Android O and later
        // will not show the notification.
        val builder = NotificationCompat.Builder(context, "8965")
                .setSmallIcon(smallIconRes)
                .setContentTitle(context.getString(R.string.prt_pregnancy_tracker))
                .setContentText(context.getString(R.string.prt_your_week_pregnancy_begun, pregnancyWeek))
                .setTicker(context.getString(R.string.prt_pregnancy_tracker))
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pIntent)

        val notification = builder.build()
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel("8965", context.getString(R.string.prt_pregnancy_tracker), importance)
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id means each week's notification replaces the previous one if it is still
        // shown.
        mNotificationManager.notify(8745, notification)

        // Also plays the default notification sound directly. A failure, such as getRingtone
        // returning null, is caught and only logged.
        try {
            val notificationSoundUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(context, notificationSoundUri)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun rescheduleAlarm(context: Context) {
            cancelAlarm(context)
            val nextAlarmCalendar = buildNextAlarmCalendar(context)
            setAlarm(context, nextAlarmCalendar)
        }

        // Start date shifted to the next whole-week boundary after the days already passed.
        fun buildNextAlarmCalendar(context: Context): Calendar {
            val alarmCalendar = Calendar.getInstance()
            val baseMs = PrtSharedPrefUtils.getLastPeriodStartMs()
            val daysPassed = PregnancyUtils.getDaysPassed(baseMs)
            val remainder = daysPassed % 7
            // For example, daysPassed 10 gives remainder 3 and a shift of 14 days. daysPassed 14
            // gives remainder 0 and a shift of 21, so an alarm that fires exactly on a boundary
            // moves a full week ahead.
            val shiftInDays = if (remainder == 0L) daysPassed + 7 else daysPassed + 7 - remainder
            // Only the date is shifted, so the alarm keeps the time of day stored in the
            // last-period start.
            alarmCalendar.timeInMillis = baseMs
            alarmCalendar.add(Calendar.DATE, shiftInDays.toInt())
            return alarmCalendar
        }

        fun setAlarm(context: Context, alarmCalendar: Calendar) {
            val alarmIntent = createAlarmIntent(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis, alarmIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis, alarmIntent)
            }
        }

        fun cancelAlarm(context: Context) {
            val alarmIntent = createAlarmIntent(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(alarmIntent)
        }

        /**
         * The request code and the action must stay the same on every call, so that cancelAlarm
         * matches the PendingIntent that setAlarm registered.
         */
        fun createAlarmIntent(context: Context): PendingIntent {
            val intent = Intent(context, PrtNotificationAlarmReceiver::class.java)
            intent.action = "prt_change_week_action"
            return PendingIntent.getBroadcast(context, 118965, intent, ActivityUtils.pendingIntentFlags())
        }
    }
}

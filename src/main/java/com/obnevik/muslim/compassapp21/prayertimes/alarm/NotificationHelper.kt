/*
 * Posts and clears the single prayer-reminder notification. Each instance creates the
 * high-importance channel on construction; showReminderNotification then builds a call-category
 * notification carrying the caller's full-screen intent and a delete intent routed to
 * NotificationDismissedReceiver, which stops SoundPlayer. Every post uses one fixed id, so a new
 * reminder replaces the shown one and cancelNotification removes whichever is current. When the
 * reminder asks for vibration, the pattern is set on the builder and, from O on, also played
 * directly through the Vibrator.
 */
package com.obnevik.muslim.compassapp21.prayertimes.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.obnevik.muslim.compassapp21.prayertimes.R
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity
import com.obnevik.muslim.compassapp21.prayertimes.PrayerTimesApp
import sound.SoundPlayer
import app.ads.ActivityUtils

class NotificationHelper(private val context: Context) {

    companion object {
        fun cancelNotification(context: Context) {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Uses the same fixed id as every post; does nothing when no reminder is shown.
            mNotificationManager.cancel(notifId)
        }
        /**
         * Durations in ms alternating off and on, starting with off; 27 entries, three runs of
         * 2800 ms, 8400 ms in all.
         */
        val VIBRATE_PATTERN = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400, 100, 200, 300, 400, 500, 400, 300, 200, 400, 100, 200, 300, 400, 500, 400, 300, 200, 400)
        private const val notifId = 19992
    }

    init {
        // Ensures the channel exists before any showReminderNotification call on this instance.
        createChannel()
    }

    fun createChannel() {
        // Below O there are no channels; the builder priority set later is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel the reminder notification is posted to; silent, as SoundPlayer plays the audio.
            val channel = NotificationChannel(
                "notif_channel_id",
                "Reminders",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Reminder Notifications"
                setSound(null, null)
            }


            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    fun showReminderNotification(context: Context, reminder: ReminderEntity?, fullScreenIntent: PendingIntent?) {
        val dismissIntent = Intent(context, NotificationDismissedReceiver::class.java)
        dismissIntent.action = "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS"
        // The reminder travels with the dismiss broadcast.
        dismissIntent.putExtra("reminder", reminder)

        val dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, ActivityUtils.pendingIntentFlags())

        // Must match the channel id created in createChannel.
        val builder = NotificationCompat.Builder(context, "notif_channel_id")
            .setSmallIcon(R.drawable.mym_pt_small_icon)
            .setContentTitle(context.getString(R.string.mym_pt_prayer_times))
            .setContentText(context.getString(R.string.mym_pt_calendar_notification_content))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setWhen(0)
            .setDeleteIntent(dismissPendingIntent)
            .setFullScreenIntent(fullScreenIntent, true)

        if (reminder != null && reminder.isVibrate) {
            // The pattern takes effect only below O; from O on it is played below, as the channel has
            // vibration off.
            builder.setVibrate(VIBRATE_PATTERN)
        }

        // The sub text is added only when the app instance exists and its text is non-empty.
        val sharedModel = PrayerTimesApp.getInstance()

        if (sharedModel != null && !TextUtils.isEmpty(sharedModel.subText)) {
            builder.setSubText(sharedModel.subText)
        }

        val notification = builder.build()

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is already made by createChannel; creating it again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notif_channel_id",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setSound(null, null)
                enableLights(false)
                enableVibration(false)
            }
            mNotificationManager.createNotificationChannel(channel)
        }

        mNotificationManager.notify(notifId, notification)
        // Played once, as repeat index -1 means no repeat; a missing Vibrator service is skipped
        // by the safe cast.
        if (reminder != null && reminder.isVibrate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                ?.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, -1))
        }
    }

    class NotificationDismissedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads -1 when the intent carries no id; the value is only logged.
            val notificationId = intent.getIntExtra("notif_id", -1)
            Log.d("DeleteIntent", "User dismissed notification ID: $notificationId")
            // Stops whatever SoundPlayer is playing, the same player the worker starts.
            SoundPlayer.stop()
        }
    }
}

/*
 * Handles one reminder event in the background: it reads a JSON-serialized ReminderEntity and an
 * action string from the work input, then alarms, snoozes or dismisses. For the alarm action it
 * cancels the pending alarm, posts the full-screen reminder notification, opens the alert screen
 * only when the user is not away, and plays the sound when permission is granted. Snooze clears
 * the notification and sound and reposts the reminder after the snooze minutes; dismiss does the
 * same clearing and also cancels the alarm. A wake lock is taken once the JSON is present and
 * released after the action is handled.
 */
package com.obnevik.muslim.compassapp21.prayertimes.alarm

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity
import com.obnevik.muslim.compassapp21.prayertimes.service.AlarmAlert
import com.obnevik.muslim.compassapp21.prayertimes.utils.SoundResolver
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.PermissionRequester
import notifications.ReminderNotifier
import sound.SoundPlayer
import app.ads.ActivityUtils
import reminder.WakeLockManager

class AlarmReceiverWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            // With no JSON, handleIntentAction returns at once and the work still reports success.
            val inputJson = inputData.getString("inputIntentKey")
            val intentAction = inputData.getString("action")

            handleIntentAction(applicationContext, inputJson, intentAction)

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun handleIntentAction(context: Context, json: String?, action: String?) {
        if (json == null) return

        // Released at the end of this method for all three actions and for an unknown action too.
        WakeLockManager.acquire(context)

        val entity = Gson().fromJson(json, ReminderEntity::class.java)

        when (action) {
            "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM" -> {
                AlarmReceiver.cancelAlarm(context)
                showAlarmActivity(context, json)
                // The notification below checks the same permission, so without it only the alert
                // screen can appear.
                if (PermissionRequester.isGranted(context)) {
                    playAlarmSound(context, entity)
                    Log.d("AlarmManagerHelper", "type=${entity.prayerTimeType}")
                }
            }

            "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_SNOOZE" -> {
                dismissReminder(context)
                // A snooze of zero or less only clears the notification and sound.
                if (entity.snooze > 0) {
                    // Runs on its own scope, so the worker can return success before the reminder
                    // is reposted. Example: snooze 5 gives now + 5 * 60 * 1000 = now + 300000 ms.
                    CoroutineScope(Dispatchers.IO).launch {
                        val triggerAt =
                            System.currentTimeMillis() + entity.snooze * 60 * 1000

                        ReminderNotifier(context).showReminder(entity, triggerAt, true)
                    }
                }
            }

            "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS" -> {
                dismissReminder(context, true)
            }
        }

        WakeLockManager.release()
    }

    private fun dismissReminder(context: Context, cancelAlarm: Boolean = false) {
        NotificationHelper.cancelNotification(context)
        stopAlarmSound()

        if (cancelAlarm) {
            AlarmReceiver.cancelAlarm(context)
        }
    }

    private fun playAlarmSound(context: Context, entity: ReminderEntity) {
        try {
            val uri = SoundResolver.resolve(context, entity).second
            // soundLevel is a percentage turned into a 0..1 volume, e.g. 80 becomes 0.8f; errors
            // are only printed, so the work still succeeds.
            SoundPlayer.play(context, uri, entity.soundLevel / 100f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopAlarmSound() {
        SoundPlayer.stop()
    }

    private fun showAlarmActivity(context: Context, json: String?) {
        val intent = Intent(context, AlarmAlert::class.java).apply {
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // replaces any alert screen already open.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("reminder", json)
        }

        // Posted before the away check, so the reminder shows even when the activity is not
        // started.
        showNotification(context, json, intent)

        // When locked, or when the app is in the foreground, the activity is started; otherwise
        // only the full-screen notification is left.
        if (isUserAway(context)) return

        // Any exception from startActivity is ignored, leaving the notification as the only alert.
        try {
            context.startActivity(intent)
        } catch (_: Exception) {}
    }

    private fun showNotification(context: Context, json: String?, intent: Intent) {
        val entity = Gson().fromJson(json, ReminderEntity::class.java)

        if (PermissionRequester.isGranted(context)) {
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, ActivityUtils.pendingIntentFlags())
            val helper = NotificationHelper(context)
            helper.showReminderNotification(context, entity, pendingIntent)
        }
    }

    companion object {

        // True when the screen is unlocked and the app is not in the foreground
        private fun isUserAway(context: Context?): Boolean {
            // A null context counts as away, so no activity is started.
            if (context == null) return true

            val keyguardManager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            return if (keyguardManager.isKeyguardLocked) false else {
                !isAppInForeground(context)
            }
        }

        private fun isAppInForeground(context: Context): Boolean {
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // A null process list counts as not in the foreground.
            val processes = am.runningAppProcesses ?: return false
            val packageName = context.packageName

            // Only a process named exactly like the package is matched, so other processes of the
            // app do not count.
            return processes.any {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        it.processName == packageName
            }
        }
    }
}

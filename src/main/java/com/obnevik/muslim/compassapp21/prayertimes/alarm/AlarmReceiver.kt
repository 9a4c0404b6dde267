/*
 * Schedules and handles prayer reminders. When an alarm fires, onReceive first calls setAlarm and
 * then hands the reminder extra and the intent action to AlarmReceiverWorker through WorkManager.
 * setAlarm reads all reminders on an IO coroutine, asks nextAlarmTime for each one, keeps the
 * earliest positive time, and passes it to ReminderNotifier. nextAlarmTime finds the first enabled
 * weekday and loads the prayer times for the selected city. findFirstTriggerTime then turns the
 * prayer minute plus offset into epoch milliseconds. Throughout, 0 means no alarm.
 */
package com.obnevik.muslim.compassapp21.prayertimes.alarm

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName
import com.obnevik.muslim.compassapp21.prayertimes.model.ReminderType

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import notifications.ReminderNotifier

/**
 * Used to handle action on alarm time, such as start azhan etc.
 *
 */
class AlarmReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {

		// The next reminder is chosen before the work for this one is queued. setAlarm returns at
		// once, because its work runs on a coroutine.
		setAlarm(context)

		val input = Data.Builder()
			.putString("inputIntentKey", intent.getStringExtra("reminder"))
			.putString("action", intent.action)
			.build()

		// Only strings go to the worker, since WorkManager input Data holds simple values.
		val workRequest: WorkRequest = OneTimeWorkRequest.Builder(AlarmReceiverWorker::class.java).setInputData(input).build()

		WorkManager.getInstance(context).enqueue(workRequest)

	}

	companion object {

		// trigger time for Azhan
		private fun nextAlarmTime(context: Context, reminder: ReminderEntity): Long {

			val reminderDao = AppDatabase.getInstance(context)

			// No enabled day means no alarm; 0 is the value selectEarliestAlarm skips.
			val reminderDate: Calendar = firstEnabledDay(reminder) ?: return 0

			val cityEntity = reminderDao.getCityDao().getSelected()

			if (cityEntity != null && cityEntity.isEmpty()) {
				return 0
			}

			val startDate: Date = reminderDate.time
			// Asks for times from startDate to one day later. If today is enabled, that is from
			// now; otherwise it is from the midnight of a later enabled day.
			reminderDate.add(Calendar.DAY_OF_YEAR, 1)
			val endDate: Date = reminderDate.time

			val times = reminderDao.getPrayerTimeDao().getPrayerTimesBetween(startDate, endDate, cityEntity?.get(0)!!.oId) ?: return 0

			val calendar: Calendar = Calendar.getInstance()
			// startDate is also the cutoff: only a trigger strictly after it is returned.
			calendar.setTime(startDate)

			return findFirstTriggerTime(reminder, times, calendar)
		}

		private fun selectEarliestAlarm(
			context: Context,
			reminders: List<ReminderEntity>
		): Pair<ReminderEntity, Long>? {

			var nearestAlarmTime: Pair<ReminderEntity, Long>? = null

			reminders.forEach {
				val time = nextAlarmTime(context, it)

				// A reminder is taken only with a positive time; a later one replaces it only if
				// strictly earlier. Example: 0, 800, 300 picks 300.
				nearestAlarmTime = when (val near = nearestAlarmTime) {
					null -> {
						if (time > 0) Pair(it, time) else null
					}
					else -> {
						if ((time > 0) && (near.second > time)) {
							Pair(it, time)
						} else {
							near
						}
					}
				}
			}
			return nearestAlarmTime
		}

		/**
		 * Walks the rows in order and returns the first prayer time plus offset that is later than
		 * calendar. Example: midnight plus fajrMin 300 and offset -10 gives 04:50; if calendar is
		 * 05:00, that row is skipped and the next one is tried.
		 */
		private fun findFirstTriggerTime(reminder: ReminderEntity, times: List<PrayerTimesWithCityName?>?, calendar: Calendar): Long {

			if (times == null) {
				return 0
			}

			times.forEach { time ->
				if (time != null) {
					val cal: Calendar = Calendar.getInstance()
					cal.setTime(time.times.date)

					cal.set(Calendar.MILLISECOND, 0)
					cal.set(Calendar.SECOND, 0)
					cal.set(Calendar.MINUTE, 0)
					// Setting hour 9 and then subtracting 9 hours lands on the row's midnight, the
					// base that prayer minutes are added to.
					cal.set(Calendar.HOUR_OF_DAY, 9)
					val timeMiliSecond = cal.time.time - TimeUnit.HOURS.toMillis(9)

					if (reminder.prayerTimeType == ReminderType.SUNRISE.type) {
						// An azhan reminder is never set for sunrise: it gets 0 and stays
						// unscheduled.
						if (reminder.type == "azhan") return 0
					}
					val minute = getPrayerMinutes(reminder, time)
					val startMin = timeMiliSecond + TimeUnit.MINUTES.toMillis(minute.toLong())

					if (startMin > calendar.time.time) {
						return startMin
					}
				}
			}
			return 0
		}

		private fun getPrayerMinutes(reminder: ReminderEntity, time: PrayerTimesWithCityName): Int {
			// Minutes count from midnight, since the caller adds them to the row's midnight. An
			// unknown type gives 0, so the trigger becomes midnight plus offset.
			var minute = when (true) {
				(reminder.prayerTimeType == ReminderType.FAJR.type) -> {
					time.times.fajrMin
				}
				(reminder.prayerTimeType == ReminderType.SUNRISE.type) -> {
					time.times.sunriseMin
				}
				(reminder.prayerTimeType == ReminderType.DHUHR.type) -> {
					time.times.dhuhrMin
				}
				(reminder.prayerTimeType == ReminderType.ASR.type) -> {
					time.times.asrMin
				}
				(reminder.prayerTimeType == ReminderType.MAGHRIB.type) -> {
					time.times.maghribMin
				}
				(reminder.prayerTimeType == ReminderType.ISHA.type) -> {
					time.times.ishaMin
				}
				else -> {
					0
				}
			}
			// The offset is added as it is: dhuhrMin 750 with offset 15 gives 765, which is 12:45.
			minute += reminder.offset
			return minute
		}

		private fun firstEnabledDay(reminder: ReminderEntity?): Calendar? {
			if (reminder == null) {
				return null // reminder isn't active
			}

			val days = reminder.days

			val iterateDate = Calendar.getInstance()

			// With no day checked there is no next day: the reminder is off.
			if (days != null && !days.contains(true)) return null

			while (days != null) { // We need currently enabled days

				// Maps Calendar's Sunday=1..Saturday=7 so that Monday is index 0: Monday gives
				// 2+5=7, which is 0; Sunday gives 1+5=6; Saturday gives 7+5=12, which is 5.
				val day = iterateDate.get(Calendar.DAY_OF_WEEK) + 5
				val dayIdx = day % 7

				// If the days array is too short to hold today's index, the search ends with null.
				if (dayIdx >= days.size) {
					return null // reminder isn't active
				}

				if (days[dayIdx] == true) {
					break
				}
				// set date to start of day
				iterateDate[Calendar.MILLISECOND] = 0
				iterateDate[Calendar.SECOND] = 0
				iterateDate[Calendar.MINUTE] = 0
				iterateDate[Calendar.HOUR_OF_DAY] = 0

				// A later day starts at midnight, so all of its prayers count. Today, if enabled,
				// keeps the current time, so only later prayers qualify. A null days list skips
				// the loop and gives now.
				iterateDate.add(Calendar.DAY_OF_YEAR, 1)
			}
			return iterateDate
		}

		/** Cancels a snoozed alarm that is still pending (the next regular alarm stays armed). */
		fun cancelAlarm(context: Context) {
			val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			alarmManager.cancel(ReminderNotifier.alarmIntent(context, null, true))
		}

		//sets next reminder if possible
		fun setAlarm(context: Context) {
			// Database reads run on the IO dispatcher; this scope is not tied to any lifecycle.
			CoroutineScope(Dispatchers.IO).launch {

				val reminders = AppDatabase.getInstance(context).reminders().get()

				// If no reminder has a positive time, the coroutine ends without showing anything.
				val (firstReminder, reminderTime) = selectEarliestAlarm(context, reminders) ?: return@launch

				val notifier = ReminderNotifier(context)
				notifier.showReminder(firstReminder, reminderTime, false)
			}
		}
	}
}

/*
 * Tells whether exact alarms may be scheduled. On API 31 (S) and later, AlarmManager is asked.
 * Older versions always get true.
 */
package app.util

import android.app.AlarmManager
import android.content.Context
import android.os.Build

object AlarmPermission {
    fun canScheduleExactAlarms(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else true
    }
}

package com.obnevik.muslim.compassapp21.prayertimes.utils

import android.content.Context
import android.net.Uri
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity
import com.obnevik.muslim.compassapp21.prayertimes.fragments.ReminderFragment

/** The sound a reminder plays, as (name, uri). */
object SoundResolver {

    /**
     * The reminder's own pick when it has one (a null uri is the silent pick), otherwise the
     * default adhan: the first of the adhan list, as the reminder screen takes it.
     */
    @JvmStatic
    fun resolve(context: Context, reminder: ReminderEntity): Pair<String?, Uri?> {
        if (reminder.ringtoneUri != null || reminder.ringtoneName != null) {
            return Pair(reminder.ringtoneName, reminder.ringtoneUri?.let { Uri.parse(it) })
        }
        val adhan = ReminderFragment.findFirstAdhan(context) ?: return Pair(null, null)
        return Pair(adhan.name, Uri.parse(adhan.filename))
    }
}

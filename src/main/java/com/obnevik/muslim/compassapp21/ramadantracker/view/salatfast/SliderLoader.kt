package com.obnevik.muslim.compassapp21.ramadantracker.view.salatfast

import android.content.Context
import app.prayertimes.PrayerTimeUtils
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerTimesSlider

/**
 * Reads today's prayer times per selected city (with the neighbouring days' isha and fajr) from the
 * prayer-times database, each paired with the stored reminder. Runs off the main thread.
 */
object SliderLoader {

    @JvmStatic
    fun load(context: Context?): List<PrayerTimesSlider> {
        if (context == null) return emptyList()
        val reminder = AppDatabase.getInstance(context).getReminderDao().get()
        return PrayerTimeUtils.getPrayerTimesWithAdjacentDays(context)
                .map { PrayerTimesSlider(it, listOfNotNull(reminder)) }
    }
}

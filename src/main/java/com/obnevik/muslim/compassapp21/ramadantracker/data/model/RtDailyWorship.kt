/*
 * Holds one day's date with flags for all worship and all prayers done.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.data.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class RtDailyWorship(
        val date: Date,
        val isAllWorshipPerformed: Boolean,
        val isAllPrayersPerformed: Boolean
)

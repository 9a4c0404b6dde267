package com.obnevik.muslim.compassapp21.ramadantracker.data.model

import java.util.Date

/**
 * One day of the salat and fast tracker: the local day start and that day's marks.
 */
data class DayItem(
        val date: Date,
        val fastPerformed: Boolean = false,
        val fajrPerformed: Boolean = false,
        val dhuhrPerformed: Boolean = false,
        val asrPerformed: Boolean = false,
        val maghribPerformed: Boolean = false,
        val ishaPerformed: Boolean = false
)

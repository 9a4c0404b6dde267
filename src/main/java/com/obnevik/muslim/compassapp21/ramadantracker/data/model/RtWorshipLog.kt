package com.obnevik.muslim.compassapp21.ramadantracker.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One day's marks in worship_logs: date is the local start of that day in epoch milliseconds.
 */
@Entity(tableName = "worship_logs")
data class RtWorshipLog(
        @PrimaryKey(autoGenerate = true)
        val roomId: Long = 0,
        val date: Long,
        val fajr: Boolean,
        val dhuhr: Boolean,
        val asr: Boolean,
        val maghrib: Boolean,
        val isha: Boolean,
        val fasting: Boolean
)

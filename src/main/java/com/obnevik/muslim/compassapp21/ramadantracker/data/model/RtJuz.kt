package com.obnevik.muslim.compassapp21.ramadantracker.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A juz marked as read (read_juzes holds one row per read juz, 1 to 30).
 */
@Entity(tableName = "read_juzes")
data class RtJuz(
        @PrimaryKey(autoGenerate = true)
        val roomId: Long = 0,
        val number: Int
)

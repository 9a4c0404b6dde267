/*
 * Keeps one Room database per process, built on first use and exposing the worship-log and juz
 * DAOs; callers always go through getDatabase.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import juzdao.JuzDao
import worshipdao.WorshipLogDao

abstract class RtDatabase : RoomDatabase() {

    abstract fun getWorshipDao(): WorshipLogDao

    abstract fun getTrackerDao(): JuzDao

    companion object {
        @Volatile
        private var INSTANCE: RtDatabase? = null

        fun getDatabase(context: Context): RtDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock so two threads that both saw null on the fast path
                // do not each build a database.
                INSTANCE?.let { return it }
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    RtDatabase::class.java,
                    "rt_database"
                ).build()
                INSTANCE = database
                database
            }
        }
    }
}

/*
 * Each call builds a new Room CounterDatabase. A schema version change without a migration wipes
 * the stored counters, and a null context throws.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.db

import android.content.Context
import androidx.room.Room

class TasbeehDBUtil {
    companion object {
        fun getDatabase(context: Context?): CounterDatabase {
            return Room.databaseBuilder(context!!, CounterDatabase::class.java, "Adm_Tasbeeh Database")
                .fallbackToDestructiveMigration().build()
        }
    }
    }

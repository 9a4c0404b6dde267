package com.obnevik.muslim.compassapp21.tasbeeh.db

import androidx.room.RoomDatabase

/**
 * Database for Tasbeeh counters.
 */
abstract class CounterDatabase : RoomDatabase() {

    /**
     * Provides access to the Counter DAO.
     */
    abstract fun getCounterDao(): CounterDao
}

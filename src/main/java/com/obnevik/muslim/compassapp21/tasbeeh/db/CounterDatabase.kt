package com.obnevik.muslim.compassapp21.tasbeeh.db

import counter.CounterDao
import t2.u_2

/**
 * Database for Tasbeeh counters.
 */
abstract class CounterDatabase : u_2() {

    /**
     * Provides access to the Counter DAO.
     */
    abstract fun getCounterDao(): CounterDao
}

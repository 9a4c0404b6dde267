package com.obnevik.muslim.compassapp21.tasbeeh.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CounterDao {

    @Query("SELECT * FROM counter")
    fun getCounterList(): List<CounterEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCounter(counterEntity: CounterEntity)

    @Query("UPDATE counter SET currentCount = :currentCount,name = :name WHERE rowid = :id")
    fun updateCounter(id : Int? , currentCount: Int?, name: String?)

    /**
     * Runs the same statement as updateCounter, but name comes before currentCount here, so check
     * the argument order at call sites.
     */
    @Query("UPDATE counter SET currentCount = :currentCount,name = :name WHERE rowid = :id")
    fun updateListCounter(id: Int?, name: String?, currentCount: Int?)

    @Delete
    fun deleteCounter(counterEntity: CounterEntity)

    /**
     * True when at least one row has exactly this name.
     */
    @Query("SELECT EXISTS(SELECT name FROM counter WHERE name = :name)")
    fun exists(name: String?): Boolean?
}

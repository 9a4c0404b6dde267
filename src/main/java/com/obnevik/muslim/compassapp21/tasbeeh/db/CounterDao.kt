package com.obnevik.muslim.compassapp21.tasbeeh.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CounterDao {

    @Query("SELECT * FROM adm_tasbeeh_counter")
    fun getCounterList(): List<CounterEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCounter(counterEntity: CounterEntity)

    @Query("UPDATE adm_tasbeeh_counter SET target = :target,currentCount = :currentCount WHERE name = :name")
    fun updateCounter(target : Int? , currentCount: Int?, name: String?)

    /**
     * Sets currentCount and name of the row with this id; name comes before currentCount here, so
     * check the argument order at call sites.
     */
    @Query("UPDATE adm_tasbeeh_counter SET currentCount = :currentCount,name = :name WHERE rowid = :id")
    fun updateListCounter(id: Int?, name: String?, currentCount: Int?)

    /**
     * Sets target and name of the row with this id (the edit from the saved list).
     */
    @Query("UPDATE adm_tasbeeh_counter SET target = :target,name = :name WHERE id = :id")
    fun updateCounter(target: Int?, name: String?, id: Int?)

    @Delete
    fun deleteCounter(counterEntity: CounterEntity)

    /**
     * True when at least one row has exactly this name.
     */
    @Query("SELECT EXISTS(SELECT name FROM adm_tasbeeh_counter WHERE name = :name)")
    fun exists(name: String?): Boolean?
}

/*
 * Room DAO for the reminder table: get returns the first row, or null when the table is empty;
 * deleteAll clears the table; insertAll replaces rows that conflict.
 */
package com.obnevik.muslim.compassapp21.prayertimes.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

@Dao
public interface ReminderDao {
    @Query("SELECT * FROM reminderentity LIMIT 1")
    ReminderEntity get();

    @Query("DELETE FROM reminderentity ")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ReminderEntity... reminders);
}

/*
 * Room DAO over schoolentity that serves both SelectableDao and PrefListDao; a row counts as
 * selected when its selected column is 1.
 */
package com.obnevik.muslim.compassapp21.prayertimes.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrefListEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;

import java.util.List;

@Dao
public interface SchoolDao extends SelectableDao<SchoolEntity>, PrefListDao<SchoolEntity> {
    @Override
    @Query("SELECT * FROM schoolentity")
    List<SchoolEntity> getAll();

    @Override
    @Query("SELECT * FROM schoolentity where selected = 1")
    List<SchoolEntity> getSelected();

    @Override
    @Query("SELECT oId FROM schoolentity where selected = 1")
    List<String> getSelectedIds();

    /**
     * Also returns the row with the given id even when it is not selected; a null id adds nothing,
     * since oId = NULL is never true.
     */
    @Override
    @Query("SELECT * FROM schoolentity where selected = 1 OR oId = :id")
    List<SchoolEntity> getSelectedOrIdIs(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SchoolEntity... items);
    /**
     * Accepts any PrefListEntity array and replaces rows on conflict, like the SchoolEntity
     * overload above.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(PrefListEntity[] items);
}

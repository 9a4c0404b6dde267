/*
 * Room DAO for city rows. It provides lookups by id and over the selected flag, and its selected
 * results are sorted by the order column.
 */
package com.obnevik.muslim.compassapp21.prayertimes.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import java.util.List;

@Dao
public interface CityDao extends PeriodicallyUpdatableDao<CityEntity>, SelectableDao<CityEntity> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAll(CityEntity... items);

	/**
	 * Both this query and getSelectedIds sort by order, so ids and entities come back in the same
	 * sequence.
	 */
	@Query("SELECT * FROM cityentity c where c.selected = 1 ORDER BY c.`order`")
	List<CityEntity> getSelected();

	/**
	 * Room returns null when no row has the given id.
	 */
	@Query("SELECT * FROM cityentity where oId = :cityId")
	CityEntity one(String cityId);

	@Query("SELECT c.oId FROM cityentity c where c.selected = 1 ORDER BY c.`order`")
	List<String> getSelectedIds();

	/**
	 * True when the table is empty or when any row is unselected, provided selected holds only 0
	 * or 1. With 3 rows and 2 selected, the sum 2 differs from the count 3.
	 */
	@Query("SELECT count(*) < 1 OR sum(selected) != count(*) FROM cityentity")
	Boolean needsUpdate();

	/**
	 * Clears the selection flag and the order of every row in one statement.
	 */
	@Query("UPDATE cityentity SET selected = 0, `order` = null")
	void updateAllUnSelected();

	@Query("DELETE FROM cityentity")
	void removeAll();
}

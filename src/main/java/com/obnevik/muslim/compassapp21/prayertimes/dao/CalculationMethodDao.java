/*
 * Room DAO for calculation method rows. It offers a bulk insert that replaces existing rows, a
 * delete of all rows, an emptiness check, a full listing by order, and queries over the selected
 * flag.
 */
package com.obnevik.muslim.compassapp21.prayertimes.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;

import java.util.List;

@Dao
public interface CalculationMethodDao extends PeriodicallyUpdatableDao<CalculationMethodEntity>, SelectableDao<CalculationMethodEntity>, PrefListDao<CalculationMethodEntity> {

	/**
	 * REPLACE overwrites any existing row whose key conflicts with an inserted one, instead of
	 * failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAll(CalculationMethodEntity... items);

	@Query("DELETE FROM calculationmethodentity")
	void removeAll();

	/**
	 * SQLite gives 1 when the table has no rows, so the result is true only for an empty table.
	 */
	@Query("SELECT count(*) = 0 FROM calculationMethodentity")
	Boolean needsUpdate();

	@Query("SELECT * FROM calculationmethodentity ORDER BY `order`")
	List<CalculationMethodEntity> getAll();

	/**
	 * Returns the selected rows plus the row whose oId matches. The given method is included even
	 * when it is not selected, and a row that matches both conditions appears once.
	 */
	@Query("SELECT * FROM calculationmethodentity where selected = 1 OR oId = :id")
	List<CalculationMethodEntity> getSelectedOrIdIs(String id);

	@Query("SELECT oId FROM calculationmethodentity where selected = 1")
	List<String> getSelectedIds();

	@Query("SELECT * FROM calculationmethodentity where selected = 1")
	List<CalculationMethodEntity> getSelected();
}

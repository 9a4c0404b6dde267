/*
 * Groups the BaseDao, SelectableDao and PrefListDao contracts for CalculationMethodEntity into one
 * interface.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;

public interface CalculationMethodDao extends BaseDao<CalculationMethodEntity>, SelectableDao<CalculationMethodEntity>, PrefListDao<CalculationMethodEntity> {}

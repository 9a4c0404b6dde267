/*
 * City contract: base and selectable operations plus clearSelection, with insertAll, getSelected
 * and getSelectedIds redeclared for CityEntity.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import java.util.List;

public interface CityDao extends BaseDao<CityEntity>, SelectableDao<CityEntity> {

    void clearSelection();

    void insertAll(CityEntity... cityEntities);

    @Override
    List<CityEntity> getSelected();

    @Override
    List<String> getSelectedIds();
}

/*
 * Combines the selectable and preference-list contracts for SchoolEntity and redeclares
 * getSelected, insert and getAll with the concrete type.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;

import java.util.List;

public interface SchoolDao extends SelectableDao<SchoolEntity>, PrefListDao<SchoolEntity> {
    @Override
    List<SchoolEntity> getSelected();

    void insert(SchoolEntity... list);

    @Override
    List<SchoolEntity> getAll();
}

/*
 * Common contract for entity tables: delete every row, bulk insert, and report emptiness.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.BaseEntity;

public interface BaseDao<T extends BaseEntity> {
    void deleteAll();

    void insertAll(T... entities);

    Boolean isEmpty();
}

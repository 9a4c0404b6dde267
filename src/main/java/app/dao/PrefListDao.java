/*
 * Declares batch insert, fetch-all, and a lookup by selection or by id for any PrefListEntity
 * subtype.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrefListEntity;

import java.util.List;

public interface PrefListDao <E extends PrefListEntity> {

    void insert(E... list);

    List<E> getSelectedOrById(String id);

    List<E> getAll();
}

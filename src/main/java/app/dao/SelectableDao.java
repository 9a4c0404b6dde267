/*
 * Declares reads of the selected B entities and of their ids.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.SelectableEntity;

import java.util.List;

public interface SelectableDao<B extends SelectableEntity> {
    List<B> getSelected();

    List<String> getSelectedIds();
}

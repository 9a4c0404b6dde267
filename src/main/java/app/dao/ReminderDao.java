/*
 * Declares storing reminder settings, reading one back, and deleting them all.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

public interface ReminderDao {

    void insert(ReminderEntity... list);

    ReminderEntity get();

    void deleteAll();
}

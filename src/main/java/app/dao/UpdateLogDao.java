/*
 * Declares saving an update log entry by key, reading one by key, and a freshness check.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.UpdateLogEntity;

public interface UpdateLogDao {

    void insert(UpdateLogEntity log);

    UpdateLogEntity getByKey(String key);

    boolean isRecentlyUpdated(String key, Integer hours);
}

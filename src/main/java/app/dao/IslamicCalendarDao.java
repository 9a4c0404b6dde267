/*
 * Calendar-event contract: base operations plus fetching the next upcoming event.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;

public interface IslamicCalendarDao extends BaseDao<IslamicCalendarEntity> {
    IslamicCalendarEntity getNextEvent();

}

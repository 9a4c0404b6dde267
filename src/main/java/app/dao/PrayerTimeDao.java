/*
 * Prayer-time contract: base operations plus one lookup taking from and to Dates and a city id,
 * returning PrayerTimesWithCityName items.
 */
package app.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.Date;
import java.util.List;

public interface PrayerTimeDao extends BaseDao<PrayerTimeEntity> {

    List<PrayerTimesWithCityName> getPrayerTimesBetween(Date from, Date to, String cityId);

}

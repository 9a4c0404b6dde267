/*
 * Holds one event's name and date. query() returns a PrayerServerQuery typed to this class, and
 * getEndPointName supplies the endpoint it reads.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import java.util.Date;

/**
 * An Islamic calendar event (Ramadan start, Eid, ...) as sent by the "islamic-calendars" endpoint.
 */
public class IslamicCalendar extends BaseModel {

  public static PrayerServerQuery<IslamicCalendar> query() {
    return PrayerServerQuery.getQuery(IslamicCalendar.class);
  }

  /**
   * Also serves as the endpoint name that getEndPointName returns.
   */
  public static final String TABLE_NAME = "islamic-calendars";
  private String name;
  private Date date;

  public Date getDate() {
    return date;
  }

  @Override public String getEndPointName() {
    return TABLE_NAME;
  }

  public String getName() {
    return name;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setName(String name) {
    this.name = name;
  }
}

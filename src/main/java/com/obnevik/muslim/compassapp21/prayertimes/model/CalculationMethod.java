/*
 * Describes a prayer-time calculation method as read from the server's "calculation-methods"
 * endpoint. query() returns a PrayerServerQuery, whose build call turns the JSON array into a list
 * of these objects through the getters and setters below. The selected flag is carried on the
 * model along with the fajr and isha values.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

public class CalculationMethod extends BaseModel {

  /**
   * Builds a query for the "calculation-methods" endpoint, with the locale parameter already added
   * when one is available.
   */
  public static PrayerServerQuery<CalculationMethod> query() {
    return PrayerServerQuery.getQuery(CalculationMethod.class);
  }

  public static final String TABLE_NAME = "calculation-methods";
  private String fajr;
  private String isha;
  private String name;
  /**
   * Boxed, so a method without an order value keeps null instead of 0.
   */
  private Integer order;
  private boolean selected;

  public String getFajr() {
    return fajr;
  }

  @Override public String getEndPointName() {
    return TABLE_NAME;
  }

  public String getIsha() {
    return isha;
  }

  public String getName() {
    return name;
  }

  public Integer getOrder() {
    return order;
  }

  public boolean getSelected() {
    return selected;
  }

  public void setFajr(String fajr) {
    this.fajr = fajr;
  }

  public void setIsha(String isha) {
    this.isha = isha;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}

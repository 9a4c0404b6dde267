/*
 * Holds one prayer-times record from the server's "prayer-times" endpoint: the calculation method
 * and city it was computed for, plus timeData. timeData is a loosely typed map of lists of
 * key-value maps, so callers must cast the Object values they read from it.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import java.util.ArrayList;
import java.util.HashMap;

public class PrayerTime extends BaseModel {

  public static final String TABLE_NAME = "prayer-times";
  public static final String CITY = "cities";
  public static final String CALCULATION_METHOD = "calculationMethod";
  private String calculationMethod;
  private String city;
  /**
   * Nested maps rather than typed classes, so the inner values keep whatever types the JSON
   * decoder produced.
   */
  private HashMap<String, ArrayList<HashMap<String, Object>>> timeData;


  public String getCalculationMethod() {
    return calculationMethod;
  }

  public String getCity() {
    return city;
  }

  @Override public String getEndPointName() {
    return TABLE_NAME;
  }

  public HashMap<String, ArrayList<HashMap<String, Object>>> getTimeData() {
    return timeData;
  }

  public void setCalculationMethod(String calculationMethod) {
    this.calculationMethod = calculationMethod;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setTimeData(HashMap<String, ArrayList<HashMap<String, Object>>> timeData) {
    this.timeData = timeData;
  }
}

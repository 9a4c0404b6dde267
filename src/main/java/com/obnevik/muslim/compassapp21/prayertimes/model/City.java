/*
 * Describes a city as returned by the server's "cities" endpoints: its location, qibla degree,
 * country and state names, and a selection flag. The three static factories create
 * PrayerServerQuery objects for the plain list, the nearest lookup and the search. toCityEntity
 * converts a fetched list into CityEntity objects for the entity layer.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class City extends BaseModel {

  public static PrayerServerQuery<City> query() {
    return PrayerServerQuery.getQuery(City.class);
  }

  /**
   * Its query path is "cities/nearest", because getQuery joins the extra path with a slash.
   */
  public static PrayerServerQuery<City> queryNearest() {
    return PrayerServerQuery.getQuery(City.class, "nearest");
  }

  /**
   * Its query path is "cities/search"; the search terms are added by the caller with whereEqualTo.
   */
  public static PrayerServerQuery<City> querySearch() {
    return PrayerServerQuery.getQuery(City.class, "search");
  }

  public static final String TABLE_NAME = "cities";
  private String country;
  private String countryName;
  private float lat;
  private float lng;
  private String name;
  private float qibladegree;
  private String stateName;
  private boolean isAState;
  private boolean selected;

  public String getCountry() {
    return country;
  }

  public String getCountryName() {
    return countryName;
  }

  @Override public String getEndPointName() {
    return TABLE_NAME;
  }

  public float getLat() {
    return lat;
  }

  public float getLng() {
    return lng;
  }

  public String getName() {
    return name;
  }

  public float getQibladegree() {
    return qibladegree;
  }

  public String getStateName() {
    return stateName;
  }

  /**
   * Follows the getter pattern for booleans with the "is" prefix, so the field isAState is read as
   * isAState() and written with setAState.
   */
  public boolean isAState() {
    return isAState;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * For example, a city named "Rome" with id 7 prints as City{Rome, Id:7}.
   */
  @Override public String toString() {
    return "City{" + getName() + ", Id:" + getId() + '}';
  }

  public void setAState(boolean aState) {
    isAState = aState;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public void setLat(float lat) {
    this.lat = lat;
  }

  public void setLng(float lng) {
    this.lng = lng;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setQibladegree(float qibladegree) {
    this.qibladegree = qibladegree;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setStateName(String stateName) {
    this.stateName = stateName;
  }

  /**
   * Returns a new list in the same order, with one CityEntity built from each City. A null input
   * gives an empty list rather than null, so callers can loop over the result without a check.
   */
  public static List<CityEntity> toCityEntity(List<City> res) {
    if (res == null) {
      return new ArrayList<>();
    }

    List<CityEntity> r = new ArrayList<>();

    for (City s : res) {
      r.add(new CityEntity(s));
    }

    return r;
  }
}

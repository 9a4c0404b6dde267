/*
 * Holds the times of one date's prayers, each as text and as a matching minute value: fajr,
 * sunrise, dhuhr, asr, maghrib and isha. It has only fields, getters and setters and no logic of
 * its own. The minute fields are boxed Integers, so a value that was never set reads as null
 * rather than 0.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import java.util.Date;

public class TimeData {
  private String Isha;
  private String asr;
  private Date date;
  private String dhuhr;
  private String fajr;
  private String maghrib;
  private String sunrise;
  /**
   * The unit is minutes as the name says; how they are counted is not set here, and null means no
   * value was given.
   */
  private Integer asrMin;
  private Integer dhuhrMin;
  private Integer fajrMin;
  private Integer IshaMin;
  private Integer maghribMin;
  private Integer sunriseMin;

  public String getAsr() {
    return asr;
  }

  public Integer getAsrMin() {
    return asrMin;
  }

  public Date getDate() {
    return date;
  }

  public String getDhuhr() {
    return dhuhr;
  }

  public Integer getDhuhrMin() {
    return dhuhrMin;
  }

  public String getFajr() {
    return fajr;
  }

  public Integer getFajrMin() {
    return fajrMin;
  }

  public String getIsha() {
    return Isha;
  }

  public Integer getIshaMin() {
    return IshaMin;
  }

  public String getMaghrib() {
    return maghrib;
  }

  public Integer getMaghribMin() {
    return maghribMin;
  }

  public String getSunrise() {
    return sunrise;
  }

  public Integer getSunriseMin() {
    return sunriseMin;
  }

  public void setAsr(String asr) {
    this.asr = asr;
  }

  public void setAsrMin(Integer asrMin) {
    this.asrMin = asrMin;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setDhuhr(String dhuhr) {
    this.dhuhr = dhuhr;
  }

  public void setDhuhrMin(Integer dhuhrMin) {
    this.dhuhrMin = dhuhrMin;
  }

  public void setFajr(String fajr) {
    this.fajr = fajr;
  }

  public void setFajrMin(Integer fajrMin) {
    this.fajrMin = fajrMin;
  }

  public void setIsha(String isha) {
    Isha = isha;
  }

  public void setIshaMin(Integer ishaMin) {
    IshaMin = ishaMin;
  }

  public void setMaghrib(String maghrib) {
    this.maghrib = maghrib;
  }

  public void setMaghribMin(Integer maghribMin) {
    this.maghribMin = maghribMin;
  }

  public void setSunrise(String sunrise) {
    this.sunrise = sunrise;
  }

  public void setSunriseMin(Integer sunriseMin) {
    this.sunriseMin = sunriseMin;
  }
}

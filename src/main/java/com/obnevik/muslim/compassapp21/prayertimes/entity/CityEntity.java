/*
 * Holds a city's location, qibla degree, country and state details and selection flag, copied from
 * a City model or set one by one. Equality and hashing use only oId and order, and compareTo sorts
 * by order. Two entries for the same city with different orders therefore count as different and
 * sort apart.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.prayertimes.model.City;

import app.prayer.DateTimeUtils;

public class CityEntity extends SelectableEntity implements Comparable<CityEntity> {
    @NonNull
    private String oId;
    private String name;
    private double lat;
    private double lng;
    private boolean isAState;
    private float qibladegree;
    private String countryId;
    private String countryName;
    private String stateName;
    /**
     * List position. The City constructor does not copy it, so it stays null until setOrder is
     * called, and compareTo then puts such entries first.
     */
    private Integer order;

    public CityEntity() {
    }

    /**
     * Equal only when the classes match and both oId and order agree, each checked with
     * DateTimeUtils.equalsNullSafe. Name, coordinates and selection are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CityEntity that = (CityEntity) o;
        return DateTimeUtils.equalsNullSafe(oId, that.oId) &&
                DateTimeUtils.equalsNullSafe(order, that.order);
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String getOId() {
        return oId;
    }

    public Integer getOrder() {
        return order;
    }

    public float getQibladegree() {
        return qibladegree;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Matches equals by hashing the same two fields: with an oId hash of h and an order of 2 the
     * result is 31 * (31 + h) + 2, and a null order adds 0. oId.hashCode() needs a non-null oId.
     */
    @Override
    public int hashCode() {
        int result = 31 + oId.hashCode();
        result = 31 * result + (order != null ? order.hashCode() : 0);
        return result;
    }

    public boolean isAState() {
        return isAState;
    }

    public void setAState(boolean AState) {
        isAState = AState;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOId(@NonNull String oId) {
        this.oId = oId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setQibladegree(float qibladegree) {
        this.qibladegree = qibladegree;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Copies the model's fields and its selection flag, taking countryId from getCountry. The
     * order is left unset.
     */
    public CityEntity(City city) {
        this.oId = city.getId();
        this.name = city.getName();
        this.lat = city.getLat();
        this.lng = city.getLng();
        this.isAState = city.isAState();
        this.qibladegree = city.getQibladegree();
        this.countryId = city.getCountry();
        this.countryName = city.getCountryName();
        this.stateName = city.getStateName();
        this.setSelected(city.isSelected());
    }

    /**
     * Entries with a null order sort first; the rest sort by order in ascending order, so order 1
     * comes before order 3 (the order getSelected returns and the list position saves).
     */
    @Override
    public int compareTo(@NonNull CityEntity o) {
        if (o.getOrder() == null) {
            return getOrder() == null ? 0 : 1;
        } else if (getOrder() == null) {
            return -1;
        } else {
            return getOrder().compareTo(o.getOrder());
        }
    }
}

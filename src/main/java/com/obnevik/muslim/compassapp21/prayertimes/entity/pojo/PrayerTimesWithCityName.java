/*
 * Pairs a PrayerTimeEntity with a city name so both can travel together through a Parcel, for
 * example inside an Intent or Bundle. The values are either set through the setters after the
 * no-argument constructor, or restored by CREATOR, which calls the Parcel constructor.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

public class PrayerTimesWithCityName implements Parcelable {

    public static final Creator<PrayerTimesWithCityName> CREATOR = new Creator<PrayerTimesWithCityName>() {

        @Override
        public PrayerTimesWithCityName createFromParcel(Parcel source) {
            return new PrayerTimesWithCityName(source);
        }

        @Override
        public PrayerTimesWithCityName[] newArray(int size) {
            return new PrayerTimesWithCityName[size];
        }
    };

    private PrayerTimeEntity times;

    private String cityName;

    public PrayerTimesWithCityName() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCityName() {
        return cityName;
    }

    public PrayerTimeEntity getTimes() {
        return times;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTimes(PrayerTimeEntity times) {
        this.times = times;
    }

    /**
     * Writes times before cityName. The Parcel constructor must read them back in this same order,
     * or the fields come back mismatched.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(times, flags);
        dest.writeString(cityName);
    }

    public PrayerTimesWithCityName(Parcel parcel) {
        // The entity's own class loader is passed so that the nested Parcelable can be found when
        // the Parcel is read.
        times = parcel.readParcelable(PrayerTimeEntity.class.getClassLoader());
        cityName = parcel.readString();
    }

}

/*
 * Parcelable holder that carries a city's prayer times together with its reminders between Android
 * components. Fields are written as a parcelable and then as a typed list. The Parcel constructor
 * reads them back in that same order, so the two methods must change together.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.List;

public class PrayerTimesSlider implements Parcelable {
    public PrayerTimesWithCityName prayerTimesWithCityName;
    public List<ReminderEntity> prayerReminders;

    public PrayerTimesSlider(PrayerTimesWithCityName prayerTimesWithCityName,
                             List<ReminderEntity> prayerReminders) {
        this.prayerTimesWithCityName = prayerTimesWithCityName;
        this.prayerReminders = prayerReminders;
    }

    /**
     * Rebuilds instances through the Parcel constructor when the platform unparcels them.
     */
    public static final Creator<PrayerTimesSlider> CREATOR = new Creator<PrayerTimesSlider>() {
        @Override
        public PrayerTimesSlider createFromParcel(Parcel in) {
            return new PrayerTimesSlider(in);
        }

        @Override
        public PrayerTimesSlider[] newArray(int size) {
            return new PrayerTimesSlider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(prayerTimesWithCityName, flags);
        dest.writeTypedList(prayerReminders);
    }

    public PrayerTimesSlider(Parcel in) {
        prayerTimesWithCityName = in.readParcelable(PrayerTimesWithCityName.class.getClassLoader());
        // Reads each element with ReminderEntity.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        prayerReminders = in.createTypedArrayList(ReminderEntity.CREATOR);
    }
}

/*
 * Holds one day's prayer times for a city, calculation method and school, each both as a display
 * string and as minutes since midnight. Each clock method reads DateTimeUtils.minutesOfDay() and
 * walks the six minute fields in day order (fajr, sunrise, dhuhr, asr, maghrib, isha). From that
 * it finds the current period, the next time, the minutes left or the share of the period passed.
 * nextDayFajrMin and prefDayIshaMin, when set, bridge midnight; otherwise today's fajr and isha
 * stand in. Instances come from a server map, from setters or from a Parcel.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.prayer.DateTimeUtils;

public class PrayerTimeEntity extends BaseEntity implements Parcelable {
    /**
     * Each new instance gets a random UUID. The map constructor keeps it, while the Parcel
     * constructor and setOId replace it.
     */
    @NonNull
    private String oId = UUID.randomUUID().toString();
    private String fajr;
    private String sunrise;
    private String dhuhr;
    private String asr;
    private String maghrib;
    private String Isha;

    /**
     * Minutes since midnight, so 05:30 is 330. The clock methods unbox these, so all six must be
     * non-null before any of them runs, or a NullPointerException follows.
     */
    private Integer fajrMin;
    private Integer sunriseMin;
    private Integer dhuhrMin;
    private Integer asrMin;
    private Integer maghribMin;
    private Integer IshaMin;

    private Date date;

    private String cityId;
    private String calculationMethodId;
    private String schoolId;

    /**
     * Optional neighbours across midnight: the next day's fajr and the previous day's isha in
     * minutes, used where a count or time wraps past midnight. A null value falls back to today's
     * fajrMin or IshaMin.
     */
    private Integer nextDayFajrMin;
    private Integer prefDayIshaMin;

    public PrayerTimeEntity() {
    }

    /**
     * Accepts a Double, truncated by intValue so 330.9 gives 330, or an Integer. A missing key or
     * a null value gives null, and any other type throws ClassCastException.
     */
    private Integer getMin(HashMap<String, Object> info, String key) {
        Object value = info.get(key);
        if (value == null) {
            return null;
        } else if (value instanceof Double){
            return ((Double) value).intValue();
        } else {
            return ((Integer) value);
        }
    }

    /**
     * The minute keys must hold values getMin accepts. nextDayFajrMin and prefDayIshaMin stay null
     * until they are set.
     */
    public PrayerTimeEntity(HashMap<String, Object>info, String cityId, String schoolId, String calculationMethodId) {

        try {
            // Keeps the first ten characters of "date" (year-month-day) and appends hour 09, read
            // by the 12-hour hh field in the default time zone, so the Date falls at 9 AM that
            // day. A missing "date" throws NullPointerException, and one shorter than ten
            // characters throws StringIndexOutOfBoundsException.
            date = new SimpleDateFormat("yyyy-MM-ddhh", Locale.ENGLISH)
                    .parse(((String) info.get("date")).substring(0, 10) + "09");
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and date stays null, but the remaining
            // fields are still filled.
            e.printStackTrace();
        }
        fajr = ((String) info.get("fajr"));
        sunrise = ((String) info.get("sunrise"));
        dhuhr = ((String) info.get("dhuhr"));
        asr = ((String) info.get("asr"));
        maghrib = ((String) info.get("maghrib"));
        Isha = ((String) info.get("isha"));
        fajrMin = getMin(info, "fajrMin");
        sunriseMin = getMin(info, "sunriseMin");
        dhuhrMin = getMin(info, "dhuhrMin");
        asrMin = getMin(info, "asrMin");
        maghribMin = getMin(info, "maghribMin");
        IshaMin = getMin(info, "ishaMin");
        this.cityId = cityId;
        this.calculationMethodId = calculationMethodId;
        this.schoolId = schoolId;
    }

    public String getAsr() {
        return asr;
    }

    public Integer getAsrMin() {
        return asrMin;
    }

    public String getCalculationMethodId() {
        return calculationMethodId;
    }

    public String getCityId() {
        return cityId;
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

    public Integer getNextDayFajrMin() {
        return nextDayFajrMin;
    }

    public String getOId() {
        return oId;
    }

    public Integer getPrefDayIshaMin() {
        return prefDayIshaMin;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setCalculationMethodId(String calculationMethodId) {
        this.calculationMethodId = calculationMethodId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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
        this.Isha = isha;
    }

    public void setIshaMin(Integer ishaMin) {
        this.IshaMin = ishaMin;
    }

    public void setMaghrib(String maghrib) {
        this.maghrib = maghrib;
    }

    public void setMaghribMin(Integer maghribMin) {
        this.maghribMin = maghribMin;
    }

    public void setNextDayFajrMin(Integer nextDayFajrMin) {
        this.nextDayFajrMin = nextDayFajrMin;
    }

    public void setOId(String oId) {
        this.oId = oId;
    }

    public void setPrefDayIshaMin(Integer prefDayIshaMin) {
        this.prefDayIshaMin = prefDayIshaMin;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunriseMin(Integer sunriseMin) {
        this.sunriseMin = sunriseMin;
    }

    /**
     * Checks from isha back to fajr and measures from the latest time already reached. Before fajr
     * it counts from the previous isha: with isha at 1200 and now at 60, it gives 60 + (1440 -
     * 1200) = 300.
     */
    private Integer passedMinAfterPrevPrayer(){
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime >= IshaMin) {
            return currentTime - IshaMin;
        } else if (currentTime >= maghribMin) {
            return currentTime - maghribMin;
        } else if (currentTime >= asrMin) {
            return currentTime - asrMin;
        } else if (currentTime >= dhuhrMin) {
            return currentTime - dhuhrMin;
        } else if (currentTime >= sunriseMin) {
            return currentTime - sunriseMin;
        } else if (currentTime >= fajrMin) {
            return currentTime - fajrMin;
        } else {
            return (currentTime + (1440 - (prefDayIshaMin != null? prefDayIshaMin:IshaMin)));
        }
    }

    /**
     * Returns the index, in allPlayerTimes order, of the period now running: 0 from fajr until
     * sunrise, up to 5 from isha on. Before fajr the night still counts as isha, so it returns 5,
     * or null when nullBeforeFajr is true. For example, fajr 300, sunrise 380 and now 350 gives 0.
     */
    public Integer currentPrayerTimeOrder(boolean nullBeforeFajr) {
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime < fajrMin) {
            return nullBeforeFajr? null:5;
        } else if (currentTime < sunriseMin) {
            return 0;
        } else if (currentTime < dhuhrMin) {
            return 1;
        } else if (currentTime < asrMin) {
            return 2;
        } else if (currentTime < maghribMin) {
            return 3;
        } else if (currentTime < IshaMin){
            return 4;
        } else {
            return 5;
        }
    }

    public Integer currentPrayerTimeOrder() {
        return currentPrayerTimeOrder(false);
    }

    /**
     * Minutes until the next of the six times, minus one, so dhuhr at 720 with now at 600 gives
     * 119. After isha it wraps to the next fajr without that minus one: now 1300 and next fajr 310
     * gives 1440 - 1300 + 310 = 450.
     */
    public Integer nextPrayerRemainingMinutes() {
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime < fajrMin) {
            return (fajrMin - currentTime - 1);
        } else if (currentTime < sunriseMin) {
            return (sunriseMin - currentTime - 1);
        } else if (currentTime < dhuhrMin) {
            return (dhuhrMin - currentTime - 1);
        } else if (currentTime < asrMin) {
            return (asrMin - currentTime - 1);
        } else if (currentTime < maghribMin) {
            return (maghribMin - currentTime - 1);
        } else if (currentTime < IshaMin) {
            return (IshaMin - currentTime - 1);
        } else {
            return (1440 - currentTime + (nextDayFajrMin != null? nextDayFajrMin:fajrMin));
        }
    }

    /**
     * The same countdown with fajr and maghrib as the only targets. Before fajr it counts to fajr,
     * then to maghrib, and from maghrib on to the next day's fajr, or today's fajr when
     * nextDayFajrMin is null.
     */
    public Integer fajrMaghribRemainingMinutes() {
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime < getFajrMin()) {
            return (getFajrMin() - currentTime - 1);
        } else if (currentTime < getMaghribMin()) {
            return (getMaghribMin() - currentTime - 1);
        } else {
            return (1440 - currentTime + (getNextDayFajrMin() != null? getNextDayFajrMin():getFajrMin()));
        }
    }

    /**
     * Percentage of the current period already passed, by integer division: 30 minutes passed and
     * 89 remaining gives 3000 / 119 = 25.
     */
    public Integer passedRatio() {
        Integer remainingMinOfPrayer = nextPrayerRemainingMinutes();
        Integer passedMin = passedMinAfterPrevPrayer();
        return passedMin * 100 / (passedMin + remainingMinOfPrayer);
    }

    /**
     * True outside the fajr-to-maghrib window, that is, before today's fajr or from maghrib
     * onward.
     */
    public boolean waitingSahoor() {
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime < fajrMin) {
            return true;
        } else if (currentTime >= maghribMin) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the stored display string of the next time. After isha it instead formats the next
     * fajr from minutes with DateTimeUtils.formatClock, since no string for the next day is kept.
     */
    public String nextPrayerTime() {
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime < fajrMin) {
            return fajr;
        } else if (currentTime < sunriseMin) {
            return sunrise;
        } else if (currentTime < dhuhrMin) {
            return dhuhr;
        } else if (currentTime < asrMin) {
            return asr;
        } else if (currentTime < maghribMin) {
            return maghrib;
        } else if (currentTime < IshaMin){
            return Isha;
        } else {
            return DateTimeUtils.formatClock(nextDayFajrMin != null ? nextDayFajrMin:fajrMin);
        }
    }

    /**
     * Display counterpart of fajrMaghribRemainingMinutes: the fajr string before fajr, the maghrib
     * string until maghrib, then the next fajr formatted from minutes.
     */
    public String nextFajrMaghribTime() {
        Integer currentTime = DateTimeUtils.minutesOfDay();
        if (currentTime < fajrMin) {
            return fajr;
        } else if (currentTime < maghribMin) {
            return maghrib;
        } else {
            return DateTimeUtils.formatClock(nextDayFajrMin != null ? nextDayFajrMin:fajrMin);
        }
    }

    /**
     * The six display strings in day order, indexed the same way as currentPrayerTimeOrder.
     */
    public String[] allPlayerTimes() {
        return new String[]{getFajr(), getSunrise(), getDhuhr(), getAsr(), getMaghrib(), getIsha()};
    }

    /**
     * Unboxes the six minute fields in the same order, so any null field throws
     * NullPointerException.
     */
    public int[] allPlayerTimesMin() {
        return new int[]{getFajrMin(), getSunriseMin(), getDhuhrMin(), getAsrMin(), getMaghribMin(), getIshaMin()};
    }

    /**
     * Needs at least six TextViews, matched by index to fajr through isha. It writes times
     * formatted from the minute fields, not the stored strings.
     */
    public void bindToTextViews(List<TextView> textViews) {
        int[] times = allPlayerTimesMin();
        for (int i = 0; i < times.length; i++) {
            textViews.get(i).setText(DateTimeUtils.formatClock(times[i]));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue restores null
     * Integers, and a stored date of -1 becomes null. A new field must be added at the same
     * position in both methods.
     */
    public PrayerTimeEntity(Parcel in) {
        this.oId = in.readString();
        this.fajr = in.readString();
        this.sunrise = in.readString();
        this.dhuhr = in.readString();
        this.asr = in.readString();
        this.maghrib = in.readString();
        this.Isha = in.readString();
        this.fajrMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.sunriseMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.dhuhrMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.asrMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.maghribMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.IshaMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.cityId = in.readString();
        this.calculationMethodId = in.readString();
        this.schoolId = in.readString();
        this.nextDayFajrMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.prefDayIshaMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oId);
        dest.writeString(this.fajr);
        dest.writeString(this.sunrise);
        dest.writeString(this.dhuhr);
        dest.writeString(this.asr);
        dest.writeString(this.maghrib);
        dest.writeString(this.Isha);
        dest.writeValue(this.fajrMin);
        dest.writeValue(this.sunriseMin);
        dest.writeValue(this.dhuhrMin);
        dest.writeValue(this.asrMin);
        dest.writeValue(this.maghribMin);
        dest.writeValue(this.IshaMin);
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeString(this.cityId);
        dest.writeString(this.calculationMethodId);
        dest.writeString(this.schoolId);
        dest.writeValue(this.nextDayFajrMin);
        dest.writeValue(this.prefDayIshaMin);
    }

    public static final Parcelable.Creator<PrayerTimeEntity> CREATOR = new Parcelable.Creator<PrayerTimeEntity>() {
        @Override
        public PrayerTimeEntity createFromParcel(Parcel source) {
            return new PrayerTimeEntity(source);
        }

        @Override
        public PrayerTimeEntity[] newArray(int size) {
            return new PrayerTimeEntity[size];
        }
    };
}

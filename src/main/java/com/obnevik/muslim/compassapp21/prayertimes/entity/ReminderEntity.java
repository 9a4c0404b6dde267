/*
 * Holds one reminder's settings: offset, vibration, snooze, ringtone name and URI, sound level,
 * per-day flags and the per-prayer adhan fields. It carries them between Android components as a
 * Parcelable. writeToParcel and CREATOR handle the same thirteen fields in the same order, writing
 * booleans as 1 or 0 and the day list as a Serializable. Any new field must go at the same
 * position in both.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.UUID;

public class ReminderEntity extends BaseEntity implements Parcelable {
    /**
     * A new instance gets a random UUID, and a parcelled one has it replaced by the stored id.
     */
    @NonNull
    private String oId = UUID.randomUUID().toString();
    private int offset;
    private boolean vibrate;
    private int snooze;
    private String ringtoneName;
    private String ringtoneUri;
    private int soundLevel;
    /**
     * Only the list reference is held: getDays hands out this same list and setDays keeps the
     * caller's list, so edits on either side show up in this entity.
     */
    private ArrayList<Boolean> days;
    /**
     * The per-prayer fields of the adhan reminders (dao.ReminderDao): the prayer (a ReminderType
     * type string), the kind ("azhan"), whether it is on, muted, and the city it was set for.
     * The single reminder of the reminder screen leaves them unset.
     */
    private String prayerTimeType;
    private String type;
    private boolean activated;
    private boolean muted;
    private String cityId;

    public static final Creator<ReminderEntity> CREATOR = new Creator<ReminderEntity>() {
        @Override
        public ReminderEntity createFromParcel(Parcel in) {
            // Starts from the implicit no-argument constructor, whose fresh UUID is then
            // overwritten by the parcelled oId.
            ReminderEntity e = new ReminderEntity();
            e.oId = in.readString();
            e.offset = in.readInt();
            // Any non-zero int reads as true, matching the 1 or 0 written for each flag.
            e.vibrate = in.readInt() != 0;
            e.snooze = in.readInt();
            e.ringtoneName = in.readString();
            e.ringtoneUri = in.readString();
            e.soundLevel = in.readInt();
            // Unchecked cast: whatever Serializable was written is taken as an ArrayList of
            // Boolean, and a value that is not an ArrayList fails here with ClassCastException.
            e.days = (ArrayList<Boolean>) in.readSerializable();
            e.prayerTimeType = in.readString();
            e.type = in.readString();
            e.activated = in.readInt() != 0;
            e.muted = in.readInt() != 0;
            e.cityId = in.readString();
            return e;
        }

        @Override
        public ReminderEntity[] newArray(int size) {
            return new ReminderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order CREATOR reads, and the flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oId);
        dest.writeInt(offset);
        dest.writeInt(vibrate ? 1 : 0);
        dest.writeInt(snooze);
        dest.writeString(ringtoneName);
        dest.writeString(ringtoneUri);
        dest.writeInt(soundLevel);
        dest.writeSerializable(days);
        dest.writeString(prayerTimeType);
        dest.writeString(type);
        dest.writeInt(activated ? 1 : 0);
        dest.writeInt(muted ? 1 : 0);
        dest.writeString(cityId);
    }

    public String getPrayerTimeType() {
        return prayerTimeType;
    }

    public void setPrayerTimeType(String prayerTimeType) {
        this.prayerTimeType = prayerTimeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public ArrayList<Boolean> getDays() {
        return days;
    }

    @NonNull
    public String getOId() {
        return oId;
    }

    public int getOffset() {
        return offset;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public String getRingtoneUri() {
        return ringtoneUri;
    }

    public int getSnooze() {
        return snooze;
    }

    public int getSoundLevel() {
        return soundLevel;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setDays(ArrayList<Boolean> days) {
        this.days = days;
    }

    public void setOId(@NonNull String oId) {
        this.oId = oId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    public void setSoundLevel(int soundLevel) {
        this.soundLevel = soundLevel;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }
}

package com.obnevik.muslim.compassapp21.prayertimes.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Alarm settings for a reminder; every field except oId starts at its Java default.
 */
public class ReminderEntity extends BaseEntity {
    @NonNull
    private String oId = UUID.randomUUID().toString();
    private int offset;
    private boolean vibrate;
    private int snooze;
    private String ringtoneName;
    private String ringtoneUri;
    private int soundLevel;
    /**
     * Stays null until setDays is called. getDays and setDays share the list itself, not a copy,
     * so changes made by a caller alter this entity.
     */
    private ArrayList<Boolean> days;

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

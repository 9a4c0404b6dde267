/*
 * Holds a named Islamic calendar entry with its id and Date, copied from an IslamicCalendar model
 * or filled through setters after the empty constructor.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.prayertimes.model.IslamicCalendar;

import java.util.Date;

public class IslamicCalendarEntity extends BaseEntity {
    @NonNull
    private String oId;
    private String name;
    private Date date;

    public Date getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public String getOId() {
        return oId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOId(@NonNull String oId) {
        this.oId = oId;
    }

    public IslamicCalendarEntity(IslamicCalendar islamicCalendar) {
        this.oId = islamicCalendar.getId();
        this.name = islamicCalendar.getName();
        this.date = islamicCalendar.getDate();
    }

    /**
     * Leaves oId unset, so callers must set it through setOId.
     */
    public IslamicCalendarEntity() {}
}

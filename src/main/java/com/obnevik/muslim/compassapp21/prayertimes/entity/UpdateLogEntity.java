/*
 * Records when the item named by key was last updated. The one-argument constructor stamps the
 * current time, the two-argument one stores the given time, and the empty one leaves both fields
 * for the setters.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import androidx.annotation.NonNull;

import java.util.Date;

public class UpdateLogEntity extends BaseEntity {
    @NonNull
    private String key;
    private Date lastUpdated;

    public UpdateLogEntity() {
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public UpdateLogEntity(String key) {
        this.key = key;
        this.lastUpdated = new Date();
    }

    public UpdateLogEntity(String key, Date lastUpdated) {
        this.key = key;
        this.lastUpdated = lastUpdated;
    }
}

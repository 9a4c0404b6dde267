/*
 * Named, selectable school option listed as a PrefListEntity. Its selection methods are inherited
 * from SelectableEntity, and oId has no default, so it must be set through setOId.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import androidx.annotation.NonNull;

public class SchoolEntity extends SelectableEntity implements PrefListEntity {
    @NonNull
    private String oId;
    private String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public String getOId() {
        return oId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOId(@NonNull String oId) {
        this.oId = oId;
    }
}

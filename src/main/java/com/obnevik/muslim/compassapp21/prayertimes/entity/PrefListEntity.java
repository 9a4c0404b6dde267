/*
 * Contract for selectable named items with an id, such as CalculationMethodEntity and
 * SchoolEntity.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

public interface PrefListEntity {
    public abstract String getName();
    public abstract String getOId();
    public abstract boolean isSelected();
    public abstract void setSelected(boolean selected);
}

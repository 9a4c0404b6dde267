package com.obnevik.muslim.compassapp21.prayertimes.entity;

import java.util.List;

/**
 * An entity the user can pick: cities, calculation methods and schools. The flag is stored in the
 * "selected" column.
 */
public abstract class SelectableEntity extends BaseEntity {
    private boolean selected;

    public abstract String getOId();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isInSelectedList(List<String> selectedIds) {
        return selectedIds != null && selectedIds.contains(getOId());
    }
}

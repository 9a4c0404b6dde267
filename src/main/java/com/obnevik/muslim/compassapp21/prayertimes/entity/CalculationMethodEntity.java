/*
 * Holds a calculation method's id, name, fajr and isha values and list order, copied from a
 * CalculationMethod model or set one by one. It serves as a selectable PrefListEntity, and its
 * selection goes through the inherited setSelected.
 */
package com.obnevik.muslim.compassapp21.prayertimes.entity;

import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.prayertimes.model.CalculationMethod;

public class CalculationMethodEntity extends SelectableEntity implements PrefListEntity {
    @NonNull
    private String oId;
    private String name;
    private String fajr;
    public String isha;

    private Integer order;

    public String getFajr() {
        return fajr;
    }

    public String getIsha() {
        return isha;
    }

    @Override
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String getOId() {
        return oId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public void setIsha(String isha) {
        this.isha = isha;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOId(@NonNull String oId) {
        this.oId = oId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Copies every model field, including order and the selected flag, and getId supplies oId.
     */
    public CalculationMethodEntity(CalculationMethod calculationMethod) {
        this.oId = calculationMethod.getId();
        this.name = calculationMethod.getName();
        this.fajr = calculationMethod.getFajr();
        this.isha = calculationMethod.getIsha();
        this.order = calculationMethod.getOrder();
        this.setSelected(calculationMethod.getSelected());
    }


    /**
     * Leaves every field unset, oId included, so callers must set oId through setOId before use.
     */
    public CalculationMethodEntity() {}
}

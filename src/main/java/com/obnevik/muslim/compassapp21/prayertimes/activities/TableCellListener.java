package com.obnevik.muslim.compassapp21.prayertimes.activities;

import s4.c_2;

import y4.a_2;

public class TableCellListener extends a_2 {

    private final MonthlyViewActivity activity;
    public TableCellListener(MonthlyViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean m(int row, int col, c_2 cellInfo) {
        return false;
    }
    @Override
    public boolean n(int row, int col, c_2 cellInfo) {
        return false;
    }
}

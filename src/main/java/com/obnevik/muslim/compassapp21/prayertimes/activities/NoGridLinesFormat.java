/*
 * A table grid format that draws no lines: both checks return false for every row, column and
 * cell, so only the cell contents show.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.grid.BaseGridFormat;

public class NoGridLinesFormat extends BaseGridFormat {

    private final MonthlyViewActivity activity;
    public NoGridLinesFormat(MonthlyViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean isShowVerticalLine(int row, int col, CellInfo cellInfo) {
        return false;
    }
    @Override
    public boolean isShowHorizontalLine(int row, int col, CellInfo cellInfo) {
        return false;
    }
}

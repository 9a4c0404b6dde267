// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.data.format.grid;

import com.bin.david.form.data.CellInfo;

/** Decides which content cells get their grid lines; by default all do. */
public class BaseGridFormat {

    public boolean isShowVerticalLine(int col, int row, CellInfo cellInfo) {
        return true;
    }

    public boolean isShowHorizontalLine(int col, int row, CellInfo cellInfo) {
        return true;
    }
}

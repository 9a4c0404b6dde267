// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.data.table;

/** Layout facts of a table: the space above the column titles. */
public class TableInfo {
    private int topHeight = -1;

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    /** -1 while unset: the table title's height is used. */
    public int getTopHeight() {
        return topHeight;
    }
}

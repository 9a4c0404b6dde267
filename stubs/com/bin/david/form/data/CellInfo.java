// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/** The cell being drawn: its row object, value, text, row and column index. */
public class CellInfo<T> {
    public T data;
    public int row;
    public int col;
    public Object value;
    public String text;
    public Column<?> column;

    public void set(Column<?> column, T data, Object value, String text, int row, int col) {
        this.column = column;
        this.data = data;
        this.value = value;
        this.text = text;
        this.row = row;
        this.col = col;
    }
}

// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.format.grid.BaseGridFormat;
import com.bin.david.form.data.style.LineStyle;

/** How a SmartTable draws: paddings, grid lines, cell backgrounds, which headers show. */
public class TableConfig {
    int horizontalPadding = 10;
    int verticalPadding = 10;
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    BaseGridFormat tableGridFormat = new BaseGridFormat();
    private final LineStyle contentGridStyle = new LineStyle();
    private final LineStyle columnTitleGridStyle = new LineStyle();
    private final LineStyle sequenceGridStyle = new LineStyle();

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return this;
    }

    public TableConfig setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public TableConfig setTableGridFormat(BaseGridFormat tableGridFormat) {
        this.tableGridFormat = tableGridFormat;
        return this;
    }

    /** The A, B, C... row above the column titles. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /** The 1, 2, 3... column left of the rows. */
    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public LineStyle getColumnTitleGridStyle() {
        return columnTitleGridStyle;
    }

    public LineStyle getSequenceGridStyle() {
        return sequenceGridStyle;
    }
}

// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve: a small table view with only the members the app calls. It measures each column to
// its widest text, draws the optional table title, sequence headers, column titles and rows with
// the configured cell backgrounds and grid lines, scrolls by drag (fixed columns stay at the left
// edge) and, when zoom is on, scales with a pinch.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;

import java.util.ArrayList;
import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private TableData<T> tableData;
    private boolean zoom;
    private float scale = 1f;
    private float scrollXOffset, scrollYOffset, lastX, lastY;
    private int[] widths = new int[0];
    private List<String[]> texts = new ArrayList<>();

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(0.5f, Math.min(2f, scale * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        List<Column> columns = tableData.getColumns();
        texts = new ArrayList<>();
        widths = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            widths[c] = (int) textPaint.measureText(columns.get(c).getColumnName());
        }
        for (T row : tableData.getT()) {
            String[] line = new String[columns.size()];
            for (int c = 0; c < columns.size(); c++) {
                line[c] = columns.get(c).format(columns.get(c).getValue(row));
                widths[c] = Math.max(widths[c], (int) textPaint.measureText(line[c]));
            }
            texts.add(line);
        }
        scrollXOffset = scrollYOffset = 0;
        requestLayout();
        invalidate();
    }

    private int rowHeight() {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        return fm.bottom - fm.top + 2 * config.verticalPadding;
    }

    private int cellWidth(int c) {
        return widths[c] + 2 * config.horizontalPadding;
    }

    private int sequenceWidth() {
        return config.showYSequence ? (int) textPaint.measureText(String.valueOf(texts.size())) + 2 * config.horizontalPadding : 0;
    }

    private int topHeight() {
        int top = tableData.getTableInfo().getTopHeight();
        return (top >= 0 ? top : (config.showTableTitle && tableData.getTableName() != null ? rowHeight() : 0))
                + (config.showXSequence ? rowHeight() : 0);
    }

    private int contentWidth() {
        int w = sequenceWidth();
        for (int c = 0; c < widths.length; c++) w += cellWidth(c);
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = tableData == null ? 0 : contentWidth();
        int h = tableData == null ? 0 : topHeight() + rowHeight() * (texts.size() + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * Only dragging scrolls here, and the movement stops when the finger lifts, unlike SmartTable,
     * which also scrolls on a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoom) scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && tableData != null && !scaleDetector.isInProgress()) {
            float maxX = Math.max(0, contentWidth() * scale - getWidth());
            float maxY = Math.max(0, (topHeight() + rowHeight() * (texts.size() + 1)) * scale - getHeight());
            scrollXOffset = Math.max(0, Math.min(maxX, scrollXOffset + lastX - event.getX()));
            scrollYOffset = Math.max(0, Math.min(maxY, scrollYOffset + lastY - event.getY()));
            lastX = event.getX();
            lastY = event.getY();
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        canvas.save();
        canvas.scale(scale, scale);
        int rh = rowHeight();
        float baseline = config.verticalPadding - textPaint.getFontMetricsInt().top;
        int y = 0;
        if (config.showTableTitle && tableData.getTableName() != null && tableData.getTableInfo().getTopHeight() < 0) {
            canvas.drawText(tableData.getTableName(), config.horizontalPadding, baseline, textPaint);
            y += rh;
        } else if (tableData.getTableInfo().getTopHeight() > 0) {
            y += tableData.getTableInfo().getTopHeight();
        }
        List<Column> columns = tableData.getColumns();
        CellInfo<T> cellInfo = new CellInfo<>();
        // scrolling columns first, then the fixed ones on top at the left edge
        for (int pass = 0; pass < 2; pass++) {
            int x = sequenceWidth();
            for (int c = 0; c < columns.size(); c++) {
                Column column = columns.get(c);
                int cw = cellWidth(c);
                boolean fixed = column.isFixed();
                if (fixed == (pass == 1)) {
                    float left = fixed ? x : x - scrollXOffset;
                    int top = y;
                    if (config.showXSequence) {
                        drawCell(canvas, String.valueOf((char) ('A' + c)), left, top, cw, rh, baseline, config.getSequenceGridStyle(), true, true);
                        top += rh;
                    }
                    drawCell(canvas, column.getColumnName(), left, top, cw, rh, baseline, config.getColumnTitleGridStyle(), true, true);
                    top += rh;
                    for (int r = 0; r < texts.size(); r++) {
                        float rowTop = top + r * rh - scrollYOffset;
                        T row = tableData.getT().get(r);
                        cellInfo.set(column, row, column.getValue(row), texts.get(r)[c], r, c);
                        Rect rect = new Rect((int) left, (int) rowTop, (int) left + cw, (int) rowTop + rh);
                        fillPaint.setColor(Color.WHITE);
                        if (fixed) canvas.drawRect(rect, fillPaint);
                        if (config.contentCellBackgroundFormat != null) {
                            config.contentCellBackgroundFormat.drawBackground(canvas, rect, cellInfo, fillPaint);
                        }
                        drawCell(canvas, texts.get(r)[c], left, rowTop, cw, rh, baseline, config.getContentGridStyle(),
                                config.tableGridFormat.isShowVerticalLine(c, r, cellInfo),
                                config.tableGridFormat.isShowHorizontalLine(c, r, cellInfo));
                    }
                }
                x += cw;
            }
        }
        if (config.showYSequence) {
            int top = y + (config.showXSequence ? rh : 0) + rh;
            for (int r = 0; r < texts.size(); r++) {
                drawCell(canvas, String.valueOf(r + 1), 0, top + r * rh - scrollYOffset, sequenceWidth(), rh, baseline,
                        config.getSequenceGridStyle(), true, true);
            }
        }
        canvas.restore();
    }

    private void drawCell(Canvas canvas, String text, float left, float top, int width, int height, float baseline,
                          LineStyle grid, boolean vertical, boolean horizontal) {
        canvas.drawText(text, left + (width - textPaint.measureText(text)) / 2, top + baseline, textPaint);
        if (grid.getWidth() <= 0) return;
        linePaint.setColor(grid.getColor());
        linePaint.setStrokeWidth(grid.getWidth());
        if (vertical) canvas.drawLine(left + width, top, left + width, top + height, linePaint);
        if (horizontal) canvas.drawLine(left, top + height, left + width, top + height, linePaint);
    }
}

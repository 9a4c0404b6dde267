// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which
// this build can't reach): the members the pregnancy tracker calls, under the library's names.
// charts/LineChart.java draws the chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the data sets as lines with round points and value labels, a left y axis, an x axis with
 * one label per granularity step, dashed grids and a legend. A tap selects the nearest point: the
 * marker shows over it and the listener is told.
 */
public class LineChart extends View {
    private static final int LABEL_COUNT = 6;

    private LineData data;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Nothing in this stub ever draws axisRight. In MPAndroidChart a line chart shows a right y
     * axis by default, so settings made on this axis have no effect here.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private IMarker marker;
    private OnChartValueSelectedListener selectedListener;
    private Highlight highlight;
    private boolean touchEnabled = true;
    /**
     * Stored but never read, so the plot area is never filled. In the library,
     * setDrawGridBackground(true) fills it grey.
     */
    private boolean drawGridBackground = true;
    /**
     * dragEnabled, scaleEnabled and pinchZoom are stored but never read. This stub has no panning
     * or zooming at all, whereas in the library these flags turn drag, scale and pinch gestures on
     * or off.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float phaseX = 1f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // The plot area and the value ranges, set in onDraw.
    private float left, top, right, bottom, minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(dp(0.7f));
    }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /** Drops the data: the chart shows that it has none. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectedListener = l; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public Highlight getHighlight() { return highlight; }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRanges();
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (int i = 0; i < LABEL_COUNT; i++) {
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(axisLeft.getFormattedLabel(yAt(i))));
        }
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize()) + dp(10) : 0;
        left = getPaddingLeft() + (axisLeft.isEnabled() ? yLabelWidth + dp(8) : dp(8));
        right = getWidth() - getPaddingRight() - dp(16);
        top = getPaddingTop() + dp(12) + (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? legendHeight : 0);
        bottom = getHeight() - getPaddingBottom() - dp(xAxis.getTextSize()) - dp(10)
                - (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 0 : legendHeight);

        drawYAxis(canvas);
        drawXAxis(canvas);
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets) drawSet(canvas, set);
        drawHighlight(canvas);
        if (legend.isEnabled()) drawLegend(canvas, legendHeight);
        if (description.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), right, bottom - dp(4), textPaint);
        }
    }

    private void computeRanges() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float spaceY = Math.max((maxY - minY) * 0.1f, 1f);
        minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : minY - spaceY;
        maxY = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : maxY + spaceY;
        if (maxX == minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
    }

    private float yAt(int labelIndex) {
        return minY + (maxY - minY) * labelIndex / (LABEL_COUNT - 1);
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    private void applyDash(float[] dash) {
        gridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void drawYAxis(Canvas canvas) {
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        applyDash(axisLeft.getGridDash());
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = yAt(i);
            float y = py(value);
            canvas.drawLine(left, y, right, y, gridPaint);
            if (axisLeft.isEnabled()) {
                canvas.drawText(axisLeft.getFormattedLabel(value), left - dp(6), y + dp(3), textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        applyDash(xAxis.getGridDash());
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : (maxX - minX) / (LABEL_COUNT - 1);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + dp(xAxis.getTextSize()) + dp(4) : top - dp(4);
        for (float value = minX; value <= maxX + step / 2; value += step) {
            float x = px(value);
            canvas.drawLine(x, top, x, bottom, gridPaint);
            if (xAxis.isEnabled()) canvas.drawText(xAxis.getFormattedLabel(value), x, labelY, textPaint);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        int shown = Math.max(1, Math.round(entries.size() * phaseX));
        Path path = new Path();
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);

        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), linePaint);
            if (set.isDrawCircleHoleEnabled()) {
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, linePaint);
            }
            String label = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
            canvas.drawText(label, x, y - dp(set.getCircleRadius()) - dp(4), textPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) return;
        ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        float x = px(highlight.getX());
        float y = py(highlight.getY());
        gridPaint.setColor(set.getColor());
        applyDash(set instanceof LineDataSet ? ((LineDataSet) set).getHighlightDash() : null);
        canvas.drawLine(x, top, x, bottom, gridPaint);
        canvas.drawLine(left, y, right, y, gridPaint);
        gridPaint.setColor(Color.LTGRAY);
        if (marker != null) {
            for (Entry e : set.getEntries()) {
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    break;
                }
            }
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas, float legendHeight) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        List<ILineDataSet> sets = data.getDataSets();
        float gap = dp(8);
        float total = 0;
        for (ILineDataSet set : sets) total += dp(set.getFormSize()) + dp(4) + textPaint.measureText(set.getLabel()) + gap;
        total -= gap;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER: x = (getWidth() - total) / 2f; break;
            case RIGHT: x = getWidth() - getPaddingRight() - total; break;
            default: x = getPaddingLeft() + dp(4);
        }
        float baseline = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + legendHeight - dp(4) : getHeight() - getPaddingBottom() - dp(4);
        for (ILineDataSet set : sets) {
            float form = dp(set.getFormSize());
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(Math.max(set.getFormLineWidth(), 2f)));
            float mid = baseline - textPaint.getTextSize() / 3f;
            canvas.drawLine(x, mid, x + form, mid, linePaint);
            x += form + dp(4);
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + gap;
        }
    }

    /** A tap selects the point nearest to it, or clears the selection away from every point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap, on ACTION_UP, is acted on: it selects the nearest point within 40dp. The
        // library also handles drags, flings and double-tap zoom when they are enabled.
        if (!touchEnabled || !hasData()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX, float touchY) {
        Highlight nearest = null;
        Entry nearestEntry = null;
        float best = dp(40);
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                float d = (float) Math.hypot(px(e.getX()) - touchX, py(e.getY()) - touchY);
                if (d < best) {
                    best = d;
                    nearest = new Highlight(e.getX(), e.getY(), s);
                    nearestEntry = e;
                }
            }
        }
        highlight = nearest;
        if (selectedListener != null) {
            if (nearest != null) selectedListener.onValueSelected(nearestEntry, nearest);
            else selectedListener.onNothingSelected();
        }
        invalidate();
    }
}

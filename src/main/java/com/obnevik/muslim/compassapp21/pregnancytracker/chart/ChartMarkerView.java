/*
 * Shows the value of a highlighted chart entry in a marker drawn centred above the touched point.
 * refreshContent writes the text, then lets the base class update before getOffset places the
 * marker using its current width and height.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.obnevik.muslim.compassapp21.pregnancytracker.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

@SuppressLint("ViewConstructor")
public class ChartMarkerView extends MarkerView {

    /**
     * Field initializers run after the super constructor has inflated layoutResource, so the
     * layout must contain a TextView with id tvContent or this stays null.
     */
    public final TextView contentText = findViewById(R.id.tvContent);

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high and other entries show y, both with zero decimals and
        // thousands grouping.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentText.setText(Utils.formatNumber(e.getY(), 0, true));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A 120 by 40 marker gets the offset (-60, -40), which puts its bottom centre on the
        // point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}

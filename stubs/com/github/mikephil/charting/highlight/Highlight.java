// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which
// this build can't reach): the members the pregnancy tracker calls, under the library's names.
// charts/LineChart.java draws the chart.
package com.github.mikephil.charting.highlight;

/** A selected point: its values and the index of its data set. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}

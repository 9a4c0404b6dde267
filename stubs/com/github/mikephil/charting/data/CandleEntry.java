// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which
// this build can't reach): the members the pregnancy tracker calls, under the library's names.
// charts/LineChart.java draws the chart.
package com.github.mikephil.charting.data;

/** A candle point: its y is the middle of the high and the low. */
public class CandleEntry extends Entry {
    private final float high;
    private final float low;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }
}

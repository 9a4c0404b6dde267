// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which
// this build can't reach): the members the pregnancy tracker calls, under the library's names.
// charts/LineChart.java draws the chart.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Runs the same four steps as Widget2by2Renderer, but into the mym_pt_widget_4x1 layout, which
 * must therefore hold the same view ids.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class Widget4by1Renderer extends BaseWidgetRenderer {
    public Widget4by1Renderer(Context context) {
        super(context, R.layout.mym_pt_widget_4x1);
    }

    @Override
    public void render() {
        updateCity();
        updateAllPrayerTimes();
        updateColors();
        updateRemainingTime();
    }
}

/*
 * Fills the 2x2 layout with the city, all six times and names, the current-row highlight and the
 * remaining time.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class Widget2by2Renderer extends BaseWidgetRenderer {
    public Widget2by2Renderer(Context context) {
        super(context, R.layout.mym_pt_widget_2x2);
    }

    @Override
    public void render() {
        updateCity();
        updateAllPrayerTimes();
        updateColors();
        updateRemainingTime();
    }
}

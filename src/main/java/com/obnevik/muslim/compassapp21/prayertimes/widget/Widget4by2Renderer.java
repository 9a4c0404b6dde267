/*
 * Fills the 4x2 layout like the 2x2 one, and also writes the current HH:mm clock and the date
 * before the prayer list.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class Widget4by2Renderer extends BaseWidgetRenderer {
    public Widget4by2Renderer(Context context) {
        super(context, R.layout.mym_pt_widget_4x2);
    }

    @Override
    public void render() {
        updateCity();
        updateClock();
        updateDate();
        updateAllPrayerTimes();
        updateColors();
        updateRemainingTime();
    }
}

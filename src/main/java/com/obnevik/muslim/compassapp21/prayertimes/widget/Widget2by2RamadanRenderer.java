/*
 * Fills the Ramadan 2x2 layout with the next fajr or maghrib time, a sahoor or iftar label, and
 * the minutes left until that time.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class Widget2by2RamadanRenderer extends BaseWidgetRenderer {
    public Widget2by2RamadanRenderer(Context context) {
        super(context, R.layout.mym_pt_widget_2x2_ramadan);
    }

    @Override
    public void render() {
        updateNextFajrMaghribTime();
        updateSahoorIftarLabel();
        updateFajrMaghribRemaining();
    }
}

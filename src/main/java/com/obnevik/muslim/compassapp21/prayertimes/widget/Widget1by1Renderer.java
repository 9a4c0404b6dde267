/*
 * Fills the mym_pt_widget_1x1 layout with the next prayer's time, its localized name and the time
 * remaining, and nothing else.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class Widget1by1Renderer extends BaseWidgetRenderer {
    public Widget1by1Renderer(Context context) {
        super(context, R.layout.mym_pt_widget_1x1);
    }

    @Override
    public void render() {
        updateNextPrayerTime();
        updateNextPrayerName();
        updateRemainingTime();
    }
}

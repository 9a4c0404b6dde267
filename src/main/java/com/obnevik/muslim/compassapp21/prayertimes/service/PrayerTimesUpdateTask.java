/*
 * On the main thread, hands loaded prayer times to the alarm screen and redraws it. It then
 * cancels any pending tick on the old handler before installing a new one and scheduling the next
 * refresh.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.os.Handler;

import java.util.List;

public class PrayerTimesUpdateTask implements Runnable {
    private final AlarmAlertFullScreen screen;
    private final List prayerTimes;

    public PrayerTimesUpdateTask(AlarmAlertFullScreen screen, List prayerTimes) {
        this.screen = screen;
        this.prayerTimes = prayerTimes;
    }

    @Override
    public void run() {

        screen.prayerTimes = prayerTimes;
        screen.updatePrayerViews();

        screen.cancelRefresh();
        screen.refreshHandler = new Handler();
        screen.scheduleRefresh();
    }
}

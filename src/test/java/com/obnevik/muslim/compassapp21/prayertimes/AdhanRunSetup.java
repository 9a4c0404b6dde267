package com.obnevik.muslim.compassapp21.prayertimes;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * For the run command (-Drun.init=): alarms allowed as in {@link AlarmsAllowed}, then London
 * chosen and synced and a Dhuhr adhan set to ring at the next full minute (the
 * per-prayer editor, AzhanFragment, has no screen yet).
 */
public class AdhanRunSetup implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmsAllowed().run();
        try {
            ReminderTest.armDhuhrAdhanAtNextMinute(app, ReminderTest.seedCityAndTimes(app));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

package com.obnevik.muslim.compassapp21.prayertimes;

import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;

import org.robolectric.RuntimeEnvironment;

import app.prayer.DateTimeUtils;

/**
 * For the run command (-Drun.init=): London chosen and synced from the stub server;
 * -Dramadan.start=yyyy/MM/dd sets the Ramadan start the timetable counts down to.
 */
public class LondonRunSetup implements Runnable {
    @Override
    public void run() {
        if (System.getProperty("ramadan.start") != null) DateTimeUtils.dateString = System.getProperty("ramadan.start");
        try {
            ReminderTest.seedCityAndTimes(RuntimeEnvironment.getApplication());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

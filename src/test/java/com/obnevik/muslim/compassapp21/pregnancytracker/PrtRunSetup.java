package com.obnevik.muslim.compassapp21.pregnancytracker;

import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import preferences.AppPreferences;

/**
 * For the run command (-Drun.init=): installs the app's preference store as MyApplication.onCreate
 * would, while MyApplication is not in the build. With -Dprt.daysAgo=N it also stores a last-period
 * date N days back, as the home screen's date dialog does.
 */
public class PrtRunSetup implements Runnable {
    @Override
    public void run() {
        new AppPreferences.Initializer(RuntimeEnvironment.getApplication()).initialize();
        String daysAgo = System.getProperty("prt.daysAgo", "");
        if (!daysAgo.isEmpty()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -Integer.parseInt(daysAgo));
            PrtSharedPrefUtils.Companion.setLastPeriodStartMs(day.getTimeInMillis());
        }
    }
}

package com.obnevik.muslim.compassapp21.pregnancytracker;

import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight;
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils;
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils;


import java.util.Calendar;
import java.util.TreeSet;


/**
 * For the run command (-Drun.init=): with -Dprt.daysAgo=N it stores a last-period date N days back, as the home screen's date dialog does; with -Dprt.lastWeekWeight=KG a weight
 * entered a week ago, as the weight tracker stores it.
 */
public class PrtRunSetup implements Runnable {
    @Override
    public void run() {
        String daysAgo = System.getProperty("prt.daysAgo", "");
        if (!daysAgo.isEmpty()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -Integer.parseInt(daysAgo));
            PrtSharedPrefUtils.Companion.setLastPeriodStartMs(day.getTimeInMillis());
        }
        String weight = System.getProperty("prt.lastWeekWeight", "");
        if (!weight.isEmpty()) {
            Calendar day = PregnancyUtils.INSTANCE.getCurrentDate();
            day.add(Calendar.DATE, -7);
            TreeSet<PrtWeight> weights = PrtSharedPrefUtils.Companion.getWeightTracker();
            weights.add(new PrtWeight(day.getTimeInMillis(), Float.parseFloat(weight), 0f,
                    (int) PregnancyUtils.INSTANCE.getPregnancyWeek(PrtSharedPrefUtils.Companion.getLastPeriodStartMs()) - 1));
            PrtSharedPrefUtils.Companion.setWeightTracker(weights);
        }
    }
}

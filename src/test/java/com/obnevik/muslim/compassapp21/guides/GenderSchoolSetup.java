package com.obnevik.muslim.compassapp21.guides;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

/**
 * For the run command (-Drun.init=...GenderSchoolSetup): stores the gender and school the way the
 * gender selection screen does ("sharedPrefs", keys gender_selection and sect_selection), taken
 * from -Drun.gender (default female) and -Drun.sect (default hanfi).
 */
public class GenderSchoolSetup implements Runnable {
    @Override
    public void run() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putString("gender_selection", System.getProperty("run.gender", "female"))
                .putString("sect_selection", System.getProperty("run.sect", "hanfi"))
                .commit();
    }
}

package com.obnevik.muslim.compassapp21.guides;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.remoteconfig.RemoteConfigHelper;

/**
 * For the run command (-Drun.init=...GuidesRunSetup): starts remote config as the splash does
 * (the screens' ads read it) and stores the gender and school the way the gender selection screen
 * does ("sharedPrefs", keys gender_selection and sect_selection), taken from -Drun.gender
 * (default female) and -Drun.sect (default hanfi).
 */
public class GuidesRunSetup implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfigHelper.initWithListener(app, task -> { });
        app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putString("gender_selection", System.getProperty("run.gender", "female"))
                .putString("sect_selection", System.getProperty("run.sect", "hanfi"))
                .commit();
    }
}

package com.obnevik.muslim.compassapp21.quiz;

import org.robolectric.RuntimeEnvironment;

import app.quiz.QuizPrefs;

/**
 * For the run command (-Drun.init=): installs the quiz prefs as MyApplication.onCreate does,
 * while MyApplication is not in the build.
 */
public class QuizRunSetup implements Runnable {
    @Override
    public void run() {
        new QuizPrefs.QuizPrefsInitializer(RuntimeEnvironment.getApplication(), "YOUR_APP_KEY").initialize();
    }
}

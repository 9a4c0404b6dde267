package com.obnevik.muslim.compassapp21.prayertimes;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * For the run command (-Drun.init=): what a device gives the adhan alarm chain before the app
 * starts (WorkManager from the manifest's startup provider, which Robolectric does not run; exact
 * alarms and notifications allowed), then London chosen and synced as in part 1 and a Dhuhr adhan
 * set to ring at the next full minute (the per-prayer editor, AzhanFragment, has no screen yet).
 */
public class AdhanRunSetup implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        PrayerTestSupport.workManager(app);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        try {
            ReminderTest.armDhuhrAdhanAtNextMinute(app, ReminderTest.seedCityAndTimes(app));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

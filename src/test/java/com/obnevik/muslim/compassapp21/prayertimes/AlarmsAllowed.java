package com.obnevik.muslim.compassapp21.prayertimes;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * For the run command (-Drun.init=): what a device gives the reminder and adhan alarms before the
 * app starts (WorkManager from the manifest's startup provider, which Robolectric does not run;
 * exact alarms and notifications allowed).
 */
public class AlarmsAllowed implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        PrayerTestSupport.workManager(app);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }
}

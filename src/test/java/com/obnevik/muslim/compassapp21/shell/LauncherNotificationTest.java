/*
 * Checks the launcher notification and the periodic reminder against the notification manager and
 * alarm manager shadows, after setUp has initialised remote config with its defaults and granted
 * POST_NOTIFICATIONS. One test restarts the application, one builds a two-slot launcher
 * notification and switches it on and off, and two drive BootReceiver and then ReminderReceiver
 * with the intent saved in the scheduled alarm. A posted notification is found by its id or as the
 * first in the manager's list. The last test changes the remote defaults and re-initialises
 * RemoteConfigHelper, then sets notif_days back to 1 and notif_enable to true in a finally block.
 */
package com.obnevik.muslim.compassapp21.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.obnevik.muslim.compassapp21.MyApplication;
import com.obnevik.muslim.compassapp21.launchernotification.LNPendingActivity;
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification;
import com.obnevik.muslim.compassapp21.periodicnotification.BootReceiver;
import com.obnevik.muslim.compassapp21.periodicnotification.PeriodicNotification;
import com.obnevik.muslim.compassapp21.periodicnotification.ReminderReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashMap;

import app.ads.ActivityUtils;
import app.common.RemoteConfigDefaults;
import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;
import app.util.PermissionRequester;
import launcher.LauncherItem;

/**
 * The launcher ("easy access") notification and the periodic reminder, set up as
 * MyApplication.initSdks does.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherNotificationTest {
    private Application app;
    private NotificationManager nm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        nm = app.getSystemService(NotificationManager.class);
        // Remote config is initialised before each test, so code that reads remote keys during the
        // test finds the default values.
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults()).initialize();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void atAppStartWithThePermissionGrantedItIsPostedBeforeAnyRequest() {
        // The grant in setUp must be visible to PermissionRequester before onCreate runs again.
        assertTrue(PermissionRequester.isGranted());
        // The app starts again, now with the permission granted: setting and remote flag are on.
        ((MyApplication) app).onCreate();
        assertNotNull(shadowOf(nm).getNotification(589242));
    }

    @Test
    public void switchedOnItPostsOngoingButtonsThatOpenTheirScreen() {
        // Two slots whose intents carry menu_id 7 and 8; the test later expects the second slot to
        // keep 8.
        new MymLauncherNotification.Builder(app)
                .setIconRes(2131231242)
                .setItems(Arrays.asList(
                        new LauncherItem(android.R.string.ok, android.R.drawable.ic_menu_compass,
                                new Intent(app, Activity.class).putExtra("menu_id", 7)),
                        new LauncherItem(android.R.string.cancel, android.R.drawable.ic_menu_agenda,
                                new Intent(app, Activity.class).putExtra("menu_id", 8))))
                .apply();

        MymLauncherNotification.setEnabled(app, true, null);
        Notification n = shadowOf(nm).getNotification(589242);
        assertNotNull(n);
        // FLAG_ONGOING_EVENT is one bit of flags, so the mask is non-zero only when the
        // notification is ongoing.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("easy_access", n.getChannelId());

        // A tap on the second slot first passes the logging trampoline, then opens its screen.
        PendingIntent tap = PendingIntent.getActivities(app, 2,
                new Intent[]{new Intent(app, LNPendingActivity.class), new Intent(app, Activity.class)},
                PendingIntent.FLAG_NO_CREATE | ActivityUtils.pendingIntentFlags());
        // Request code 2 is the second slot, index 1 plus 1, and FLAG_NO_CREATE returns only the
        // existing PendingIntent. Because matching ignores extras, the extra-free intents find it,
        // and its saved intents still carry menu_id 8.
        Intent[] intents = shadowOf(tap).getSavedIntents();
        assertEquals(LNPendingActivity.class.getName(), intents[0].getComponent().getClassName());
        assertEquals(8, intents[1].getIntExtra("menu_id", 0));

        // Switching off must cancel the posted notification, not only stop future posts.
        MymLauncherNotification.setEnabled(app, false, null);
        assertNull(shadowOf(nm).getNotification(589242));
    }

    @Test
    public void periodicReminderIsScheduledAfterBootAndItsClickCarriesTheFlag() {
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // The boot broadcast alone has to schedule the reminder alarm.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(shadowOf(am).getNextScheduledAlarm());

        new PeriodicNotification.Builder(app)
                .setIconRes(2131231242)
                .setClickIntent(new Intent(app, Activity.class).putExtra("notification_clicked", true))
                .build();
        // The alarm fires: the reminder is posted, and its click opens the app flagged.
        Intent fired = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        // The receiver gets the exact intent the alarm would deliver, taken from the alarm's
        // PendingIntent.
        new ReminderReceiver().onReceive(app, fired);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(shadowOf(n.contentIntent).getSavedIntent().getBooleanExtra("notification_clicked", false));
    }

    @Test
    public void periodicReminderTakesItsRemoteKeys() {
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // The defaults map is edited directly and re-read through initWithListener, whose listener
        // is empty; the finally block sets the two changed keys back and re-initialises so later
        // tests see 1 and true.
        HashMap<String, Object> remote = RemoteConfigDefaults.getDefaults();
        try {
            remote.put("notif_days", 3);
            RemoteConfigHelper.initWithListener(app, task -> { });
            new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
            // With notif_days 3 the repeat interval is 3 × INTERVAL_DAY, that is 3 × 86,400,000 =
            // 259,200,000 ms.
            assertEquals(3 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            new ReminderReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("Never lose your Qibla \uD83E\uDDED\uD83D\uDD4C", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Easy Q\u0131bla Finder and Compass \uD83D\uDD4B", n.extras.getString(Notification.EXTRA_TEXT));

            // The first alarm is cancelled so the next getNextScheduledAlarm shows only what the
            // second boot schedules.
            am.cancel(alarm.operation);
            remote.put("notif_enable", false);
            RemoteConfigHelper.initWithListener(app, task -> { });
            new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            // With notif_enable false, boot must leave no alarm scheduled.
            assertNull(shadowOf(am).getNextScheduledAlarm());
        } finally {
            remote.put("notif_days", 1);
            remote.put("notif_enable", true);
            RemoteConfigHelper.initWithListener(app, task -> { });
        }
    }
}

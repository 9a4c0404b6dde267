/*
 * Drives SettingsActivity under Robolectric, with MyApplication as the application, and checks
 * what each control leaves behind. The controls covered are a posted launcher notification and the
 * PendingIntent behind its prayer-times button, scheduled alarms after a boot, stored gender and
 * school choices that a DailyActivity page then reads, started screens, shown dialogs and a share
 * chooser. Each test builds its own activity through open() and reads at least part of its result
 * from Robolectric shadows of the application, its services or the activity. The last test covers
 * GenderSelectionActivity, which stores the same two choices in sharedPrefs and then opens
 * MainActivity.
 */
package com.obnevik.muslim.compassapp21.settings;

import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obnevik.muslim.compassapp21.MyApplication;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.MainActivity;
import com.obnevik.muslim.compassapp21.activities.SettingsActivity;
import com.obnevik.muslim.compassapp21.activities.StartActivity;
import com.obnevik.muslim.compassapp21.activities.modules.GenderSelectionActivity;
import com.obnevik.muslim.compassapp21.activities.modules.DailyActivity;
import com.obnevik.muslim.compassapp21.activities.modules.PerformSalatActivity;
import com.obnevik.muslim.compassapp21.launchernotification.LNPendingActivity;
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification;
import com.obnevik.muslim.compassapp21.periodicnotification.BootReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.activities.MonthlyViewActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.RamadanTimetableActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.ReminderActivity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import app.ads.ActivityUtils;
import app.builder.SubscriptionDialog;
import app.common.GenderDialog;
import app.common.MadhhabDialog;
import app.ratedialog.RatePopupDialog;
import launcher.LauncherItem;

/** The settings screen, in the app as MyApplication sets it up: switches, buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingsTest {
    /**
     * The Robolectric application for the current test, fetched again in setUp so each test starts
     * from its own instance.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs the activity through create, start, resume and making it visible, so the
     * binding and switch states are ready before the first click.
     */
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void launcherSwitchPostsTheNotificationWhosePrayerTimesButtonOpensTheSplashForPrayerTimes() {
        // The permission is granted on the shadow application before the activity exists, the same
        // set-up NotificationsAllowed performs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // commit() writes synchronously, so the stored false is already in place when the activity
        // reads it during creation and the switch starts unchecked.
        app.getSharedPreferences("notif_helper_prefs", Context.MODE_PRIVATE).edit().putBoolean("launcher_notif", false).commit();
        SettingsActivity settings = open();
        assertFalse(settings.binding.notificationSwitch.isChecked());

        settings.binding.notificationSwitch.performClick();
        assertTrue(settings.binding.notificationSwitch.isChecked());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(589242));
        // The loop below walks visibleItems until an item's menu_id extra equals this string; if
        // none matches, get() runs past the end and throws.
        String prayerTimes = app.getString(2132017598);
        int slot = 0;
        while (!prayerTimes.equals(MymLauncherNotification.visibleItems.get(slot).getIntent().getStringExtra("menu_id"))) slot++;
        LauncherItem item = MymLauncherNotification.visibleItems.get(slot);
        // Rebuilding with request code slot + 1 (slot 0 gives code 1) and FLAG_NO_CREATE only
        // returns the PendingIntent the notification already registered, never a new one.
        // PendingIntent matching ignores extras, so the two intents here only need the same
        // components.
        PendingIntent tap = PendingIntent.getActivities(app, slot + 1,
                new Intent[]{new Intent(app, LNPendingActivity.class), item.getIntent()},
                PendingIntent.FLAG_NO_CREATE | ActivityUtils.pendingIntentFlags());
        // Index 1 is the screen opened after the LNPendingActivity entry at index 0, so it must
        // carry the same menu_id.
        Intent opened = shadowOf(tap).getSavedIntents()[1];
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(prayerTimes, opened.getStringExtra("menu_id"));
    }

    @Test
    public void reminderSwitchedOffStaysOffAfterBoot() {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        SettingsActivity settings = open();
        // In a fresh app the reminder switch starts on, so the single click below turns it off.
        assertTrue(settings.binding.reminderSwitch.isChecked());
        settings.binding.reminderSwitch.performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // The boot broadcast must not reschedule the reminder, and a newly opened activity must
        // read the stored off state back.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertFalse(open().binding.reminderSwitch.isChecked());
    }

    @Test
    public void genderAndSchoolChosenInTheDialogsDriveTheIshaUnits() {
        SettingsActivity settings = open();
        settings.binding.genderButton.performClick();
        Dialog gender = ShadowDialog.getLatestDialog();
        assertTrue(gender instanceof GenderDialog);
        gender.findViewById(R.id.female).performClick();
        settings.binding.sectButton.performClick();
        Dialog school = ShadowDialog.getLatestDialog();
        assertTrue(school instanceof MadhhabDialog);
        school.findViewById(R.id.hanfi).performClick();

        // The static flag is cleared before the activity is built so that its setup runs with it
        // false.
        DailyActivity.firstLaunch = false;
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class).setup().get();
        // smoothScroll false jumps straight to the page at index 4; idling the paused looper lets
        // that page's views attach before frame_one_2 is clicked.
        daily.binding.viewPager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        daily.findViewById(R.id.frame_one_2).performClick();
        Intent unit = shadowOf(daily).getNextStartedActivity();
        assertEquals(PerformSalatActivity.class.getName(), unit.getComponent().getClassName());
        // The extra joins the two choices made above, hanfi and female, so a different choice in
        // either dialog would change it.
        assertEquals("hanfiFemaleIsha2Sunnah", unit.getStringExtra("bundleData"));
    }

    @Test
    public void buttonsStartTheirScreens() throws Exception {
        // The seeded city must have the id london-gb that the monthly screen is later expected to
        // receive.
        Context context = freshApp();
        ReminderTest.seedCityAndTimes(context);

        SettingsActivity settings = open();
        settings.binding.reminderButton.performClick();
        assertEquals(ReminderActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.binding.ramadanButton.performClick();
        assertEquals(RamadanTimetableActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.binding.monthlyButton.performClick();
        // A one-element array lets the lambda store the intent it finds; the monthly start happens
        // asynchronously, so await polls until the intent appears.
        Intent[] monthly = new Intent[1];
        await(() -> (monthly[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(MonthlyViewActivity.class.getName(), monthly[0].getComponent().getClassName());
        assertEquals("london-gb", monthly[0].getStringExtra("cityId"));
        settings.binding.supportButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);
    }

    @Test
    public void rateOpensTheRateDialogAndShareSharesTheApp() {
        SettingsActivity settings = open();
        settings.binding.rateButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatePopupDialog);
        // peek checks that no screen was started without taking anything off the queue, so the
        // next get sees the share chooser first.
        assertNull(shadowOf(settings).peekNextStartedActivity());

        settings.binding.consentButton.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_text)));
        // Only the rate dialog was shown; sharing goes through the chooser intent and adds no
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Clicks on frameOne and frameThree are expected to store female and hanfi under sharedPrefs,
     * and the container click then starts MainActivity.
     */
    @Test
    public void firstRunChoiceIsStoredThenTheHomeOpens() {
        GenderSelectionActivity choice = Robolectric.buildActivity(GenderSelectionActivity.class).setup().get();
        choice.binding.frameOne.performClick();
        choice.binding.frameThree.performClick();
        choice.binding.container.performClick();
        assertEquals("female", app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("gender_selection", null));
        assertEquals("hanfi", app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("sect_selection", null));
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of the app's start. They check what MyApplication sets up on creation: the ad
 * manager, the activity notifications open, a scheduled alarm and three dynamic shortcuts. They
 * then walk StartActivity through its dialog to the tutorial or the home screen, step through the
 * tutorial's pages, and follow a shortcut's menu_id through the splash to MainActivity and on to
 * PrayerTimesActivity. The main looper is paused, so idle runs posted work after each step.
 * tearDown resets static state that outlives each test's application: JobIntentService's enqueuer
 * map and the remote config helper, which one test changes.
 */
package com.obnevik.muslim.compassapp21.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.app.JobIntentService;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.obnevik.muslim.compassapp21.MyApplication;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.MainActivity;
import com.obnevik.muslim.compassapp21.activities.OnboardingActivity;
import com.obnevik.muslim.compassapp21.activities.StartActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.RemoteConfigDefaults;
import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;

import core.AppExecutors;
import stubserver.StubServer;

/** The app's start: MyApplication's set-up, the splash, the tutorial and the deep links. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathTest {
    /**
     * This is Robolectric's application for the test, which theApplicationSetsItsModulesUp checks
     * is a MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The splash starts the prayer-times server sync: the app's server setting points at the stub.
        StubServer.useFrom(app);
    }

    @After
    public void tearDown() throws Exception {
        // JobIntentService keeps the enqueuer of this test's application (the splash's server sync).
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is a private static map, so reflection must open it before clearing; get(null)
        // reads it because it is static.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // The remote config helper outlives the test: back to the app's defaults.
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults()).initialize();
        // Initialises again with an empty listener so the next test starts from the defaults and
        // not from the tutorial page count set here.
        RemoteConfigHelper.initWithListener(app, task -> { });
    }

    @Test
    public void theApplicationSetsItsModulesUp() {
        assertTrue(app instanceof MyApplication);
        // The instance's adManager is set once the application has created itself.
        assertNotNull(MyApplication.getInstance().adManager);
        assertEquals(StartActivity.class, AppExecutors.getInstance().notificationActivity);
        // A next scheduled alarm on the shadow AlarmManager means the application scheduled at
        // least one alarm when it started.
        assertNotNull("the periodic reminder is scheduled", shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app);
        // There are three shortcuts. Each one must open StartActivity, so that the splash runs
        // before any menu item opens.
        assertEquals(3, shortcuts.size());
        for (ShortcutInfoCompat shortcut : shortcuts) {
            assertEquals(StartActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
            // Only shortcut_2's menu_id is checked, against the qibla compass string.
            if (shortcut.getId().equals("shortcut_2")) {
                assertEquals(app.getString(R.string.home_qibla_compass), shortcut.getIntent().getStringExtra("menu_id"));
            }
        }
    }

    @Test
    public void aFreshInstallGetsTheTutorialAndASecondStartTheHome() {
        // A fresh install has no tutorial_last preference, so this first splash leads to the
        // tutorial.
        Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button lets the splash go on, and idling runs the start
        // of the next screen.
        idle();
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), tutorial.getComponent().getClassName());
        // The tutorial receives the class to open when it ends as a serializable extra.
        assertEquals(MainActivity.class, tutorial.getSerializableExtra("main_activity"));

        // This second start presses no dialog button and must still go straight to MainActivity,
        // because the first run was already recorded.
        Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTutorialsThreePagesLeadToTheHomeWithTheDeepLink() {
        OnboardingActivity tutorial = Robolectric.buildActivity(OnboardingActivity.class,
                new Intent(app, OnboardingActivity.class).putExtra("main_activity", MainActivity.class).putExtra("menu_id", "Prayer Times")).setup().get();
        idle();
        // The tutorial's ViewPager2 adapter tags each page's fragment f plus its item id, so the
        // three pages are found as f0, f1 and f2, and each button click must move the pager on by
        // one page.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, tutorial.viewPager.getCurrentItem());
            tutorial.getSupportFragmentManager().findFragmentByTag("f" + page).requireView()
                    .findViewById(R.id.tutorial_button).performClick();
            idle();
        }
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The menu_id given to the tutorial reaches the home intent unchanged.
        assertEquals("Prayer Times", home.getStringExtra("menu_id"));
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aTutorialCutByTheRemotePageCountUnlocksItsLastShownPage() {
        // A copy of the defaults with only tutorial_page_count set to 2, so the tutorial stops
        // after page index 1.
        Map<String, Object> config = new HashMap<>(RemoteConfigDefaults.getDefaults());
        config.put("tutorial_page_count", 2);
        new RemoteConfigApp.Builder(config).initialize();
        RemoteConfigHelper.initWithListener(app, task -> { });
        OnboardingActivity tutorial = Robolectric.buildActivity(OnboardingActivity.class,
                new Intent(app, OnboardingActivity.class).putExtra("main_activity", MainActivity.class)).setup().get();
        idle();
        tutorial.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tutorial_button).performClick();
        idle();
        View next = tutorial.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.tutorial_button);
        // The last page that is shown must keep its button visible, or the user could not leave
        // the tutorial.
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortcutsMenuIdReachesTheHomeThroughTheSplash() {
        // Storing tutorial_last marks the tutorial as seen, so the splash goes to the home screen
        // instead of the tutorial.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putLong("tutorial_last", 1L).commit();
        // The second built shortcut is the one whose menu_id the test expects to be the prayer
        // times string.
        Intent shortcut = MyApplication.getInstance().buildShortcutItems().get(1).getIntent();
        Robolectric.buildActivity(StartActivity.class, shortcut).setup();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(app.getString(R.string.home_prayer_times), home.getStringExtra("menu_id"));
        // MainActivity reads menu_id when it is created and opens the matching screen, here
        // PrayerTimesActivity.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        idle();
        assertEquals(PrayerTimesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle() {
        // Runs every task already due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

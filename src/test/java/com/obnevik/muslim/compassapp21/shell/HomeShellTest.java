/*
 * Exercises MainActivity as a user would, with the main looper paused, so every click and back
 * press is followed by an explicit idle before results are read. open() builds the home and
 * dismisses the subscription dialog each start shows. click() and nextStarted() turn a view id
 * into the next screen started from the application's queue, skipping intents without a component.
 * Navigation state is read from the NavController's current destination, and started screens are
 * checked for their class and the AdModule they receive under "ads". Separate tests cover the four
 * hub cards and their sub-menu rows, every sub-menu entry, the exact-alarm banner, back-to-exit
 * and deep links carrying a menu_id extra.
 */
package com.obnevik.muslim.compassapp21.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.garvalix.reader.QuranReaderActivity;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.MainActivity;
import com.obnevik.muslim.compassapp21.activities.SettingsActivity;
import com.obnevik.muslim.compassapp21.activities.modules.DuaActivity;
import com.obnevik.muslim.compassapp21.activities.modules.HadithActivity;
import com.obnevik.muslim.compassapp21.activities.modules.PerformSalatActivity2;
import com.obnevik.muslim.compassapp21.activities.modules.PerformWuduActivity;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity;
import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew;
import com.obnevik.muslim.compassapp21.messageeditor.activities.MessageEditorActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.RamadanTimetableActivity;
import com.obnevik.muslim.compassapp21.quiz.activities.QuizActivity;
import com.obnevik.muslim.compassapp21.ringtones.RingtoneMainActivity;
import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity;
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity;
import com.obnevik.muslim.compassapp21.wastickers.activities.WAStickersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdModule;
import app.builder.SubscriptionDialog;

/** The home shell as a user meets it: hub, sub-menus, module starts, back and deep links. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeShellTest {

    /** Starts the home and closes the subscription dialog it opens (an unpaid user). */
    private MainActivity open(Intent intent) {
        // Under the paused looper the dialog is only shown after the idle that follows setup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubscriptionDialog);
        // Dismissed rather than left open, so later dialog checks are not hidden behind it;
        // getLatestDialog keeps returning it until a newer dialog is shown.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Runs the view's click listener, then idles the main looper so that posted navigation and
     * activity starts take effect before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen of the app started (the permission request of the consent step is skipped). */
    private static Intent nextStarted() {
        // Reads from the application-wide queue rather than one activity's, and returns null once
        // the queue is empty.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * Throws if the NavController has no current destination, so it is only used after the home
     * has been set up.
     */
    private static int destination(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void hubCardsOpenTheirSubMenus() {
        MainActivity activity = open(new Intent());
        assertEquals(R.id.homeFragment, destination(activity));
        // Each row holds the card to click, the row that must then be visible and the string
        // expected in status_text.
        int[][] cards = {
                {R.id.card_one, R.id.row_one, R.string.sub_menu_home_prayer},
                {R.id.card_two, R.id.row_two, R.string.sub_menu_home_lifestyle},
                {R.id.card_three, R.id.row_three, R.string.sub_menu_home_resources},
                {R.id.card_four, R.id.row_four, R.string.sub_menu_home_assistant},
        };
        for (int[] card : cards) {
            click(activity, card[0]);
            assertEquals(R.id.detailsFragment, destination(activity));
            assertEquals(View.VISIBLE, activity.findViewById(card[1]).getVisibility());
            assertEquals(activity.getString(card[2]), ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
            // menu_icon returns from the details fragment to the home, so every card is tried from
            // the same starting state.
            click(activity, R.id.menu_icon);
            assertEquals(R.id.homeFragment, destination(activity));
        }

        // card_five starts RamadanTimetableActivity directly instead of opening a sub-menu.
        click(activity, R.id.card_five);
        assertEquals(RamadanTimetableActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.close_button);
        Intent settings = nextStarted();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("main", ((AdModule) settings.getSerializableExtra("ads")).getModuleName());
        click(activity, R.id.topRemoveAds);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutExactAlarmsTheHomeShowsTheBannerThatAsksForThem() {
        // Set before the home is built, so its check of exact-alarm permission sees false while it
        // is being created.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity activity = open(new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_button).getVisibility());
    }

    @Test
    public void subMenuEntriesStartTheirModules() {
        // Each test gets a new activity and pays the subscription dialog again through open().
        MainActivity activity = open(new Intent());
        // hub card, entry, started screen, ads module it gets
        Object[][] entries = {
                {R.id.card_one, R.id.btnHowToSalat, PerformSalatActivity2.class, "main"},
                {R.id.card_one, R.id.btnWudu, PerformWuduActivity.class, "main"},
                {R.id.card_one, R.id.btnPrayerTimes, PrayerTimesActivity.class, "prayertimes"},
                {R.id.card_two, R.id.btnCallScreen, ColorCallScreenActivity.class, "ccs"},
                {R.id.card_two, R.id.btnRingtones, RingtoneMainActivity.class, "islamicringtones"},
                {R.id.card_two, R.id.btnWallpaper, SpecialWPActivity.class, "specialwp"},
                {R.id.card_two, R.id.btnSticker, WAStickersActivity.class, "wastickers"},
                {R.id.card_three, R.id.btnQuran, QuranReaderActivity.class, "quranreader"},
                {R.id.card_three, R.id.btnHadith, HadithActivity.class, "main"},
                {R.id.card_three, R.id.btnDuas, DuaActivity.class, "main"},
                {R.id.card_three, R.id.btnQuiz, QuizActivity.class, "quiz"},
                {R.id.card_four, R.id.btnCameraCompass, CompassActivityNew.class, "compass"},
                {R.id.card_four, R.id.btnTasbeeh, TasbeehActivity.class, "tasbeeh"},
                {R.id.card_four, R.id.btnMessageEditor, MessageEditorActivity.class, "messageeditor"},
                {R.id.card_four, R.id.btnCompass, CompassActivityNew.class, "compass"},
                {R.id.card_four, R.id.close_button, SettingsActivity.class, "main"},
        };
        for (Object[] entry : entries) {
            // After an entry starts its module the home is still on the details fragment, so every
            // pass after the first goes back to the hub before clicking the next card.
            if (destination(activity) != R.id.homeFragment) click(activity, R.id.menu_icon);
            click(activity, (Integer) entry[0]);
            click(activity, (Integer) entry[1]);
            Intent started = nextStarted();
            // The failure message names the entry by its resource entry name, since the bare id
            // would not identify it.
            assertNotNull("nothing started for " + activity.getResources().getResourceEntryName((Integer) entry[1]), started);
            assertEquals(((Class<?>) entry[2]).getName(), started.getComponent().getClassName());
            assertEquals(entry[3], ((AdModule) started.getSerializableExtra("ads")).getModuleName());
            // Both compass entries start CompassActivityNew and differ only in cameraEnabled: true
            // for btnCameraCompass, false or absent for btnCompass.
            if (entry[1].equals(R.id.btnCameraCompass) || entry[1].equals(R.id.btnCompass)) {
                assertEquals(entry[1].equals(R.id.btnCameraCompass), started.getBooleanExtra("cameraEnabled", false));
            }
        }
        // SHOW_STICKER_MENU is off by default: the stickers entry is hidden.
        click(activity, R.id.menu_icon);
        click(activity, R.id.card_two);
        // performClick calls the listener whatever the view's visibility, which is why the table
        // could still start the stickers module from this hidden entry.
        assertEquals(View.GONE, activity.findViewById(R.id.btnSticker).getVisibility());
    }

    @Test
    public void backAtStartAsksToExit() {
        // card_one leaves the home on the details fragment, so the first back press is expected to
        // navigate rather than ask.
        MainActivity activity = open(new Intent());
        click(activity, R.id.card_one);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.homeFragment, destination(activity));
        // The latest dialog is still the subscription dialog dismissed in open(), so this proves
        // that the first back press showed no new dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // The second back press comes from the home itself and must show the exit dialog, an
        // androidx AlertDialog whose positive button finishes the activity.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        ((androidx.appcompat.app.AlertDialog) exit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkOpensItsModule() {
        // The two arrays are paired by index: each menu_id string must open the screen at the same
        // position.
        int[] menuIds = {R.string.home_qibla_compass, R.string.home_prayer_times, R.string.home_call_screen};
        Class<?>[] screens = {CompassActivityNew.class, PrayerTimesActivity.class, ColorCallScreenActivity.class};
        for (int i = 0; i < menuIds.length; i++) {
            // The extra carries the resolved string, not the resource id, because that is what the
            // activity receives.
            Intent intent = new Intent().putExtra("menu_id", RuntimeEnvironment.getApplication().getString(menuIds[i]));
            open(intent);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}

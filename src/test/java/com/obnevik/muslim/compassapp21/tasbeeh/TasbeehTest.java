/*
 * Robolectric tests of the tasbeeh counter. startCounter writes TasbeehSettings and then opens
 * TasbeehActivity, and press clicks the count button the given number of times. The tests cover
 * stopping at the target with a 1000 ms vibration, counting past the target, reset, and saving
 * counters to the Room table. They also cover listing, editing and deleting counters, a name clash
 * on edit, settings kept across a restart, and saving from the bead counter on back. Before each
 * test the cached settings object is cleared so values come from storage. DAO calls run on a
 * worker thread through db, and await idles the main looper while background work finishes.
 */
package com.obnevik.muslim.compassapp21.tasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity;
import com.obnevik.muslim.compassapp21.tasbeeh.db.CounterDao;
import com.obnevik.muslim.compassapp21.tasbeeh.db.CounterEntity;
import com.obnevik.muslim.compassapp21.tasbeeh.db.TasbeehDBUtil;
import com.obnevik.muslim.compassapp21.tasbeeh.fragment.SettingsFragment;
import com.obnevik.muslim.compassapp21.tasbeeh.fragment.TasbeehHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import settings.TasbeehSettings;

@RunWith(RobolectricTestRunner.class)
public class TasbeehTest {

    private Context app;

    @Before
    public void freshSettings() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with no cached settings object, so settings left behind by an earlier
        // test are not reused from memory.
        restartSettings();
    }

    /** Drops the settings singleton, as a new process would, so the next read comes from the stored file. */
    private static void restartSettings() throws Exception {
        // instance is a private static field, so it is opened by reflection and set to null with a
        // null receiver.
        Field instance = TasbeehSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline of five seconds bounds every wait.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Advances the main looper's clock by 50 ms and runs the tasks that fall due, so
            // delayed posts also get to run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            // Once the deadline has passed with the condition still false, this assertion fails
            // the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that is already closed, and this treats it as no
        // open dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs a DAO call off the main thread, as Room requires. */
    private <T> T db(Function<CounterDao, T> call) {
        try {
            // get blocks until the DAO call ends and rethrows its failure wrapped; the catch turns
            // that into an AssertionError, so callers need no checked exceptions.
            return Executors.newSingleThreadExecutor()
                    .submit(() -> call.apply(TasbeehDBUtil.Companion.getDatabase(app).getCounterDao())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<CounterEntity> rows() {
        return db(CounterDao::getCounterList);
    }

    private TasbeehActivity startCounter(int target, boolean stopAtTarget) {
        TasbeehSettings settings = TasbeehSettings.Companion.getOrCreate(app);
        // The settings are written before the activity is built, because it reads them when it is
        // created.
        settings.setTargetNumber(target);
        // The value passed as stopAtTarget is stored with setCanContinue; the tests show that true
        // holds the count at the target and false lets it go past.
        settings.setCanContinue(stopAtTarget);
        settings.setCanVibrate(true);
        return Robolectric.buildActivity(TasbeehActivity.class).setup().get();
    }

    private static void press(TasbeehActivity activity, int times) {
        View button = activity.findViewById(R.id.btnPress);
        for (int i = 0; i < times; i++) button.performClick();
    }

    /** Fills the settings dialog (opened by the caller) and saves it. */
    private static void saveSettings(String name, String target, boolean vibrate, boolean stop, boolean sound)
            throws InterruptedException {
        // The settings dialog may open through posted work, so the test waits for it before
        // filling in the fields.
        await(() -> openDialog() != null);
        Dialog dialog = openDialog();
        ((EditText) dialog.findViewById(R.id.etCounterName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etCounterTarget)).setText(target);
        ((CompoundButton) dialog.findViewById(R.id.switchVibrate)).setChecked(vibrate);
        ((CompoundButton) dialog.findViewById(R.id.switchContinue)).setChecked(stop);
        ((CompoundButton) dialog.findViewById(R.id.switchLoudly)).setChecked(sound);
        dialog.findViewById(R.id.btnSaveSettings).performClick();
        // Waiting until the dialog closes ensures the save has been handled before the caller
        // checks its effects.
        await(() -> !dialog.isShowing());
    }

    @Test
    public void counterStopsAtTheTargetAndVibratesWhenStopIsSet() {
        TasbeehActivity activity = startCounter(33, true);
        assertTrue(activity.findViewById(R.id.btnPress).isShown());
        press(activity, 33);
        ShadowVibrator vibrator = org.robolectric.Shadows.shadowOf(
                (android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Reaching the target of 33 must trigger one vibration of 1000 ms.
        assertEquals(1000L, vibrator.getMilliseconds());
        press(activity, 1);
        // The 34th press is ignored, so the count stays at 33.
        assertEquals("33", text(activity.getWindow().getDecorView(), R.id.txtCount));
    }

    @Test
    public void counterGoesPastTheTargetWhenStopIsOff() {
        TasbeehActivity activity = startCounter(33, false);
        press(activity, 34);
        assertEquals("34", text(activity.getWindow().getDecorView(), R.id.txtCount));
        activity.findViewById(R.id.btnReset).performClick();
        // Reset brings the shown count back to 0 from 34.
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.txtCount));
        // The background steps from the white default to the first colour and is stored.
        activity.findViewById(R.id.btnChangeCounter).performClick();
        // One press of the change button moves the background from its default to the green image
        // and stores that choice in the settings.
        assertEquals(R.drawable.mym_tasbeeh_counter_img_counter_green,
                TasbeehSettings.Companion.getOrCreate(app).getCounterBg());
    }

    @Test
    public void resetAlsoZeroesTheSavedCount() throws Exception {
        TasbeehActivity activity = startCounter(33, false);
        press(activity, 5);
        activity.findViewById(R.id.btnReset).performClick();
        // Restarting the settings forces a read from storage, which shows that reset also wrote
        // the zero there, not only to the screen.
        restartSettings();
        assertEquals(0, TasbeehSettings.Companion.getOrCreate(app).getCurrentNumber());
    }

    @Test
    public void savedCounterIsListedEditedAndDeleted() throws Exception {
        // The counter starts with target 0 and gets its name and a target of 33 from the dialog.
        TasbeehActivity activity = startCounter(0, false);
        activity.findViewById(R.id.btnSettings).performClick();
        saveSettings("SubhanAllah", "33", false, false, false);
        press(activity, 33);
        activity.findViewById(R.id.btnSaveCounter).performClick();
        // The row is written in the background, so the test waits for it to appear.
        await(() -> rows().size() == 1);
        // Saving the same name again updates that row instead of adding one.
        press(activity, 1);
        activity.findViewById(R.id.btnSaveCounter).performClick();
        // After one more press the count is 34, and the row count checked next stays at one.
        await(() -> rows().get(0).getCurrentCount() == 34);
        assertEquals(1, rows().size());

        activity.findViewById(R.id.btnShowList).performClick();
        // The list screen appears through a fragment transaction, so its RecyclerView is looked up
        // only once it exists.
        await(() -> activity.findViewById(R.id.rvCounters) != null);
        RecyclerView list = activity.findViewById(R.id.rvCounters);
        await(() -> list.getChildCount() == 1);
        assertEquals("SubhanAllah", text(list.getChildAt(0), R.id.item_title));
        assertEquals("34", text(list.getChildAt(0), R.id.item_number));

        list.getChildAt(0).findViewById(R.id.itemEdit).performClick();
        saveSettings("SubhanAllah", "99", false, true, false);
        // Saving from the row's edit dialog updates that row's target to 99.
        await(() -> rows().get(0).getTarget() == 99);

        list.getChildAt(0).findViewById(R.id.itemDelete).performClick();
        await(() -> list.getChildCount() == 0);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void anEditWithStopOffKeepsTheRowUnderATakenNameAndRenamesItToAFreeOne() throws Exception {
        // Two rows are seeded with target 33 and counts 5 and 7; the constructor takes the target
        // first, then the name, then the count.
        db(dao -> { dao.insertCounter(new CounterEntity(33, "SubhanAllah", 5)); dao.insertCounter(new CounterEntity(33, "Alhamdulillah", 7)); return null; });
        TasbeehActivity activity = startCounter(33, false);
        activity.findViewById(R.id.btnShowList).performClick();
        await(() -> activity.findViewById(R.id.rvCounters) != null);
        RecyclerView list = activity.findViewById(R.id.rvCounters);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.itemEdit).performClick();
        await(() -> openDialog() != null);
        // The list order is not fixed, so the test reads which name the edit dialog opened with
        // and uses the other one.
        String edited = ((EditText) openDialog().findViewById(R.id.etCounterName)).getText().toString();
        String other = edited.equals("SubhanAllah") ? "Alhamdulillah" : "SubhanAllah";

        ((EditText) openDialog().findViewById(R.id.etCounterName)).setText(other);
        openDialog().findViewById(R.id.btnSaveSettings).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Renaming to a name another row already uses gives this toast and keeps the edited row
        // under its own name.
        assertEquals(app.getString(R.string.mym_tasbeeh_counter_insert_different_name), ShadowToast.getTextOfLatestToast());
        assertTrue(db(dao -> dao.exists(edited)));

        // The dialog is still open after the refused save, so saveSettings fills it again, this
        // time with a name no row uses.
        saveSettings("Allahu Akbar", "33", false, false, false);
        assertTrue(db(dao -> dao.exists("Allahu Akbar")));
        // The row is renamed, not copied: the old name is gone.
        assertFalse(db(dao -> dao.exists(edited)));
    }

    @Test
    public void settingsClosedWithBackLeaveNoDialogBehind() throws Exception {
        TasbeehActivity activity = startCounter(33, false);
        activity.findViewById(R.id.btnSettings).performClick();
        await(() -> openDialog() != null);
        // Cancelling the dialog acts like closing it with back.
        openDialog().cancel();
        ShadowLooper.idleMainLooper();
        // Closing the dialog must also remove its SettingsFragment, or the fragment would stay in
        // the manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SettingsFragment));
    }

    @Test
    public void settingsSurviveARestart() throws Exception {
        ActivityController<TasbeehActivity> first = Robolectric.buildActivity(TasbeehActivity.class).setup();
        first.get().findViewById(R.id.btnSettings).performClick();
        saveSettings("Dhikr", "100", true, true, false);
        // The first activity is fully destroyed before the settings cache is dropped, as when the
        // app is closed.
        first.pause().stop().destroy();

        restartSettings();
        TasbeehActivity activity = Robolectric.buildActivity(TasbeehActivity.class).setup().get();
        // The new activity shows the stored target of 100 without any further input.
        assertEquals("100", text(activity.getWindow().getDecorView(), R.id.txtTarget));
        activity.findViewById(R.id.btnSettings).performClick();
        await(() -> openDialog() != null);
        Dialog dialog = openDialog();
        assertTrue(((CompoundButton) dialog.findViewById(R.id.switchVibrate)).isChecked());
        assertTrue(((CompoundButton) dialog.findViewById(R.id.switchContinue)).isChecked());
        assertFalse(((CompoundButton) dialog.findViewById(R.id.switchLoudly)).isChecked());
        assertEquals("Dhikr", TasbeehSettings.Companion.getOrCreate(app).getCounterName());
    }

    @Test
    public void backOnTheBeadCounterSavesTheOpenCounter() throws Exception {
        db(dao -> { dao.insertCounter(new CounterEntity(33, "SubhanAllah", 5)); return null; });
        TasbeehActivity activity = Robolectric.buildActivity(TasbeehActivity.class).setup().get();
        TasbeehHomeFragment fragment = new TasbeehHomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("entity", new CounterEntity(33, "SubhanAllah", 5));
        fragment.setArguments(args);
        // commitNow adds the fragment at once, so its view exists for the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View tapArea = fragment.requireView().findViewById(R.id.tapArea);
        long now = SystemClock.uptimeMillis();
        // A down event followed by an up event on the tap area counts one bead, taking the count
        // from 5 to 6.
        tapArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        tapArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
        // Back on the bead counter saves the open counter and finishes the activity.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        await(() -> {
            List<CounterEntity> rows = rows();
            // The saved counter must still be a single row, now with count 6 and target 33, so
            // back updated the row instead of adding one.
            return rows.size() == 1 && rows.get(0).getCurrentCount() == 6 && rows.get(0).getTarget() == 33;
        });
    }
}

/*
 * Drives CityActivity in Robolectric on a fresh app. Each test seeds selected cities, finds the
 * CityFragment and its RecyclerView, and calls the fragment's touchCallback directly in place of
 * real drag and swipe gestures. Results are polled with await on two sides: the rows on screen,
 * read by shown, and the selected rows in the database, read by names. The last test also starts
 * PrayerTimesActivity, reaches the city screen from its menu, and checks the daily screen after
 * coming back to it.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import com.obnevik.muslim.compassapp21.prayertimes.activities.CityActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Test
    public void dragReordersAndSwipeDeletesWithUndo() throws Exception {
        // storeCities gives London order 1 and Mecca order 2, so London is expected as the first
        // row.
        AppDatabase db = storeCities(freshApp(), "London", "Mecca");
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        CityFragment fragment = (CityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cityFragment);
        RecyclerView list = fragment.recyclerView;
        // The rows are not checked right after setup. The test waits until they appear.
        await(() -> shown(list).equals(Arrays.asList("London", "Mecca")));

        // Drag London below Mecca: the new order is saved and the reloaded list keeps it.
        RecyclerView.ViewHolder london = list.findViewHolderForAdapterPosition(0);
        // This moves the holder at position 0 onto position 1, as a drag from the top row to the
        // second row would.
        fragment.touchCallback.onMove(list, london, list.findViewHolderForAdapterPosition(1));
        // clearView ends the gesture, as ItemTouchHelper does when a drag finishes. The test
        // expects the saved order to show up in the database only after this call.
        fragment.touchCallback.clearView(list, london);
        // names(db) declares Exception, so it is wrapped in quietly inside the await condition.
        // Both the database and the reloaded rows must show Mecca before London.
        await(() -> quietly(() -> names(db).equals(Arrays.asList("Mecca", "London"))) && shown(list).equals(Arrays.asList("Mecca", "London")));

        // Swipe Mecca away, then undo from the Snackbar.
        RecyclerView.ViewHolder mecca = list.findViewHolderForAdapterPosition(0);
        // After the drag Mecca is at position 0, and a swipe toward START removes it.
        fragment.touchCallback.onSwiped(mecca, ItemTouchHelper.START);
        fragment.touchCallback.clearView(list, mecca);
        // The test waits until two things hold: Mecca is gone from the database, and the
        // Snackbar's action view exists in the window.
        await(() -> quietly(() -> names(db).equals(Arrays.asList("London"))) && activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        View undo = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", ((TextView) undo).getText().toString());
        // Clicking Undo is expected to store Mecca again in its place before London.
        undo.performClick();
        await(() -> quietly(() -> names(db).equals(Arrays.asList("Mecca", "London"))));
    }

    @Test
    public void addButtonHidesAtTheCityLimit() throws Exception {
        // These are five cities, orders 1 to 5. The test expects that number to hide the add
        // button.
        storeCities(freshApp(), "Mecca", "Medina", "Istanbul", "Cairo", "London");
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        CityFragment fragment = (CityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cityFragment);
        await(() -> shown(fragment.recyclerView).size() == 5);
        // isOrWillBeHidden also counts a hide animation that is still running.
        assertTrue(fragment.fab.isOrWillBeHidden());
    }

    @Test
    public void aCitySwipedAwayWhileCitiesCoversTheDailyScreenIsGoneOnBack() throws Exception {
        // The seeded data includes London. Istanbul is added with order 2, so it becomes the
        // second row.
        AppDatabase db = ReminderTest.seedCityAndTimes(freshApp(), ReminderTest.city("istanbul-tr", "Istanbul", 2));
        ActivityController<PrayerTimesActivity> daily = Robolectric.buildActivity(PrayerTimesActivity.class).setup();
        View decor = daily.get().getWindow().getDecorView();
        // The daily screen tags its rows by index. Tag 1 is Istanbul's row.
        await(() -> decor.findViewWithTag(1) != null);
        Shadows.shadowOf(daily.get()).clickMenuItem(R.id.action_cities);
        // Pausing and stopping the daily screen matches it being covered by the city screen it
        // just started.
        daily.pause().stop();

        // The city screen is built from the very intent the menu click started.
        ActivityController<CityActivity> cities = Robolectric.buildActivity(CityActivity.class, Shadows.shadowOf(daily.get()).getNextStartedActivity()).setup();
        CityFragment fragment = (CityFragment) cities.get().getSupportFragmentManager().findFragmentById(R.id.cityFragment);
        await(() -> shown(fragment.recyclerView).size() == 2);
        // Position 1 is Istanbul, the city with order 2.
        RecyclerView.ViewHolder istanbul = fragment.recyclerView.findViewHolderForAdapterPosition(1);
        fragment.touchCallback.onSwiped(istanbul, ItemTouchHelper.START);
        fragment.touchCallback.clearView(fragment.recyclerView, istanbul);
        await(() -> quietly(() -> names(db).equals(Arrays.asList("London"))));
        // The city screen is destroyed before the daily screen comes back, as happens when the
        // user leaves it.
        cities.pause().stop().destroy();

        // When the daily screen resumes, its row for the deleted city must disappear, and row 0
        // must still show London.
        daily.restart().start().resume();
        await(() -> decor.findViewWithTag(1) == null);
        assertEquals("London", ((TextView) decor.findViewWithTag(0).findViewById(R.id.city)).getText().toString());
    }

    /**
     * Each name becomes a selected city whose id is its lowercased name and whose order is its
     * 1-based position. For example, London and Mecca get orders 1 and 2. All cities are written
     * in a single insertAll through onDisk, and the database instance is returned for later
     * checks.
     */
    static AppDatabase storeCities(Context context, String... names) throws Exception {
        AppDatabase db = AppDatabase.getInstance(context);
        List<CityEntity> cities = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            CityEntity city = new CityEntity();
            city.setOId(names[i].toLowerCase());
            city.setName(names[i]);
            city.setSelected(true);
            city.setOrder(i + 1);
            cities.add(city);
        }
        onDisk(() -> { db.getCityDao().insertAll(cities.toArray(new CityEntity[0])); return null; });
        return db;
    }

    /**
     * Returns the names of the selected cities in the order the DAO gives them. The tests compare
     * this list with an ordered list, so they rely on getSelected returning rows in saved order.
     */
    private static List<String> names(AppDatabase db) throws Exception {
        List<String> names = new ArrayList<>();
        for (CityEntity city : onDisk(() -> db.getCityDao().getSelected())) names.add(city.getName());
        return names;
    }

    /**
     * Only child views the RecyclerView has laid out are read, in their screen order. Rows that
     * are not attached are missing from the result.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }
}

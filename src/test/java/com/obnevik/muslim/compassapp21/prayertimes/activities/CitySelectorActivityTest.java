/*
 * Tests the city selector screen by two paths. In the first, typed text brings up suggestions, one
 * is picked, and saving stores the city as selected and closes the screen. In the second, a
 * granted location permission and a last-known GPS fix make the location button list the nearest
 * cities first. Each test starts from freshApp and reads the activity's fields directly.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CitySelectorActivityTest {

    @Test
    public void searchPickAndSaveAddsTheCity() throws Exception {
        Context context = freshApp();
        CitySelectorActivity activity = Robolectric.buildActivity(CitySelectorActivity.class).setup().get();
        // Save stays disabled until a suggestion is picked.
        assertFalse("nothing picked yet", activity.save.isEnabled());

        activity.autoCompleteTextView.setText("istan");
        // The suggestions fill in asynchronously, so the test waits for the popup and at least one
        // entry.
        await(() -> activity.autoCompleteTextView.isPopupShowing() && activity.autoCompleteTextView.getAdapter().getCount() > 0);
        assertEquals("Istanbul, Istanbul, Turkey", activity.autoCompleteTextView.getAdapter().getItem(0));
        activity.autoCompleteTextView.setListSelection(0);
        // Choosing the first row and completing it is what enables save.
        activity.autoCompleteTextView.performCompletion();
        assertTrue(activity.save.isEnabled());

        activity.save.performClick();
        AppDatabase db = AppDatabase.getInstance(context);
        // The city is stored under the id "istanbul-tr" and must appear among the selected ids.
        await(() -> quietly(() -> onDisk(() -> db.getCityDao().getSelectedIds()).contains("istanbul-tr")));
        // A successful save also finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceLocationOffersTheNearestCities() throws Exception {
        Context context = freshApp();
        // The permission is granted on the RuntimeEnvironment application before the activity is
        // built.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = context.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // A fix at 41.01 N, 28.98 E, used with the GPS provider enabled and set as the last known
        // location.
        fix.setLatitude(41.01);
        fix.setLongitude(28.98);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        CitySelectorActivity activity = Robolectric.buildActivity(CitySelectorActivity.class).setup().get();
        activity.auto.performClick();
        await(() -> activity.autoCompleteTextView.isPopupShowing());
        // cities holds the nearest cities in order; the first one is also the first suggestion
        // shown.
        List<CityEntity> nearest = activity.cities;
        assertEquals("Istanbul", nearest.get(0).getName());
        assertEquals("Istanbul, Istanbul, Turkey", activity.autoCompleteTextView.getAdapter().getItem(0));
    }
}

/*
 * Checks city lookup against the server: a name search and a nearest-city query each return their
 * city first, and an unreachable server gives an empty list.
 */
package app.prayer;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.model.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityLookupTest {

    /** Typed search and the device position both ask the server; a failed request gives no cities. */
    @Test
    public void searchAndNearestComeFromTheServer() throws Exception {
        Context context = freshApp();
        // The partial name "istan" finds Istanbul first, with its country.
        List<CityEntity> found = City.toCityEntity(City.querySearch().whereEqualTo("q", "istan").build(context));
        assertEquals("Istanbul", found.get(0).getName());
        assertEquals("Turkey", found.get(0).getCountryName());

        // A point just outside Mecca still yields Mecca as the nearest city.
        SingleShotLocation.Coordinates nearMecca = new SingleShotLocation.Coordinates(21.40, 39.80);
        List<CityEntity> nearest = CityLookup.findNearbyCities(context, nearMecca);
        assertEquals("Mecca", nearest.get(0).getName());

        // Points the base URL at a port on the loopback address that the request cannot reach.
        // commit writes at once, so the next lookup reads it.
        context.getSharedPreferences("network", Context.MODE_PRIVATE).edit().putString("base_url", "http://127.0.0.1:1/").commit();
        // The failed request yields an empty list instead of throwing.
        assertTrue(CityLookup.findNearbyCities(context, nearMecca).isEmpty());
    }
}

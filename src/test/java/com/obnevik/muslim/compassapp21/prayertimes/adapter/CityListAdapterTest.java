/*
 * Builds a CityListAdapter outside any activity and works on its cities list directly. It checks
 * the sort that updateCities applies and the swap that onItemMove performs.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import static org.junit.Assert.assertEquals;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityListAdapterTest {

    /** The list shows the saved order (a new city, with no order yet, first); a drag swaps two rows. */
    @Test
    public void listFollowsTheSavedOrderAndDragsSwap() {
        List<CityEntity> changed = new ArrayList<>();
        // The holder callback does nothing. The second callback appends every list the adapter
        // reports as changed to changed.
        CityListAdapter adapter = new CityListAdapter(holder -> { }, changed::addAll);
        // With orders null, 1 and 2, the sorted result is Cairo, London, Mecca.
        adapter.updateCities(Arrays.asList(city("Mecca", 2), city("London", 1), city("Cairo", null)));
        assertEquals(Arrays.asList("Cairo", "London", "Mecca"), names(adapter.cities));

        // Moving position 1 (London) to position 2 exchanges it with Mecca.
        adapter.onItemMove(1, 2);
        assertEquals(Arrays.asList("Cairo", "Mecca", "London"), names(adapter.cities));
    }

    /**
     * The id is the lowercased name, so Mecca gets mecca. A null order is passed through
     * unchanged.
     */
    private static CityEntity city(String name, Integer order) {
        CityEntity city = new CityEntity();
        city.setOId(name.toLowerCase());
        city.setName(name);
        city.setOrder(order);
        return city;
    }

    private static List<String> names(List<CityEntity> cities) {
        List<String> names = new ArrayList<>();
        for (CityEntity city : cities) names.add(city.getName());
        return names;
    }
}

/*
 * Checks three things. Remote config answers from the app's defaults map. The store rating limit
 * keeps only values from one to five. An interstitial is gated by its placement flag, while the
 * caller's callback runs whether or not an ad is shown. The defaults map is shared state: setUp
 * builds the config from it and starts the helper, setDefault changes one key and starts the
 * helper again, and restoreDefaults puts back the keys the tests change. The listener records what
 * it is asked to show instead of showing anything.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.RemoteConfigDefaults;
import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;
import rate.PopupRateConfig;

/** Remote config answers the app's defaults, and those flags gate each ad of a module. */
@RunWith(RobolectricTestRunner.class)
public class AdModuleTest {
    /**
     * Each request the listener gets, in the order it came: "placement:adId" for an interstitial,
     * "bottom" or "top" for a banner.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * A one-element array, so the callback lambdas can count their runs.
     */
    private final int[] callbackRuns = {0};

    /**
     * Runs the callback at once, so a show call finishes inside the test as if the ad had closed.
     */
    private final AdModule.AdListener listener = new AdModule.AdListener() {
        @Override
        public void showInterstitial(String placement, Runnable callback, String adId, boolean adLoad) {
            shown.add(placement + ":" + adId);
            if (callback != null) callback.run();
        }

        @Override
        public void showBottomBanner(Activity activity, LinearLayout mainLayout) {
            shown.add("bottom");
        }

        @Override
        public void showTopBanner(Activity activity, LinearLayout mainLayout) {
            shown.add("top");
        }
    };

    @Before
    public void setUp() {
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults()).initialize();
        RemoteConfigHelper.initWithListener(RuntimeEnvironment.getApplication(), task -> { });
    }

    /** A new default takes effect when the helper starts, as at app start. */
    private static void setDefault(String key, Object value) {
        // The put alone is not seen until the helper is started again on the next line.
        RemoteConfigDefaults.getDefaults().put(key, value);
        RemoteConfigHelper.initWithListener(RuntimeEnvironment.getApplication(), task -> { });
    }

    /**
     * The defaults map outlives the test, so a false flag or a limit of 7 or 0 left here would
     * change later tests. AdManager.INSTANCE likewise keeps its listener.
     */
    @After
    public void restoreDefaults() {
        RemoteConfigDefaults.getDefaults().put("inters_menu_click_enabled", true);
        RemoteConfigDefaults.getDefaults().put("min_rate_limit_to_go_store", 4);
        AdManager.INSTANCE.setListener(null);
    }

    @Test
    public void remoteConfigAnswersDefaultsAndStaticValues() {
        RemoteConfigHelper.ValueAccessor config = RemoteConfigHelper.getConfig();
        assertTrue(config.getBoolean("inters_menu_click_enabled"));
        assertEquals(4, config.getLong("inters_frequency_home"));
        assertEquals("YOUR_ADMOST_APP_ID", config.getString("admost_app_id"));
        // A missing key gives false, 0 or an empty string rather than failing.
        assertFalse(config.getBoolean("no_such_key"));
        assertEquals(0, config.getLong("no_such_key"));
        assertEquals("", config.getString("no_such_key"));
    }

    @Test
    public void storeRatingLimitFallsBackOutsideOneToFive() {
        assertEquals(4, PopupRateConfig.Companion.getMinRateLimit());
        setDefault("min_rate_limit_to_go_store", 3);
        assertEquals(3, PopupRateConfig.Companion.getMinRateLimit());
        // 3 lies in one to five and is kept; 7 and 0 lie outside and give back 4.
        setDefault("min_rate_limit_to_go_store", 7);
        assertEquals(4, PopupRateConfig.Companion.getMinRateLimit());
        setDefault("min_rate_limit_to_go_store", 0);
        assertEquals(4, PopupRateConfig.Companion.getMinRateLimit());
    }

    @Test
    public void interstitialShowsWhenEnabledAndTheScreenGoesOnEitherWay() {
        MainAdConfig module = new MainAdConfig(listener);
        assertEquals("inters_frequency_home", module.getFrequency());

        // The module passes the placement and its own ad id, m_main_int, to the listener, which
        // runs the callback once.
        module.show(() -> callbackRuns[0]++, "menu_click");
        assertEquals("menu_click:m_main_int", shown.get(0));
        assertEquals(1, callbackRuns[0]);

        // With the flag off the listener is not called, so shown stays at one entry, yet the
        // callback still runs and the count goes to 2.
        setDefault("inters_menu_click_enabled", false);
        module.show(() -> callbackRuns[0]++, "menu_click");
        assertEquals(1, shown.size());
        assertEquals(2, callbackRuns[0]);
    }

    @Test
    public void withoutAListenerTheCallbackStillRuns() {
        // Without a listener nothing can show the ad, but the callback must still run.
        AdManager.INSTANCE.setListener(null);
        AdManager.INSTANCE.showInterstitial("menu", () -> callbackRuns[0]++, "m_main_int", false);
        assertEquals(1, callbackRuns[0]);
    }
}

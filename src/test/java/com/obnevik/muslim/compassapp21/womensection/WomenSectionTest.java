/*
 * Robolectric tests for WomenSectionActivity, opened the way the menu opens it, covering the asset
 * topic list, the paged reader and the gate in front of the pregnancy tracker. Native graphics
 * mode lets real graphics code measure and draw the text, and settle gives the reader the extra
 * frame it needs to split a topic into pages. SubscriptionManager.INSTANCE and AdManager.INSTANCE
 * are process-wide singletons that the tests change, so @After puts both back. RecordingAds
 * replaces the ad code's listener and records each interstitial placement.
 */
package com.obnevik.muslim.compassapp21.womensection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdManager;
import app.ads.AdModule;
import app.ads.MainAdConfig;
import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WomenSectionTest {
    private WomenSectionActivity activity;

    /**
     * Runs before every test. WomenSectionLauncher.start is called from a bare Activity, and the
     * intent it fires builds the activity under test, so the launcher's intent extras are
     * exercised too.
     */
    @Before
    public void openFromTheMenu() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        WomenSectionActivity.WomenSectionLauncher.start(menu);
        activity = Robolectric.buildActivity(WomenSectionActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        settle();
    }

    /**
     * Runs what is due, then one more frame: on a device the tapped view's ripple keeps drawing
     * frames, and the reader splits its text on the frame after its first layout.
     */
    private void settle() {
        // Advances the looper clock by 100 ms and runs whatever falls due in that window. The
        // layout request and the second idle then produce the frame described above.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.getWindow().getDecorView().requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void topicsListShowsTheAssetTopics() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so this relies
        // on settle having run in setup.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Purity and ablution", first.getText().toString());
    }

    @Test
    public void readerShowsATopicPageByPage() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Tapping topic 0 opens the reader in the same activity, which is why the title, pager and
        // buttons are looked up on it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("Purity and ablution", ((TextView) activity.findViewById(R.id.content_title)).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        int pages = pager.getAdapter().getItemCount();
        // The message carries the actual count, so a failure shows how many pages the split
        // produced.
        assertTrue("pages: " + pages, pages > 1);
        assertTrue(pageText(pager).startsWith("Purity is the key to prayer."));
        // On page 0 the previous button is hidden and next is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_previous_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_next_layout).getVisibility());

        activity.findViewById(R.id.btn_next_layout).performClick();
        settle();
        // One tap of next moves the pager by exactly one page and brings back the previous button.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_previous_layout).getVisibility());

        activity.findViewById(R.id.btn_previous_layout).performClick();
        settle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void readerHidesNextOnATopicThatFitsOnePage() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 3, the last of the four topics, is expected to fit on one page, so the pager
        // has a single item and next stays hidden.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_next_layout).getVisibility());
    }

    @Test
    public void onlyForWomenShowsTheInterstitialThenOpensTheTracker() {
        List<String> interstitials = new ArrayList<>();
        // The object is built only for its side effect and not kept. The assertion below relies on
        // it routing interstitials to RecordingAds.
        new MainAdConfig(new RecordingAds(interstitials));
        activity.findViewById(R.id.btn_only_for_women).performClick();
        settle();
        // Both taps are needed: btn_only_for_women first, then the tracker button. Since
        // RecordingAds runs the callback at once, the tracker start is already recorded when the
        // tap returns.
        activity.findViewById(R.id.btn_pregnancy_tracker).performClick();
        settle();
        // Exactly one interstitial with the placement "woman_section" is expected across both
        // taps.
        assertEquals(List.of("woman_section"), interstitials);
        assertEquals(PregnancyTrackerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withProAccessTheTrackerButtonDoesNothing() {
        // With the subscription flag set, the same two taps must start no activity.
        SubscriptionManager.INSTANCE.setSubscribed(true);
        activity.findViewById(R.id.btn_only_for_women).performClick();
        settle();
        activity.findViewById(R.id.btn_pregnancy_tracker).performClick();
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Runs after each test, even a failed one, so the subscription flag and ad listener set by one
     * test do not carry over to the next in the same process.
     */
    @After
    public void notPaidAgain() {
        SubscriptionManager.INSTANCE.setSubscribed(false);
        AdManager.INSTANCE.setListener(null);
    }

    /** Records each interstitial's placement, then lets the app go on as a closed ad does. */
    private static class RecordingAds implements AdModule.AdListener {
        /**
         * The list is shared with the test, and each showInterstitial call appends to it.
         */
        private final List<String> placements;

        RecordingAds(List<String> placements) {
            this.placements = placements;
        }

        @Override
        public void showInterstitial(String placement, Runnable callback, String adId, boolean adLoad) {
            placements.add(placement);
            callback.run();
        }

        @Override
        public void showBottomBanner(Activity activity, LinearLayout mainLayout) {
        }

        @Override
        public void showTopBanner(Activity activity, LinearLayout mainLayout) {
        }
    }

    private static String pageText(ViewPager2 pager) {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The current
        // item's holder is null if that page is not laid out.
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        View page = inner.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        // Assumes each page is a ViewGroup whose first child is the TextView holding the page's
        // text.
        return ((TextView) ((android.view.ViewGroup) page).getChildAt(0)).getText().toString();
    }
}

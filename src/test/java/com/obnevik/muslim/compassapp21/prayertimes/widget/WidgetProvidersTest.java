/*
 * Registers one widget per entry of WidgetUpdateService.providerClasses with Robolectric's shadow
 * AppWidgetManager and calls each provider's onUpdate. It then runs
 * WidgetUpdateService.onHandleWork directly and reads back the views the shadow inflated. Without
 * data, no widget may show a time. After seeding, each kind must show its own next-prayer text.
 * The second test checks that requestUpdate enqueues a job only when the subscription store says
 * not subscribed.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.ReminderTest;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import app.prayertimes.PrayerTimeUtils;
import app.util.SubscriptionStore;

@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {

    @Test
    public void eachWidgetShowsItsEmptyStateThenTheCitysNextPrayer() throws Exception {
        Context context = freshApp();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Each update inflates fresh views, so widgets drawn for the empty state keep no views
        // from an earlier draw.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // in WidgetUpdateService.providerClasses order, as the providers' appwidget-provider xml gives them
        int[] layouts = {R.layout.mym_pt_widget_1x1, R.layout.mym_pt_widget_2x2, R.layout.mym_pt_widget_4x1, R.layout.mym_pt_widget_4x2, R.layout.mym_pt_widget_2x2_ramadan};
        int[] ids = new int[layouts.length];
        for (int i = 0; i < ids.length; i++) {
            // Ids 100 to 104 follow the order of providerClasses. layouts[i] belongs to
            // providerClasses[i], so the two arrays must change together.
            ids[i] = 100 + i;
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(context, WidgetUpdateService.providerClasses[i]);
            info.initialLayout = layouts[i];
            widgets.putWidgetInfo(ids[i], info);
            ((BaseWidgetProvider) WidgetUpdateService.providerClasses[i].newInstance()).onUpdate(context, manager, new int[]{ids[i]});
        }

        // No city or times are stored yet, so the views drawn are the empty state.
        update(widgets, ids, false);
        for (int id : ids) {
            assertNull(widgets.getViewFor(id).findViewById(R.id.nextPrayerTime));
        }

        ReminderTest.seedCityAndTimes(context);
        update(widgets, ids, true);
        // The expected texts come from the same query the app uses for today's times.
        PrayerTimeEntity today = onDisk(() -> PrayerTimeUtils.getPrayerTimesWithAdjacentDays(context)).get(0).getTimes();
        for (int i = 0; i < ids.length; i++) {
            View root = widgets.getViewFor(ids[i]);
            // The Ramadan widget shows the next fajr or maghrib, the 1x1 widget shows the next
            // prayer, and every other size shows the city name and maghrib time.
            if (WidgetUpdateService.providerClasses[i] == Widget2by2RamadanProvider.class) {
                assertEquals(today.nextFajrMaghribTime(), text(root, R.id.nextPrayerTime));
            } else if (WidgetUpdateService.providerClasses[i] == Widget1by1Provider.class) {
                assertEquals(today.nextPrayerTime(), text(root, R.id.nextPrayerTime));
            } else {
                assertEquals("London", text(root, R.id.city));
                assertEquals(today.getMaghrib(), text(root, R.id.aksam));
            }
        }
    }

    @Test
    public void noWidgetIsRedrawnOnRequestWhileAdFree() throws Exception {
        Context context = freshApp();
        // JobIntentService keeps the job scheduler of an earlier test's application; start from this one's
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // While the store reports subscribed, requestUpdate must leave the scheduler empty.
        new SubscriptionStore(context).saveSubscribed(true);
        BaseWidgetProvider.requestUpdate(context);
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        new SubscriptionStore(context).saveSubscribed(false);
        BaseWidgetProvider.requestUpdate(context);
        // After unsubscribing, exactly one pending job is expected.
        assertEquals(1, jobs.getAllPendingJobs().size());
    }

    /** Runs the job the providers' onUpdate enqueued and waits for its drawing. */
    private static void update(ShadowAppWidgetManager widgets, int[] ids, boolean withTimes) throws Exception {
        // The service is created through Robolectric and its work is handled synchronously with
        // all widget ids in the intent.
        Robolectric.buildService(WidgetUpdateService.class).create().get()
                .onHandleWork(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        // The test is done once every widget has views and contains a time view (nextPrayerTime or
        // aksam) exactly when withTimes is true. A null view means that widget has not been drawn
        // yet.
        await(() -> {
            for (int id : ids) {
                View root = widgets.getViewFor(id);
                if (root == null || (root.findViewById(R.id.nextPrayerTime) != null || root.findViewById(R.id.aksam) != null) != withTimes) return false;
            }
            return true;
        });
    }

    /**
     * Assumes the view under id is a TextView and returns its text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

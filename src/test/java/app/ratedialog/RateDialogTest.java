/*
 * Checks the rate popup set up as the app does at start. A rating of 2 thanks the user and keeps
 * the primary prompt on. A rating of 5 opens a store dialog and then the market page. A tag
 * counter decides when the popup shows. Each result reaches the callback as
 * "rated,dismissed,rating". Taps go to the latest dialog and then idle the main looper, since the
 * dialog work is posted there.
 */
package app.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevik.muslim.compassapp21.popuprate.R;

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

import java.util.ArrayList;
import java.util.List;

import app.common.RemoteConfigDefaults;
import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;
import rate.PopupRateConfig;
import rateprefs.RatePrefs;

/** The rate popup as the app builds it: stars, then the low path (thanks) or the high path (store). */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Kept so the activity can be paused and resumed, as when coming back from the store.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // As MyApplication.initSdks does it.
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults()).initialize();
        RemoteConfigHelper.initWithListener(app, task -> { });
        // The builder registers the submit button colors before any dialog is made.
        new PopupRateConfig.Builder(app)
                .setSubmitIconColors(R.color.mym_popup_rate_dialog_submit_bg_color_1, R.color.mym_popup_rate_dialog_submit_bg_color_2)
                .build();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    private RateDialog show() {
        RateDialog rateDialog = new RateDialog(activity, (rated, dismissed, rating) -> results.add(rated + "," + dismissed + "," + rating));
        rateDialog.setDialogVisible(false);
        // Idling lets the posted dialog appear before a tap looks for it.
        ShadowLooper.idleMainLooper();
        return rateDialog;
    }

    private void tap(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lowRatingThanksAndKeepsThePrompt() {
        show();
        tap(com.obnevik.muslim.compassapp21.R.id.srb_star_2);
        tap(R.id.rate_yes);

        // A low rating reports not rated, not dismissed, rating 2, then thanks the user, closes
        // the dialog and leaves the primary prompt on.
        assertEquals("false,false,2", results.get(0));
        assertEquals(activity.getString(R.string.mym_popup_rate_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(RatePrefs.getInstance(activity).isPrimaryPromptEnabled());
    }

    @Test
    public void highRatingOffersTheStoreAndStopsThePrompt() {
        show();
        tap(com.obnevik.muslim.compassapp21.R.id.srb_star_5);
        tap(R.id.rate_yes);
        // A rating of 5 replaces the popup with RateStoreDialog, whose yes button starts a view
        // intent for the app's market page.
        Dialog store = ShadowDialog.getLatestDialog();
        assertTrue(store instanceof RateStoreDialog);
        tap(R.id.rate_yes);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        // Coming back from the store reports the rating once and turns the primary prompt off.
        controller.pause().resume();
        assertEquals("true,false,5", results.get(0));
        assertFalse(RatePrefs.getInstance(activity).isPrimaryPromptEnabled());
        results.clear();
        // With the prompt off, a new popup reports false,false,-1 right away instead of waiting on
        // a tap.
        show();
        assertEquals("false,false,-1", results.get(0));
    }

    @Test
    public void tagCounterShowsOnEveryPassedCount() {
        RateDialog rateDialog = new RateDialog(activity, (rated, dismissed, rating) -> results.add(String.valueOf(rating)));
        // With a count of 3, the first two calls each report to the callback at once, without a
        // dialog.
        rateDialog.showDialogByTag("ccs", 3);
        rateDialog.showDialogByTag("ccs", 3);
        assertEquals(2, results.size());
        // The third call shows the popup instead, and adds no result while it waits for an answer.
        rateDialog.showDialogByTag("ccs", 3);
        ShadowLooper.idleMainLooper();
        assertEquals(2, results.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Checks the paywall dialog that SubscriptionManager shows: its feature rows and products, a
 * purchase that fails with a toast and leaves the user unsubscribed, restore and close. It also
 * checks that an active "premium" entitlement stops the dialog from showing at all. setUp builds
 * the manager with the SDK key resource and an item style whose two feature strings become the
 * dialog's feature rows. tearDown turns the entitlement off and clears the shared subscribed flag,
 * so one test's purchase state does not reach the next.
 */
package app.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.purchase.R;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.SubscriptionStore;

/** The RevenueCat paywall dialog over the billing stand-in, which offers products but never takes payment. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDialogTest {
    private AppCompatActivity activity;
    private SubscriptionManager manager;
    /**
     * How many times the dismiss listener ran.
     */
    private int dismissed;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The two ids passed to setFeatureResIds are why two feature rows are expected.
        manager = new SubscriptionManager(app, com.obnevik.muslim.compassapp21.R.string.revenue_cat_sdk_key)
                .setDesignConfiguration(new ItemStyleBuilder(app)
                        .setIconRes(com.obnevik.muslim.compassapp21.R.drawable.app_ic_subs_check)
                        .setIconSide(com.obnevik.muslim.compassapp21.R.drawable.app_ic_selected)
                        .setEndIcon(com.obnevik.muslim.compassapp21.R.drawable.app_ic_unselected)
                        .setBackgroundRes(com.obnevik.muslim.compassapp21.R.drawable.app_ic_best_price)
                        .setFeatureResIds(com.obnevik.muslim.compassapp21.R.string.subs_text_1,
                                com.obnevik.muslim.compassapp21.R.string.subs_text_2));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Purchases.setEntitlementActiveForTest("premium", false);
        subscription.SubscriptionManager.INSTANCE.setSubscribed(false);
    }

    private Dialog show() {
        // Idling the looper lets the dialog show before the latest one is read; when none is shown
        // the result is null.
        manager.showDialog(activity, "subscription_main", null, d -> dismissed++);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheOfferedProductsAndAPurchaseStaysUnpaid() {
        Dialog dialog = show();
        assertTrue(dialog instanceof SubscriptionDialog);
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.subs_dialog_features)).getChildCount());
        RecyclerView products = dialog.findViewById(R.id.subs_dialog_products);
        // The adapter lists three products.
        assertEquals(3, products.getAdapter().getItemCount());
        // The most expensive product is preselected.
        assertEquals("$39.99 / Yearly", ((TextView) dialog.findViewById(R.id.subs_dialog_price_per_period)).getText().toString());

        // Continue tries to buy, but the purchase does not go through: an error toast shows, the
        // dialog stays open, and neither the shared flag nor the stored value turns on.
        dialog.findViewById(R.id.subs_dialog_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.subs_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(subscription.SubscriptionManager.INSTANCE.isSubscribed());
        assertFalse(new SubscriptionStore(activity).load());

        // With no active entitlement, restore only shows the not-premium toast.
        dialog.findViewById(R.id.subs_dialog_restore).performClick();
        assertEquals(activity.getString(R.string.subs_you_are_not_a_premium_user), ShadowToast.getTextOfLatestToast());
        // Closing dismisses the dialog, which runs the listener once.
        dialog.findViewById(R.id.subs_dialog_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed);
    }

    @Test
    public void aSubscriberNeverSeesIt() {
        Purchases.setEntitlementActiveForTest("premium", true);
        // handle(null) reads the active entitlement, sets the shared flag and stores it, after
        // which show finds no dialog.
        manager.handle(null);
        assertTrue(subscription.SubscriptionManager.INSTANCE.isSubscribed());
        assertTrue(new SubscriptionStore(activity).load());
        assertNull(show());
    }
}

/*
 * Checks the order of asks before ads: the notification permission first, then a consent dialog.
 * The answer is stored in the consent information and passed to AdMost's canRequestAds. Both entry
 * points take a result callback that the tests count in done. Each answer is followed by idling
 * the main looper, since the dialog and the result are posted to it. setUp turns canRequestAds off
 * so each test starts without consent, and tearDown clears the subscribed flag on the shared
 * SubscriptionManager.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import admost.sdk.base.AdMost;
import app.common.RemoteConfigDefaults;
import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;
import subscription.SubscriptionManager;

/** Notification permission, then the consent form; the answer is stored and decides whether AdMost may request ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsPermissionsTest {
    private AppCompatActivity activity;
    /**
     * Runs of the result callback, held in one element so lambdas can change it.
     */
    private final int[] done = {0};

    @Before
    public void setUp() {
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults()).initialize();
        RemoteConfigHelper.initWithListener(RuntimeEnvironment.getApplication(), task -> { });
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdMost.getInstance().setCanRequestAds(false);
    }

    @After
    public void tearDown() {
        SubscriptionManager.INSTANCE.setSubscribed(false);
    }

    private void requestConsent() {
        // The error callback is ignored; only the result callback is counted.
        AdsPermissions.Companion.requestNotifications(activity, false, (code, message) -> { }, result -> done[0]++);
        ShadowLooper.idleMainLooper();
    }

    private AlertDialog consentForm() {
        // The latest dialog is taken as an AlertDialog, the type of the consent form.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentIsAskedOnceStoredAndPassedToAdMost() {
        requestConsent();
        assertTrue(consentForm().isShowing());
        // While the form is unanswered, the result callback has not run.
        assertEquals(0, done[0]);

        consentForm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, done[0]);
        assertTrue(AdMost.getInstance().canRequestAds());
        assertTrue(UserMessagingPlatform.getConsentInformation(activity).isConsented());

        // A second request finishes at once with no new dialog: the latest dialog is still the
        // first, now closed, so consent is asked only once.
        AlertDialog first = consentForm();
        requestConsent();
        assertEquals(2, done[0]);
        assertEquals(first, consentForm());
        assertFalse(first.isShowing());
    }

    @Test
    public void subscriberIsNotAsked() {
        // A subscriber gets the result at once, sees no dialog, and AdMost stays unable to request
        // ads.
        SubscriptionManager.INSTANCE.setSubscribed(true);
        requestConsent();
        assertEquals(1, done[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AdMost.getInstance().canRequestAds());
    }

    @Test
    public void notificationPermissionComesBeforeConsent() {
        AdsPermissions.Companion.checkNotificationPermission(activity, false, (code, message) -> { }, result -> done[0]++);
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The consent form waits until the permission request is answered.
        assertNull(ShadowDialog.getLatestDialog());

        // The grant makes later permission checks answer granted, and the result call delivers the
        // answer to the activity as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertTrue(consentForm().isShowing());
        // Declining still ends the flow once, with consent stored as not given.
        consentForm().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, done[0]);
        assertFalse(UserMessagingPlatform.getConsentInformation(activity).isConsented());
    }
}

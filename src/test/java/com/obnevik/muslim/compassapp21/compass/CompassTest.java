/*
 * Tests the compass screen under Robolectric with a paused main looper, so each test advances the
 * looper by hand after a click or sensor event. A test starts CompassActivityNew from a plain
 * activity through the companion start methods, with the IP city lookup answered by the stub
 * server and fake sensors added through CompassDevice. Helpers find views by resource-id name,
 * read the angle a running rotation animation reports, and pull the first non-empty text out of a
 * dialog. The Qibla checks compare the needle's rotation with the bearing from the located city
 * minus the phone's heading, wrapped into -180..180.
 */
package com.obnevik.muslim.compassapp21.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The compass as the menu starts it, with the stub server's IP lookup and a simulated phone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CompassTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every activity's IP lookup goes to the stub server.
        StubServer.useFrom(app);
    }

    /** Started from another screen, as the menu starts it. */
    private CompassActivityNew start(boolean camera) {
        // A bare Activity is set up as the caller; the companion method starts the compass from
        // it, and Robolectric records that intent instead of launching it.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        if (camera) CompassActivityNew.Companion.startWithCamera(menu, null);
        else CompassActivityNew.Companion.start(menu, null);
        // The recorded intent carries whatever the start method put in, so the compass is built
        // exactly as the menu would start it.
        Intent intent = Shadows.shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(CompassActivityNew.class, intent).setup().get();
    }

    /** Lets the main looper run until the IP lookup's answer has arrived. */
    private static void awaitCity(CompassActivityNew activity) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, so it gives up after about 5 seconds with the city
        // still empty. The sleep lets the lookup's background work finish, and the idle then runs
        // its posted result.
        for (int i = 0; i < 100 && text(activity, "city_name").isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Keeps sensor readings arriving, at heading 0, while waiting.
            CompassDevice.face(0);
        }
    }

    private static <T extends View> T view(CompassActivityNew activity, String id) {
        View root = activity.getWindow().getDecorView();
        // Resolves the id by name at run time; the root is the window's decor view, so views
        // anywhere in the layout are found.
        return root.findViewById(root.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static String text(CompassActivityNew activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The angle a view is turned to by its running rotation, in -180..180. */
    private static float rotation(View view) {
        Animation animation = view.getAnimation();
        Transformation t = new Transformation();
        // Samples the transformation one second past now; the assertions expect this to give the
        // rotation's target angle.
        animation.getTransformation(SystemClock.uptimeMillis() + 1000, t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        // A rotation by θ puts cos θ at MSCALE_X and sin θ at MSKEW_Y, so atan2 recovers θ; e.g.
        // cos 88.99° ≈ 0.0176 and sin ≈ 0.9998 give 88.99.
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    private static float wrap(double angle) {
        // Java's % keeps the dividend's sign, hence the +360 and the second %. For example, 200
        // gives 380 % 360 = 20, then 20 - 180 = -160, and -250 gives -70, then 290, then 110.
        return (float) (((angle + 180) % 360 + 360) % 360 - 180);
    }

    @Test
    public void needlePointsToTheQiblaFromTheIpPlaceThenFromTheGpsFix() throws Exception {
        // Granted before the activity starts, since the simulated GPS fix later is expected to
        // change the needle.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CompassDevice.addSensors();
        CompassActivityNew activity = start(false);
        // The first start shows the calibration notice.
        Dialog calibration = ShadowDialog.getLatestDialog();
        assertTrue(calibration.isShowing());
        awaitCity(activity);
        assertEquals("London", text(activity, "city_name"));

        CompassDevice.face(30);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // London (51.5074, -0.1278) to the Kaaba: 118.99 degrees.
        assertEquals(wrap(118.99 - 30), rotation(view(activity, "compass_needle")), 0.1f);
        // The dial turns against the heading: facing 30 it is rotated -30.
        assertEquals(-30f, rotation(view(activity, "compass_bg")), 0.1f);

        Location newYork = new Location(LocationManager.GPS_PROVIDER);
        newYork.setLatitude(40.7128);
        newYork.setLongitude(-74.0060);
        newYork.setTime(System.currentTimeMillis());
        newYork.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Hands the fix to the location manager's listeners; the next idle runs their work on the
        // main looper.
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(newYork);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Heading 30 is sent again after the fix, so the expected needle angle becomes 58.48 - 30
        // = 28.48.
        CompassDevice.face(30);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // New York to the Kaaba: 58.48 degrees.
        assertEquals(wrap(58.48 - 30), rotation(view(activity, "compass_needle")), 0.1f);
    }

    @Test
    public void calibrationNoticeShowsOnTheFirstRunOnly() {
        CompassDevice.addSensors();
        start(false);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("Calibrate your compass", dialogTitle(first));
        // Clicks the notice's btnYes by resource name.
        first.findViewById(first.getContext().getResources().getIdentifier("btnYes", "id", app.getPackageName())).performClick();
        start(false);
        // The latest dialog is still the first one, so the second start opened no new dialog.
        assertEquals(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutSensorsTheCompassSaysSoAndCloses() {
        // No addSensors call, so the sensor manager offers no sensors here.
        CompassActivityNew activity = start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Compass not supported", dialogTitle(dialog));
        dialog.findViewById(activity.getResources().getIdentifier("btnYes", "id", app.getPackageName())).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraModeShowsTheArrowTowardTheQibla() throws Exception {
        CompassDevice.addSensors();
        CompassActivityNew activity = start(true);
        awaitCity(activity);
        // Camera mode hides the compass layout and shows the camera layout.
        assertEquals(View.GONE, view(activity, "qibla_layout").getVisibility());
        assertEquals(View.VISIBLE, view(activity, "camera_layout").getVisibility());

        // From London the Qibla is at 119 degrees: facing 30 it lies clockwise, facing 200 anticlockwise.
        CompassDevice.face(30);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(activity, "left_arrow").getVisibility());
        assertEquals(View.GONE, view(activity, "right_arrow").getVisibility());
        CompassDevice.face(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view(activity, "left_arrow").getVisibility());
        assertEquals(View.VISIBLE, view(activity, "right_arrow").getVisibility());
        CompassDevice.face(120);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Facing 120, about one degree from the 119 bearing, the aligned indicator shows.
        assertEquals(View.VISIBLE, view(activity, "aligned_indicator").getVisibility());
    }

    @Test
    public void theChosenStyleIsTheDialTheCompassDraws() {
        CompassDevice.addSensors();
        CompassActivityNew activity = start(false);
        // Opens the style picker, then picks the third style; each idle runs the click's posted
        // work.
        view(activity, "select_layout").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view(activity, "compass3_layout").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ImageView dial = view(activity, "compass_bg");
        assertNotNull(dial);
        int style3 = app.getResources().getIdentifier("cp_compass_dial_3", "drawable", app.getPackageName());
        // getCreatedFromResId gives the drawable resource the dial image was loaded from.
        assertEquals(style3, Shadows.shadowOf(dial.getDrawable()).getCreatedFromResId());
    }

    private static String dialogTitle(Dialog dialog) {
        return findFirstText(dialog.getWindow().getDecorView());
    }

    private static String findFirstText(View view) {
        // Depth-first in child order, so the first TextView with text, taken here as the dialog's
        // title, wins.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findFirstText(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        // Null when no TextView under this view has text.
        return null;
    }
}

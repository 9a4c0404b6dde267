/*
 * Drives the color call screen feature end to end under Robolectric: categories and backgrounds
 * from the stub server, importing a picked picture, applying a background for all calls or for one
 * picked contact, the dialer-role request and its refusal, the ringing-call screen with its flash
 * and telecom buttons, and the sorting of backgrounds. setUp points the app at the stub server,
 * runs CallScreenRunSetup and clears the static call controllers before every test. With the main
 * looper paused, work only moves forward through idle and waitFor. answer delivers the result of
 * each startActivityForResult a screen makes, standing in for the system screen it asked for.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.Settings;
import android.telecom.InCallService;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.colorcallscreen.activities.CCSInCallActivity;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity;
import com.obnevik.muslim.compassapp21.colorcallscreen.service.PhoneStateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.background.AppPreferences;
import app.background.BackgroundFiles;
import app.telecom.CallStateManager;
import app.telecom.TelecomCallController;
import app.telecom.TelephonyCallController;
import contact.ContactInfo;
import network.BackgroundItem;
import stubserver.StubServer;

/**
 * The paused looper runs posted main-thread work only when a test idles it. Native graphics gives
 * real bitmap pixels, which centrePixel needs. The tall screen leaves room to lay out every row,
 * and texts only sees rows the RecyclerView has attached.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1400dp")
public class CallScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.useFrom(app);
        new CallScreenRunSetup().run();
        // Robolectric keeps static fields across tests in one JVM, so a call or controller left by
        // an earlier test would leak into this one without these resets.
        CallStateManager.instance = null;
        CallStateManager.inCallService = null;
        TelecomCallController.instance = null;
        TelecomCallController.currentCall = null;
        TelephonyCallController.instance = null;
    }

    @Test
    public void categoriesComeFromTheServerAndAPickedPictureIsImported() throws Exception {
        ColorCallScreenActivity screen = open();
        // open has already waited for three rows, so this checks their order as the server lists
        // them.
        assertEquals(Arrays.asList("Calligraphy", "Mosques", "Nature"), texts(screen, R.id.title));

        screen.findViewById(R.id.importImage).performClick();
        File picture = new File(app.getCacheDir(), "picked.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // Delivers the picked file's URI as the picker's result; the screen must copy its bytes,
        // not keep the URI.
        answer(screen, Activity.RESULT_OK, Uri.fromFile(picture));
        // Exactly one file in the app's bgs folder, holding the four bytes written above, shows
        // the import copied the picture once.
        File[] saved = new File(app.getFilesDir(), "bgs").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(saved[0].toPath()));
        assertEquals(R.id.bgDetailsFragment, screen.navController.getCurrentDestination().getId());
        assertEquals("Imported picture", screen.getTitle().toString());
    }

    @Test
    public void aCategoryShowsItsBackgroundsWithTheSampleCallerAndTheChosenOneMarked() {
        // The selection is stored before the screen opens, so the grid has to read it when it
        // binds its cells.
        AppPreferences.getInstance(app).setSelectedTheme(background("Nature", "nature_2.png"));
        ColorCallScreenActivity screen = open();
        // Row 2 is Nature, the third of the three categories.
        tapRow(screen, 2);
        waitFor(() -> texts(screen, R.id.text_display_name).size() == 4);
        assertEquals(Arrays.asList("Ahmed", "Fatima", "Yusuf", "Maryam"), texts(screen, R.id.text_display_name));
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < 4; i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            // nature_2 is the second background, so only the cell at position 1 may show its
            // selected mark.
            assertEquals("cell " + i, i == 1, cell.findViewById(R.id.selected).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aThemeIsAppliedForAllCallsAndAnotherForAPickedContact() throws Exception {
        ColorCallScreenActivity screen = open();
        tapRow(screen, 2);
        waitFor(() -> texts(screen, R.id.text_display_name).size() == 4);
        // Position 1 is nature_2, the background this test later expects to be saved for all
        // calls.
        tapRow(screen, 1);
        assertTrue(shadowOf(screen).clickMenuItem(R.id.nav_flash));
        assertTrue(AppPreferences.getInstance(app).isFlashEnabled());
        // Apply opens the permission popup, and Continue then asks the system for the dialer role.
        screen.findViewById(R.id.btnApply).performClick();
        screen.findViewById(R.id.btnContinue).performClick();
        // The system grants the role: telecom now names the app the default dialer.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // The role request returns OK with no data; the default dialer is already set beforehand,
        // so the app's check after the result sees the role as granted.
        answer(screen, Activity.RESULT_OK, null);
        waitFor(() -> AppPreferences.getInstance(app).getSelectedTheme() != null);
        BackgroundItem all = AppPreferences.getInstance(app).getSelectedTheme();
        assertTrue(all.url.endsWith("/Nature/nature_2.png"));
        // The saved file must hold the same bytes the stub server serves for that background,
        // which shows the theme was downloaded rather than only referenced.
        assertArrayEquals(Files.readAllBytes(new File(StubServer.dataDir(), "ccs/Nature/nature_2.png").toPath()),
                Files.readAllBytes(new File(all.filePath).toPath()));
        assertEquals("Theme set for all calls", ShadowToast.getTextOfLatestToast());

        // Back leaves the details page for the Nature grid, whose four sample callers must show
        // again before the next tap.
        screen.onBackPressed();
        waitFor(() -> texts(screen, R.id.text_display_name).size() == 4);
        tapRow(screen, 2);
        screen.findViewById(R.id.btnApplyContact).performClick();
        // The first phone URI from FakeContacts stands for the contact the picker returns; the
        // test expects it to map to Amina Rahman with id 7 and number +15550107.
        answer(screen, Activity.RESULT_OK, FakeContacts.phoneUri(0));
        ContactInfo amina = new ContactInfo("7", "Amina Rahman", "+15550107", null);
        waitFor(() -> AppPreferences.getInstance(app).getThemeForContact(amina) != null);
        assertTrue(AppPreferences.getInstance(app).getThemeForContact(amina).url.endsWith("/Nature/nature_3.png"));
        // A contact's theme is stored beside the all-calls theme and leaves it unchanged.
        assertTrue(AppPreferences.getInstance(app).getSelectedTheme().url.endsWith("/Nature/nature_2.png"));
        assertEquals(Arrays.asList("Amina Rahman"), texts(screen, R.id.name));
    }

    @Test
    public void theDialerRoleIsAskedAfterThePopupAndARefusalLeadsToTheSettings() {
        PackageManager pm = app.getPackageManager();
        // The app must declare an InCallService and an activity for ACTION_DIAL on tel: URIs,
        // which the system asks of a dialer-role holder.
        assertFalse(pm.queryIntentServices(new Intent(InCallService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).isEmpty());
        assertFalse(pm.queryIntentActivities(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")).setPackage(app.getPackageName()), 0).isEmpty());

        ColorCallScreenActivity screen = open();
        boolean[] done = new boolean[1];
        // The app is not yet the default dialer, so the callback is held back while the popup
        // shows.
        screen.ensureDefaultDialer(() -> done[0] = true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.permPopup).getVisibility());
        screen.findViewById(R.id.btnContinue).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        // A cancelled role request must not run the callback; instead the button switches to
        // opening the default apps settings.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(done[0]);
        assertEquals("Open settings", ((TextView) screen.findViewById(R.id.btnContinue)).getText().toString());
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // Once telecom names the app the default dialer, the callback runs at once, without idling
        // and without the popup.
        screen.ensureDefaultDialer(() -> done[0] = true);
        assertTrue(done[0]);
    }

    @Test
    public void aRingingCallShowsTheCallersThemeAndNameAndItsButtonsGoThroughTelecom() throws Exception {
        BackgroundItem forAll = background("Nature", "nature_1.png");
        // The two themes get solid pictures of different colours, so the centre pixel of the call
        // screen's background shows which one was chosen.
        forAll.filePath = solidPicture("all.png", Color.BLUE);
        BackgroundItem forAmina = background("Nature", "nature_4.png");
        forAmina.filePath = solidPicture("amina.png", Color.RED);
        AppPreferences.getInstance(app).setSelectedTheme(forAll);
        AppPreferences.getInstance(app).setThemeForContact(new ContactInfo("7", "Amina Rahman", "+15550107", null), forAmina);
        AppPreferences.getInstance(app).setFlashEnabled(true);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera 0 reports a flash unit, so the ring can blink the torch on it.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", flash);

        FakeTelecom telecom = new FakeTelecom();
        telecom.ring("call-1", "+15550107");
        // Ringing makes the app start CCSInCallActivity itself; the test builds that activity from
        // the very intent it was given.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CCSInCallActivity.class.getName(), started.getComponent().getClassName());
        CCSInCallActivity screen = Robolectric.buildActivity(CCSInCallActivity.class, started).setup().get();
        // Red means the contact's theme won over the blue all-calls theme for a caller whose
        // number matches Amina. A view that has no bitmap yet reads as 0 and keeps waitFor
        // polling.
        waitFor(() -> centrePixel(screen.findViewById(R.id.bg_image)) == Color.RED);
        assertEquals("Amina Rahman", text(screen, R.id.text_display_name));
        assertEquals("Incoming call", text(screen, R.id.text_status));
        assertTrue("the flash blinks while it rings", shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));

        screen.findViewById(R.id.button_answer).performClick();
        // The click's effects run on the paused main looper, so they must be idled before
        // telecom's request list is checked.
        idle();
        assertEquals(Arrays.asList("answer call-1"), telecom.requests);
        assertEquals("On call", text(screen, R.id.text_status));
        assertEquals(View.GONE, screen.findViewById(R.id.button_answer).getVisibility());
        // Answering stops the blinking and leaves the torch off.
        assertFalse(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        screen.findViewById(R.id.button_hangup).performClick();
        idle();
        assertEquals(Arrays.asList("answer call-1", "disconnect call-1"), telecom.requests);
        // Hanging up sends the disconnect through telecom and closes the call screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theIdleStateTheListenerGetsWhenTheServiceStartsOpensNoCallScreen() {
        // Creating the service registers a phone-state listener, which reports the idle state once
        // at start; no call screen may open for it.
        Robolectric.buildService(PhoneStateService.class).create();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backgroundsSortByTheirNumberWhateverTheirExtension() {
        List<BackgroundItem> list = new ArrayList<>(Arrays.asList(
                background("Nature", "bg_10.webp"), background("Nature", "bg_9.jpeg"), background("Nature", "bg_2.jpg")));
        List<String> order = new ArrayList<>();
        for (BackgroundItem item : BackgroundFiles.sortBackgrounds(list)) order.add(Uri.parse(item.url).getLastPathSegment());
        assertEquals(Arrays.asList("bg_2.jpg", "bg_9.jpeg", "bg_10.webp"), order);
    }

    @Test
    public void anImportedPictureAmongBackgroundsDoesNotStopTheirSort() {
        BackgroundItem five = background("Nature", "bg_5.jpg");
        BackgroundItem one = background("Nature", "bg_1.jpg");
        // BackgroundItem.create() is the imported-picture entry, which sits between the numbered
        // items here and still must not break their order.
        List<BackgroundItem> sorted = BackgroundFiles.sortBackgrounds(new ArrayList<>(Arrays.asList(five, BackgroundItem.create(), one)));
        assertTrue("bg_1 before bg_5", sorted.indexOf(one) < sorted.indexOf(five));
    }

    @Test
    public void theHeadsetHookAnswerFakesAPluggedHeadsetAndUnplugsItAfter() {
        // With the manufacturer set to HTC, the end-call key event is expected to show as two
        // ACTION_HEADSET_PLUG broadcasts, state 1 then state 0. A value of -1 would mark a
        // broadcast without a state extra.
        ShadowBuild.setManufacturer("HTC");
        TelephonyCallController.getInstance(app).sendEndCallKeyEvent();
        List<Integer> states = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) states.add(intent.getIntExtra("state", -1));
        }
        assertEquals(Arrays.asList(1, 0), states);
    }

    private ColorCallScreenActivity open() {
        // as the menu starts it
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ColorCallScreenActivity.start(menu, null, "project");
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ColorCallScreenActivity screen = Robolectric.buildActivity(ColorCallScreenActivity.class, intent).setup().get();
        // Three category titles mean the server's list has loaded and been bound.
        waitFor(() -> texts(screen, R.id.title).size() == 3);
        return screen;
    }

    private static BackgroundItem background(String category, String file) {
        BackgroundItem item = new BackgroundItem();
        item.url = StubServer.url() + "ccs/files/" + category + "/" + file;
        item.alternateUrl = item.url;
        item.imageUrl = item.url;
        item.category = category;
        return item;
    }

    private String solidPicture(String name, int color) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // A 40 by 40 bitmap filled with one colour is saved as a PNG, so any pixel of it, centre
        // included, has that colour once decoded.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static int centrePixel(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A view showing no bitmap reads as 0, which never equals a solid test colour. For a 40 by
        // 40 bitmap the pixel read is (20, 20).
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Answers the screen's newest startActivityForResult. */
    private static void answer(Activity screen, int result, Uri data) {
        // Idling first lets a pending startActivityForResult be recorded before the newest one is
        // taken from the queue.
        idle();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("nothing asked for a result", request);
        // A null data URI sends a null result intent; otherwise the URI goes in as the intent's
        // data, as a picker returns it.
        shadowOf(screen).receiveResult(request.intent, result, data == null ? null : new Intent().setData(data));
        idle();
    }

    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Rows bind asynchronously, so this waits until a view holder exists at the position
        // before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> texts(Activity screen, int id) {
        List<String> texts = new ArrayList<>();
        // R.id.name is read from the contact list and every other id from the main grid. A missing
        // list gives an empty result, so waitFor keeps polling instead of failing.
        RecyclerView list = screen.findViewById(id == R.id.name ? R.id.contactList : R.id.recycler_view);
        if (list == null) return texts;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to ten seconds, idling the main looper before each check. The condition is
        // checked once more after the deadline passes before the test fails with "Timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("Timed out");
            try {
                // The short sleep lets work on other threads, such as network calls to the stub
                // server, move forward between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

/*
 * Tests the ringtone screen under Robolectric with a paused main looper and the stub server.
 * ShadowMediaPlayer reports a 5000 ms duration for every source, and FakeMediaStore serves the
 * "media" authority. open starts RingtoneMainActivity with an ad config extra and waits until its
 * adapter holds tones. row lays out the list so row views exist, menu clicks an entry in a row's
 * popup by title, and waitFor polls while idling the looper. Tests cover the list, cached preview
 * downloads, default ringtone, alarm and contact tones, the write-settings permission flow,
 * favourites, the full player and a failed download. RingtonePlayer keeps its state in a companion
 * object, so setUp stops it and clears the current tone before each test.
 */
package com.obnevik.muslim.compassapp21.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.obnevik.muslim.compassapp21.FakeMediaStore;

import app.ads.NetworkUtils;
import app.ads.MainAdConfig;
import app.ringtone.RingtonePlayer;
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone;
import ringtone.adapter.RingtoneAdapter;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RingtonesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.useFrom(app);
        // Playback state lives in RingtonePlayer's companion object and is not reset between
        // tests, so it is stopped and emptied first.
        RingtonePlayer.Companion.stop();
        RingtonePlayer.Companion.setCurrentRingtone(null);
        // Every source the shadow player opens reports 5000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Media inserts made by the app land in FakeMediaStore, whose rows and files the tests
        // inspect through rows and fileOf.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Test
    public void listShowsTheServerTonesAndAgainAfterARestart() {
        ActivityController<RingtoneMainActivity> screen = open();
        assertEquals(Arrays.asList("Evening Adhan Tone", "Morning Chime", "Night Breeze", "Soft Bell"), names(screen.get()));
        assertEquals("00:05", ((TextView) row(screen.get(), 0).findViewById(R.id.txtDuration)).getText().toString());
        // recreate rebuilds the activity; the list must fill again to the same four tones.
        screen.recreate();
        waitFor(() -> names(screen.get()).size() == 4);
    }

    @Test
    public void previewDownloadsOncePlaysAndStepsThroughTheList() {
        RingtoneMainActivity screen = open().get();
        row(screen, 0).findViewById(R.id.btn_play).performClick();
        waitFor(RingtonePlayer.Companion::isPlaying);
        assertEquals("Evening Adhan Tone", text(screen, R.id.txtPlayerPlayingName));
        assertEquals("00:05", text(screen, R.id.txtPlayerTotalSec));
        // The cached file name comes from the tone's name in lower case with underscores, so
        // "Evening Adhan Tone" becomes evening_adhan_tone;
        // aFailedDownloadShowsAnErrorAndPlaysNothing checks gone_tone the same way.
        assertTrue(new File(screen.getCacheDir(), "Ringtones/evening_adhan_tone").isFile());

        screen.findViewById(R.id.btnPlayerNext).performClick();
        waitFor(() -> "Morning Chime".equals(text(screen, R.id.txtPlayerPlayingName)));
        screen.findViewById(R.id.btnPlayerPlay).performClick();
        // Checked right after the click with no waitFor, so the player is expected to have stopped
        // by the time the click returns.
        assertTrue(!RingtonePlayer.Companion.isPlaying());
        // The cached file plays at once, with no download.
        screen.findViewById(R.id.btnPlayerPrev).performClick();
        assertEquals("Evening Adhan Tone", text(screen, R.id.txtPlayerPlayingName));
        assertTrue(RingtonePlayer.Companion.isPlaying());
    }

    @Test
    public void setAsRingtonePointsTheSystemDefaultAtTheTone() throws Exception {
        RingtoneMainActivity screen = open().get();
        // Row 1 is Morning Chime. The system default is read back from the URI the app stored, and
        // that URI's path is the key into FakeMediaStore.rows.
        menu(screen, 1, "Set as ringtone");
        waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null);
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertEquals("morning_chime", FakeMediaStore.rows.get(uri.getPath()).getAsString("_display_name"));
        // The stored file must hold exactly the bytes of the stub server's mp3 for this tone.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(StubServer.dataDir(), "ringtones/morning_chime.mp3").toPath()),
                Files.readAllBytes(FakeMediaStore.fileOf(app, uri).toPath())));
        assertEquals("Set as ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWriteSettingsThePermissionScreenAsksAndComesBack() throws Exception {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes the write-settings check fail for this app, which sends "Set as
        // alarm" to the permission screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Notifications are granted up front; the assertNull below checks that the permission
        // screen is the only activity started.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        RingtoneMainActivity screen = open().get();
        menu(screen, 2, "Set as alarm");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPermission.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityPermission permission = Robolectric.buildActivity(ActivityPermission.class, started).setup().get();
        permission.findViewById(R.id.policy_image_button).performClick();
        idle();
        // The policy button asks for the system write-settings screen and waits for its result.
        Intent settings = shadowOf(permission).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The mode is switched to allowed before the result arrives, as if the user had granted
        // it, so the permission screen finishes.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(permission).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(permission.isFinishing());
    }

    @Test
    public void setForAContactWritesTheToneToThePickedContact() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The contacts authority is served by FakeContacts, which answers the picked contact and
        // records the update.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        RingtoneMainActivity screen = open().get();
        menu(screen, 2, "Set for a contact");
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick returns contact 42. The app must then update that same contact URI with
        // CUSTOM_RINGTONE pointing at the media store row for row 2, Night Breeze.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")));
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42"), FakeContacts.updated);
        Uri tone = Uri.parse(FakeContacts.values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals("night_breeze", FakeMediaStore.rows.get(tone.getPath()).getAsString("_display_name"));
        assertEquals("Set as the contact's ringtone", ShadowToast.getTextOfLatestToast());
    }

    /** The contacts provider with one contact, recording the update it gets. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test reads these
         * fields without holding that instance. onCreate clears updated.
         */
        static Uri updated;
        static ContentValues values;

        @Override
        public boolean onCreate() {
            updated = null;
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.addRow needs exactly one value per projection column, so a query must
            // ask for three columns; the first value echoes the contact id from the URI.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {uri.getLastPathSegment(), "Amina", 1});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Keeps the URI and values for the test to check, and reports one row updated.
            updated = uri;
            FakeContacts.values = values;
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void favouritesAddTwoRemoveOneAndKeepItAfterARestart() throws Exception {
        ActivityController<RingtoneMainActivity> first = open();
        // Rows 0 and 3 are Evening Adhan Tone and Soft Bell; in the favourites list that follows,
        // row 0 is Evening Adhan Tone again.
        menu(first.get(), 0, "Add to favourites");
        menu(first.get(), 3, "Add to favourites");
        first.get().findViewById(R.id.btn_favorites).performClick();
        assertEquals(Arrays.asList("Evening Adhan Tone", "Soft Bell"), names(first.get()));
        menu(first.get(), 0, "Remove from favourites");
        assertEquals(Arrays.asList("Soft Bell"), names(first.get()));
        // After a full teardown, the new activity must read the remaining favourite from storage.
        first.pause().stop().destroy();

        RingtoneMainActivity again = open().get();
        again.findViewById(R.id.btn_favorites).performClick();
        assertEquals(Arrays.asList("Soft Bell"), names(again));
    }

    @Test
    public void fullPlayerOpensFromTheMiniPlayerSetsTheAlarmAndShares() {
        RingtoneMainActivity screen = open().get();
        row(screen, 3).findViewById(R.id.btn_play).performClick();
        waitFor(RingtonePlayer.Companion::isPlaying);
        // Clears earlier starts, so the next started activity is the one opened by tapping the
        // mini player's title.
        shadowOf(app).clearNextStartedActivities();
        screen.findViewById(R.id.txtPlayerPlayingName).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        assertEquals("Soft Bell", text(player, R.id.txtPlayingName));
        assertEquals("00:03", text(player, R.id.txtTotalSec));

        player.findViewById(R.id.btnAlarm).performClick();
        // No waitFor here, so the alarm click must set the system default before it returns.
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        assertEquals("soft_bell", FakeMediaStore.rows.get(alarm.getPath()).getAsString("_display_name"));

        player.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Share goes through a chooser; the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("soft_bell", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void aFailedDownloadShowsAnErrorAndPlaysNothing() {
        RingtoneMainActivity screen = open().get();
        RingtoneAdapter adapter = (RingtoneAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // A tone at gone.mp3 under the server's base URL replaces the list. The test expects its
        // download to fail with a toast, play nothing and leave no cached file.
        Ringtone gone = new Ringtone("Gone Tone", "gone.mp3", 3, NetworkUtils.getBaseUrl(app) + "ringtones/files/gone.mp3");
        adapter.setItems(new ArrayList<>(Arrays.asList(gone)));
        idle();
        row(screen, 0).findViewById(R.id.btn_play).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("An error occurred, please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(!RingtonePlayer.Companion.isPlaying());
        assertTrue(!new File(screen.getCacheDir(), "Ringtones/gone_tone").exists());
    }

    private ActivityController<RingtoneMainActivity> open() {
        // The screen is opened with a MainAdConfig under the "ads" extra.
        Intent intent = new Intent(app, RingtoneMainActivity.class).putExtra("ads", new MainAdConfig(null));
        ActivityController<RingtoneMainActivity> controller = Robolectric.buildActivity(RingtoneMainActivity.class, intent).setup();
        // The tones arrive from the stub server asynchronously, so open waits until the adapter
        // holds at least one.
        waitFor(() -> names(controller.get()).size() > 0);
        return controller;
    }

    private static List<String> names(Activity screen) {
        RingtoneAdapter adapter = (RingtoneAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (Ringtone ringtone : adapter.getItems()) names.add(ringtone.getName());
        return names;
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A measure and layout pass at a fixed 1080 by 1920 makes the RecyclerView bind its rows;
        // without it no view holder would exist for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a row's menu and picks the entry with this title from the popup window. */
    @SuppressWarnings("unchecked")
    private static void menu(Activity screen, int position, String title) throws Exception {
        row(screen, position).findViewById(R.id.btn_ham).performClick();
        idle();
        // The popup menu lives in its own window outside the activity's view tree, so
        // WindowManagerGlobal's private mViews list is read by reflection and the last root added
        // is taken as the popup.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        ListView list = findList(roots.get(roots.size() - 1));
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are MenuItems; titles are compared as strings, and a missing title
            // fails the test below.
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        fail("No menu entry " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run while the stub server and the downloader answer. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. The looper is idled before each check so posted UI work lands, and
        // the 20 ms sleeps give the stub server and the downloader threads time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("Timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // BooleanSupplier callers cannot take checked exceptions, so an interrupt is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}

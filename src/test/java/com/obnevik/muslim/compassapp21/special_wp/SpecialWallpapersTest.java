/*
 * Robolectric tests for the special-wallpapers screen, run end to end against the stub server.
 * Each test opens the grid through SpecialWPActivity's start helper and waits for six items. It
 * then lays the grid out so its cells exist and opens the first item's preview before pressing
 * set, download or share. setUp points the app at StubServer and grants the notification
 * permission through SpecialWpRunSetup. It also backs the first MediaStore image URI with an
 * in-memory buffer, so a saved image can be checked byte for byte. The main looper is paused, so
 * work posted back from background threads lands only when a test idles it.
 */
package com.obnevik.muslim.compassapp21.special_wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpecialWallpapersTest {
    /**
     * Both fields stay null until openTheGrid runs, so every test that reads them opens the grid
     * first.
     */
    private SpecialWPActivity activity;
    private RecyclerView grid;
    /** What the app writes to its first MediaStore entry, readable back as MediaStore would. */
    private final ByteArrayOutputStream gallery = new ByteArrayOutputStream();
    /**
     * The download and share tests expect the app's first MediaStore insert to land at this URI,
     * numbered 1 under the primary external images collection.
     */
    private final Uri firstImage = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the app's server setting to the stub server, so the grid, thumbnails and full
        // images load without a network.
        StubServer.useFrom(app);
        // Grants the notification permission that set, save and share ask for before they run.
        new SpecialWpRunSetup().run();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Whatever the app writes through an output stream on the first image URI collects in the
        // gallery buffer.
        resolver.registerOutputStream(firstImage, gallery);
        // The supplier builds a new stream over the buffer's current bytes on each open, so a read
        // made after the save sees the written image instead of a stream fixed when setUp ran.
        resolver.registerInputStreamSupplier(firstImage, () -> new ByteArrayInputStream(gallery.toByteArray()));
    }

    private void openTheGrid() throws Exception {
        // A bare activity acts as the caller of start, so the intent that start builds can be
        // taken from its shadow.
        android.app.Activity menu = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SpecialWPActivity.Companion.start(menu, null);
        // Building the screen from the captured intent gives it whatever extras start put there.
        activity = Robolectric.buildActivity(SpecialWPActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        grid = activity.findViewById(R.id.rvWp);
        // Six is the number of items the grid holds once the stub server's list has loaded.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // With no real window the RecyclerView has no size and creates no item views; measuring
        // and laying it out over a phone-sized area makes getChildAt(0) return a cell.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop is capped at 400 rounds of 25 ms, about ten seconds. The sleep lets background
        // threads move on, and idling the paused main looper runs what they posted back.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the loop, so a wait that ran out fails with
        // this message instead of letting the test go on.
        assertTrue("timed out", done.getAsBoolean());
    }

    private void openPreview() throws Exception {
        openTheGrid();
        grid.getChildAt(0).performClick();
        // Runs the work the click posted, such as showing the preview.
        ShadowLooper.idleMainLooper();
        ImageView preview = activity.findViewById(R.id.previewImg);
        // The preview holds a drawable once the full image has loaded, and the set, download and
        // share buttons are pressed only after that.
        waitFor(() -> preview.getDrawable() != null);
    }

    @Test
    public void gridShowsTheServersThumbnails() throws Exception {
        openTheGrid();
        ImageView first = grid.getChildAt(0).findViewById(R.id.thumbnail);
        // The test counts the thumbnail as shown once its drawable is a BitmapDrawable.
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void setAsWallpaperHandsTheImageToWallpaperManager() throws Exception {
        openPreview();
        activity.findViewById(R.id.btnSetWp).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // The toast is the only sign the wallpaper work has finished, so the bitmap is read only
        // after it appears.
        waitFor(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(360, set.getWidth());
    }

    @Test
    public void downloadSavesOneImageToTheGallery() throws Exception {
        openPreview();
        activity.findViewById(R.id.btnDownload).performClick();
        waitFor(() -> "Saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // One save must produce exactly one MediaStore row, and that row is recorded as a PNG.
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // Decodes the bytes the app wrote into the buffer registered in setUp, which proves the
        // image itself was saved and not only its row.
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        assertEquals(640, saved.getHeight());
    }

    @Test
    public void shareOpensAChooserWithTheImageUri() throws Exception {
        openPreview();
        activity.findViewById(R.id.btnShare).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT, and that intent carries the
        // saved image's URI as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(firstImage, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void aProjectTheServerDoesNotKnowGetsNoWallpapers() throws Exception {
        // Sets the wallpaper module up again with the main app's app_name string as its project,
        // which, as the test name says, the stub server does not know.
        new SpecialWpApp.AppInitializer(RuntimeEnvironment.getApplication(), com.obnevik.muslim.compassapp21.R.string.app_name).initialize();
        activity = Robolectric.buildActivity(SpecialWPActivity.class).setup().get();
        // No item count can be waited for here, so a fixed pause gives the request time to finish
        // before one idle runs its result.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // An empty adapter with the progress bar still visible shows that the unknown project
        // yields no wallpapers.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvWp)).getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.mProgress).getVisibility());
    }

    /** A wallpaper service that refuses the image, as setBitmap does when it can't write it. */
    @Implements(WallpaperManager.class)
    public static class RefusingWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        @Override
        protected int setBitmap(Bitmap image, Rect crop, boolean backup, int which) {
            // The real setBitmap declares IOException, and this override cannot. raise throws the
            // exception anyway so the app sees the same failure the real call would give.
            return RefusingWallpaperManager.<RuntimeException>raise(new IOException("wallpaper not written"));
        }

        /** Throws the checked IOException that the real setBitmap declares and this override can't. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> int raise(Throwable e) throws T {
            // The cast to T is erased at run time, and the caller picks RuntimeException as T, so
            // the compiler accepts a checked exception thrown without a throws clause.
            throw (T) e;
        }
    }

    /**
     * The Config annotation puts the refusing shadow in place for this test only.
     */
    @Test
    @Config(shadows = RefusingWallpaperManager.class)
    public void aFailedSetDoesNotReportSuccess() throws Exception {
        openPreview();
        activity.findViewById(R.id.btnSetWp).performClick();
        // Waits for any toast at all, so a success toast shown in place of the error would fail
        // the assertion.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}

package com.obnevik.muslim.compassapp21.special_wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.function.BooleanSupplier;

import app.ads.NetworkUtils;
import stubserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpecialWallpapersTest {
    private WallpaperServer server;
    private SpecialWPActivity activity;
    private RecyclerView grid;
    /** What the app writes to its first MediaStore entry, readable back as MediaStore would. */
    private final ByteArrayOutputStream gallery = new ByteArrayOutputStream();
    private final Uri firstImage = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");

    @Before
    public void openTheGrid() throws Exception {
        server = new WallpaperServer(0, new File("stubs/stubserver/data/wallpapers"));
        Application app = RuntimeEnvironment.getApplication();
        NetworkUtils.setBaseUrl(app, server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new SpecialWpApp.AppInitializer(app, com.obnevik.muslim.compassapp21.R.string.wallpaper_project_id).initialize();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.registerOutputStream(firstImage, gallery);
        resolver.registerInputStreamSupplier(firstImage, () -> new ByteArrayInputStream(gallery.toByteArray()));
        activity = Robolectric.buildActivity(SpecialWPActivity.class).setup().get();
        grid = activity.findViewById(R.id.rvWp);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void openPreview() throws Exception {
        grid.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ImageView preview = activity.findViewById(R.id.previewImg);
        waitFor(() -> preview.getDrawable() != null);
    }

    @Test
    public void gridShowsTheServersThumbnails() throws Exception {
        ImageView first = grid.getChildAt(0).findViewById(R.id.thumbnail);
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void setAsWallpaperHandsTheImageToWallpaperManager() throws Exception {
        openPreview();
        activity.findViewById(R.id.btnSetWp).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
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
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        assertEquals(640, saved.getHeight());
    }

    @Test
    public void shareOpensAChooserWithTheImageUri() throws Exception {
        openPreview();
        activity.findViewById(R.id.btnShare).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(firstImage, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }
}

/*
 * Robolectric tests that drive WAStickersActivity through its category list, a category's packs,
 * pack search, and a sticker's download and share actions. Before each test, StubServer.useFrom
 * gets the application, and StickersRunSetup registers FakeMediaStore under the "media" authority
 * and grants POST_NOTIFICATIONS. The main looper is paused, so nothing posted to it runs until a
 * test idles it. waitFor idles it in a loop with sleeps in between, which gives work on other
 * threads time to post its results. Every test sets the activity and its list through start,
 * either directly or through openCategory, and rowTexts lays the list out before reading its rows.
 */
package com.obnevik.muslim.compassapp21.wastickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.FakeMediaStore;
import com.obnevik.muslim.compassapp21.wastickers.activities.WAStickersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StickersTest {
    /**
     * Both fields are set by start. The same list shows category rows or pack rows, and the tests
     * tell them apart by which text view id a row holds.
     */
    private WAStickersActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.useFrom(RuntimeEnvironment.getApplication());
        new StickersRunSetup().run();
    }

    /**
     * Each round sleeps first and then runs what is due on the main looper. 400 rounds of 25 ms
     * give roughly 10 s. The final assert checks the condition once more, so a condition that
     * turns true on the last round still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the list view
        // can be looked up right after.
        activity = Robolectric.buildActivity(WAStickersActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /** The texts of one view id in the list's rows, top to bottom. */
    private List<String> rowTexts(int id) {
        // RecyclerView attaches row views only when it is laid out, so the list is measured and
        // laid out on every read. The raw ints act as MeasureSpecs with zero mode bits, which is
        // UNSPECIFIED. layout then fixes the bounds at 1080 by 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Only rows attached by the layout above are read. Rows without the requested id, such as
        // category rows when asking for packName, are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Opens a category as the menu does, with its packs loaded. */
    private void openCategory(String id, String name, int packs) throws Exception {
        // A bare Activity stands in for the menu. The intent that launch starts from it is
        // captured and used to build WAStickersActivity.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        WAStickersActivity.launch(menu, id, name, null, "stickers");
        start(shadowOf(menu).getNextStartedActivity());
        // The wait checks both the adapter count and the laid-out pack names, so the rows exist on
        // screen when the caller reads them.
        waitFor(() -> list.getAdapter().getItemCount() == packs && rowTexts(R.id.packName).size() == packs);
    }

    /** Taps the first sticker of the first pack and waits for its picture in the dialog. */
    private AlertDialog openFirstSticker() throws Exception {
        // Called only to lay out the list so that child 0 exists. Its result is dropped.
        rowTexts(R.id.packName);
        list.getChildAt(0).findViewById(R.id.ws_sticker).performClick();
        // Lets the click's posted work run before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // androidx.appcompat.R.id.custom is the frame an AlertDialog puts its custom view in. Its
        // first child is expected to be the sticker ImageView, and the wait ends once a bitmap has
        // been set on it.
        ImageView picture = (ImageView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        return dialog;
    }

    @Test
    public void categoriesListWithTheFirstCategoryFirstAndBackReturnsToThem() throws Exception {
        // With "ramadan" as firstCategory, Ramadan is expected ahead of Islamic.
        start(new Intent(RuntimeEnvironment.getApplication(), WAStickersActivity.class).putExtra("firstCategory", "ramadan"));
        waitFor(() -> rowTexts(R.id.categoryName).size() == 2);
        assertEquals(List.of("Ramadan", "Islamic"), rowTexts(R.id.categoryName));

        // Child 1 is the Islamic row, which has three packs, as in the search test. Going back
        // must show both categories again.
        list.getChildAt(1).performClick();
        waitFor(() -> rowTexts(R.id.packName).size() == 3);
        activity.onBackPressed();
        waitFor(() -> rowTexts(R.id.categoryName).size() == 2);
    }

    @Test
    public void aCategoryShowsItsPacksAndSearchNarrowsThem() throws Exception {
        openCategory("islamic", "Islamic", 3);
        assertEquals(List.of("Dua Cards", "Mosque Moments", "Salam Greetings"), rowTexts(R.id.packName));
        SearchView search = (SearchView) activity.searchMenuItem.getActionView();
        // Passing false means no submit happens, so the narrowing runs on the text change alone.
        // Lowercase "dua" is expected to keep "Dua Cards".
        search.setQuery("dua", false);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Dua Cards"), rowTexts(R.id.packName));
    }

    @Test
    public void aCategoryTheServerDoesNotKnowShowsNoPacks() throws Exception {
        openCategory("unknown", "Unknown", 0);
        assertTrue(rowTexts(R.id.packName).isEmpty());
    }

    @Test
    public void downloadSavesTheStickerToTheGallery() throws Exception {
        openCategory("ramadan", "Ramadan", 2);
        // The positive button is the download action. It should add exactly one row to
        // FakeMediaStore.rows, whose keys are parsed back as content URIs.
        openFirstSticker().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> FakeMediaStore.rows.size() == 1);
        String row = FakeMediaStore.rows.keySet().iterator().next();
        ContentValues values = FakeMediaStore.rows.get(row);
        assertEquals("Eid Mubarak 1_eid_mubarak_1.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        File saved = FakeMediaStore.fileOf(activity, Uri.parse(row));
        // The file behind the saved row is decoded to check that a real image was written, 96 px
        // wide.
        Bitmap sticker = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(96, sticker.getWidth());
    }

    @Test
    public void shareSendsTheStickerThroughAChooser() throws Exception {
        openCategory("ramadan", "Ramadan", 2);
        // The negative button is the share action. peekNextStartedActivity waits without taking
        // the intent, and getNextStartedActivity then takes it.
        openFirstSticker().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream URI uses the app's file provider authority. Opening it through the content
        // resolver on the next lines shows that the provider serves a decodable PNG.
        assertEquals("content://com.obnevik.muslim.compassapp21.admfileprovider/ws_stickers/sticker.png", uri.toString());
        assertEquals("image/png", send.getType());
        assertEquals(512, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri)).getHeight());
    }
}

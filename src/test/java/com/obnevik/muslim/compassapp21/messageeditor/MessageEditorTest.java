/*
 * Exercises the message editor screen: choosing a background preset and a message, the colour
 * slider, the alignment and position controls, saving the picture to the media store, sharing it,
 * using a gallery picture as background, and adding and deleting messages that persist between
 * visits. Native graphics mode makes the saved bitmaps real, so tests check their pixels. With the
 * looper paused, settle advances it 100 ms after each step so posted work and list layout run. The
 * save test registers FakeMediaStore as the "media" provider and reads back the file it stored.
 */
package com.obnevik.muslim.compassapp21.messageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.FakeMediaStore;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.messageeditor.activities.MessageEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageEditorTest {

    /**
     * The screen opened by the latest open(); view() and row() look things up in it.
     */
    private MessageEditorActivity activity;

    /**
     * Builds a new activity each time and replaces the field, so a second call shows what the
     * first visit left behind.
     */
    private MessageEditorActivity open() {
        activity = Robolectric.buildActivity(MessageEditorActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Advances the paused main looper's clock by 100 ms, running posted and delayed work such as
     * list layout.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Settles first so the list has laid out its rows; getChildAt counts on-screen rows, and the
     * tests use only the first two.
     */
    private View row(int id, int position) {
        settle();
        return ((RecyclerView) view(id)).getChildAt(position);
    }

    /**
     * Clicks a button of the latest dialog, then settles so its action's posted work runs.
     */
    private void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    /**
     * Sums the red, green and blue differences and ignores alpha; differences 20, 20, 19 give 59
     * and pass, 20, 20, 20 give 60 and fail.
     */
    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 60;
    }

    @Test
    public void secondPresetWithChosenTextColourAndAlignmentIsSavedToTheGallery() throws Exception {
        open();
        // Second background preset, then the first message in the list.
        row(R.id.bgSelectionRV, 1).performClick();
        row(R.id.textsRV, 0).findViewById(R.id.messageTV).performClick();
        TextView message = view(R.id.textOverImage);
        assertEquals(activity.getString(R.string.mym_medit_message_text_1), message.getText().toString());

        settle();
        View slider = view(R.id.colorSlider);
        // A touch at the slider's horizontal middle picks a colour there; the test only requires
        // that it is not white.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        int chosen = message.getCurrentTextColor();
        assertNotEquals(Color.WHITE, chosen);
        shadowOf(activity).clickMenuItem(R.id.action_down);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, message.getGravity());
        // upLayout sets the bottom panel's top margin to -200 and downLayout sets it back to 0.
        view(R.id.upLayout).performClick();
        assertEquals(-200, ((ViewGroup.MarginLayoutParams) view(R.id.bottomLL).getLayoutParams()).topMargin);
        view(R.id.downLayout).performClick();
        assertEquals(0, ((ViewGroup.MarginLayoutParams) view(R.id.bottomLL).getLayoutParams()).topMargin);

        // Registers FakeMediaStore under the "media" authority, so the save lands in its rows,
        // keyed by content URI, where the test can read them back.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        view(R.id.doneIV).performClick();
        // The positive answer saves; the negative one shares, as the next test shows.
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, FakeMediaStore.rows.size());
        String row = FakeMediaStore.rows.keySet().iterator().next();
        assertTrue(row.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath()));
        byte[] saved = Files.readAllBytes(FakeMediaStore.fileOf(activity, Uri.parse(row)).toPath());
        Bitmap image = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        int preset = 0xFF1565C0; // mym_medit_img2
        // A pixel near the corner must match the second preset, showing the chosen background went
        // into the saved file.
        assertTrue(near(image.getPixel(1, 1), preset));
        // Counts pixels close to the chosen text colour over the whole image; more than 50 shows
        // the message was drawn in it, not only set on the view.
        int textPixels = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (near(image.getPixel(x, y), chosen)) textPixels++;
            }
        }
        assertTrue("text in the chosen colour: " + textPixels, textPixels > 50);
    }

    @Test
    public void shareSendsTheComposedPictureThroughTheFileProvider() throws Exception {
        open();
        // Done stays disabled until a message is chosen.
        assertFalse(view(R.id.doneIV).isEnabled());
        row(R.id.textsRV, 0).findViewById(R.id.messageTV).performClick();
        assertTrue(view(R.id.doneIV).isEnabled());
        view(R.id.doneIV).performClick();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must belong to the app's FileProvider and open through the content
        // resolver as a decodable image.
        assertEquals(activity.getPackageName() + ".admfileprovider", uri.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri)));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheBackground() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open();
        view(R.id.selectFromGalleryIV).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 40 × 40 red PNG is registered as the content of the picked URI, so the screen reads it
        // through its content resolver like a gallery picture.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick result as the gallery would, with the picked URI as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        ImageView picture = view(R.id.topIV);
        // The picture loads in the background, so the test polls up to 50 × 50 ms, about 2.5 s,
        // for a bitmap drawable.
        for (int i = 0; i < 50 && !(picture.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(Color.RED, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void typedTextIsAddedAndADeletedOneStaysGoneOnTheNextVisit() {
        open();
        ((EditText) view(R.id.messageET)).setText("Salam");
        // The typed text is added at the top of the list.
        view(R.id.addIV).performClick();
        assertEquals("Salam", ((TextView) row(R.id.textsRV, 0).findViewById(R.id.messageTV)).getText().toString());
        // Row 1 now holds the first preset message; deleting it and confirming removes it.
        row(R.id.textsRV, 1).findViewById(R.id.deleteIV).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        open();
        RecyclerView texts = view(R.id.textsRV);
        // One added and one deleted leaves the count as before, 15; on the new visit the typed
        // text is still first and the second preset message now follows it.
        assertEquals(15, texts.getAdapter().getItemCount());
        assertEquals("Salam", ((TextView) row(R.id.textsRV, 0).findViewById(R.id.messageTV)).getText().toString());
        assertEquals(activity.getString(R.string.mym_medit_message_text_2),
                ((TextView) row(R.id.textsRV, 1).findViewById(R.id.messageTV)).getText().toString());
    }
}

/*
 * Static helpers for background images. They copy a file through NIO channels, fetch a URI as a
 * local File with Glide and hand it to a callback, resolve background items to files in the app's
 * private bgs folder, order items, hide the navigation bar and format seconds as clock text. No
 * state is kept between calls. getBackgroundFile names its file through getFileName, and
 * sortBackgrounds orders items through compareBackgrounds, which reads numeric indexes with
 * parseIndex.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.ads.ActivityUtils;
import network.BackgroundItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BackgroundFiles {
    public static void copyFile(File src, File dst) {
        FileChannel in = null;
        FileChannel out = null;
        try {
            // Parent folders are created before the output stream opens, because FileOutputStream
            // does not create missing directories.
            if (!dst.getParentFile().exists())
                dst.getParentFile().mkdirs();
            if (!dst.exists())
                dst.createNewFile();
            in = new FileInputStream(src).getChannel();
            // Opening a FileOutputStream truncates an existing destination, so the copy replaces
            // its content instead of appending to it.
            out = new FileOutputStream(dst).getChannel();
            out.transferFrom(in, 0, in.size());
        } catch (IOException e) {
            // A failure is only printed and the method returns normally, so the caller gets no
            // signal that the copy failed.
            e.printStackTrace();
        } finally {
            // Each channel is closed in its own try, so an error closing the input still lets the
            // output close. A channel is null here when opening it threw.
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Asks Glide for the URI as a File with no transformation and starts the request with
     * submit(), so no view target is needed. The callback gets the file on success and null on
     * failure.
     */
    public static void loadBackground(Context context, String uri, FileCallback callback) {
        ((RequestBuilder<File>) Glide.with(context).asFile()
                .load(uri)
                .dontTransform())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onFileReady(resource);
                        // Returning false leaves the event unconsumed, so Glide continues with its
                        // own handling.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        callback.onFileReady(null);

                        return false;
                    }
                }).submit();
    }

    public interface FileCallback {
        void onFileReady(File file);
    }

    public static File getBackgroundFileByName(Context context, String name) {
        // Resolves the name under filesDir/bgs without creating the folder or checking that the
        // file exists.
        File bgFolder = new File(context.getFilesDir() + "/bgs");
        return new File(bgFolder, name);
    }

    public static File getBackgroundFile(Context context, BackgroundItem item) {
        String fileName = getFileName(item);
        File bgFolder = new File(context.getFilesDir() + "/bgs");
        // Creates the folder if needed. The result is ignored because mkdirs also returns false
        // when the folder already exists.
        bgFolder.mkdirs();
        return new File(bgFolder, fileName);
    }

    public static String getFileName(BackgroundItem item) {
        // The alternate URL wins when present, so a URL ending in /x/bg_3.jpg gives bg_3.jpg. Uri
        // returns null when the URL has no path segment.
        String bgUrl = item.hasAlternateUrl() ? item.alternateUrl : item.url;
        return Uri.parse(bgUrl).getLastPathSegment();
    }

    public static void hideSystemUi(Activity activity) {
        if (ActivityUtils.isActivityUnavailable(activity)) return;

        // Hide the navigation bar in immersive mode
        View decorView = activity.getWindow().getDecorView();
        // No status bar flag is set, so only the navigation bar is hidden. IMMERSIVE keeps it
        // hidden after touches until the user swipes from the edge.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Items without an alternate URL come first and compare as 0 among themselves. Items with an
     * alternate URL are grouped by category; inside a category the numeric index decides, and the
     * full URL breaks ties.
     */
    public static int compareBackgrounds(BackgroundItem background1, BackgroundItem background2) {
        // Boolean.compare orders false before true, which puts items without an alternate URL
        // first.
        int r = Boolean.compare(background1.hasAlternateUrl(), background2.hasAlternateUrl());
        if (r == 0 && background1.hasAlternateUrl()) {
            // String.valueOf turns a null category into the text null, so null categories compare
            // instead of throwing.
            r = String.valueOf(background1.category).compareTo(String.valueOf(background2.category));
            // This compares numbers, not text. bg_2.jpg gives 2 and bg_10.jpg gives 10, so bg_2
            // sorts first, though as text bg_10 would.
            if (r == 0) r = Integer.compare(parseIndex(background1.alternateUrl), parseIndex(background2.alternateUrl));

            if (r == 0) r = background1.alternateUrl.compareTo(background2.alternateUrl);
        }

        return  r;
    }

    public static List<BackgroundItem> sortBackgrounds(List<BackgroundItem> backgrounds) {
        // Sorts the given list in place and returns that same list. The sort is stable, so items
        // comparing as 0 keep their input order. A NumberFormatException from parseIndex aborts
        // the sort.
        Collections.sort(backgrounds, (b1, b2) -> compareBackgrounds(b1, b2));
        return backgrounds;
    }

    // Number between the last '_' and the file extension
    public static int parseIndex(String bg) {
        // For "bg_12.jpg" or "bg_12.webp" this takes "12" and returns 12; text there that is not a
        // number throws NumberFormatException.
        return Integer.parseInt(bg.substring(bg.lastIndexOf("_") + 1, bg.lastIndexOf(".")));
    }

    /**
     * Hours do not wrap at 24: 3725 gives 01:02:05 and 90000 gives 25:00:00. A null argument
     * throws on unboxing.
     */
    public static String formatDuration(Long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                seconds / 3600, // The hour
                (seconds % 3600) / 60, // The minute
                seconds % 60); // and the second
    }
}

package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files and MediaStore entries for pictures the app saves to the gallery.
 */
public final class MediaHelper {
    private static final String ALBUM = "Special Wallpapers";

    private MediaHelper() {
    }

    /** The app's own pictures folder, where downloads land before they go to the gallery. */
    public static File getOutputDir(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = base != null ? base : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /** The MediaStore collection that holds files of this MIME type ("image/*", "video/*", ...). */
    public static Uri getCollection(Context context, String mimeType) {
        boolean q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        String volume = q ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external";
        if (mimeType.startsWith("image/")) return MediaStore.Images.Media.getContentUri(volume);
        if (mimeType.startsWith("video/")) return MediaStore.Video.Media.getContentUri(volume);
        if (mimeType.startsWith("audio/")) return MediaStore.Audio.Media.getContentUri(volume);
        return MediaStore.Files.getContentUri(volume);
    }

    /**
     * Writes the bitmap as a PNG named displayName into the collection and returns its content
     * Uri, or null when there is no bitmap or the write fails (the half-made entry is removed).
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String displayName, Uri collection) {
        if (bitmap == null) return null;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName + ".png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        File legacyFile = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + ALBUM);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM);
            dir.mkdirs();
            legacyFile = new File(dir, displayName + ".png");
            values.put(MediaStore.MediaColumns.DATA, legacyFile.getAbsolutePath());
        }
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return null;
        try (OutputStream out = legacyFile != null ? new FileOutputStream(legacyFile) : resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot write " + uri);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
        return uri;
    }
}

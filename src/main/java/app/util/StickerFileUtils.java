package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.obnevik.muslim.compassapp21.wastickers.R;

import java.io.File;

import util.MediaHelper;

/**
 * Files of the sticker screen: the cache file a shared sticker is written to, and the gallery copy
 * of a downloaded sticker.
 */
public final class StickerFileUtils {

    private StickerFileUtils() {
    }

    static String authority(Context context) {
        return context.getPackageName() + ".admfileprovider";
    }

    /** "http://host/a/cat_1.png?x=1" gives "cat_1". */
    public static String getFileNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) return "sticker";
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** cache/stickers/sticker.png, the one file that shared stickers are written to. */
    public static File getStickerCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), "stickers");
        dir.mkdirs();
        return new File(dir, "sticker.png");
    }

    /**
     * Saves the downloaded image to the gallery under fileName and returns the gallery entry, or
     * null when the file is no image or the gallery refuses it.
     */
    public static Uri getFileUri(Context context, File file, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        String displayName = fileName.endsWith(".png") ? fileName.substring(0, fileName.length() - 4) : fileName;
        Uri uri = MediaHelper.saveBitmap(context, bitmap, displayName, MediaHelper.getCollection(context, "image/png"));
        if (uri != null) {
            Toast.makeText(context, R.string.ws_downloaded_to_gallery, Toast.LENGTH_SHORT).show();
        }
        return uri;
    }
}

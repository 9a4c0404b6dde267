package app.util;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import util.ShareHelper;

/**
 * Shares a file of the app's cache (through the app's FileProvider) or a content Uri with the app
 * the user picks.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void shareFile(Activity activity, File file) {
        shareUri(activity, FileProvider.getUriForFile(activity, StickerFileUtils.authority(activity), file));
    }

    public static void shareUri(Activity activity, Uri uri) {
        ShareHelper.share(activity, uri);
    }
}

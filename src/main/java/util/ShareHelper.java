package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends a content Uri to the app the user picks from the system chooser.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Activity activity, Uri uri) {
        String type = activity.getContentResolver().getType(uri);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
    }
}

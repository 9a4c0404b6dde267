/*
 * Looks up a display title for a ringtone Uri, first through RingtoneManager. When that gives no
 * Ringtone, it searches the external MediaStore audio table. Any failure yields null rather than
 * an exception.
 */
package sound;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RingtoneUtils {
    public RingtoneUtils() {
    }

    @Nullable
    public static String getTitle(@NonNull Context context, @NonNull Uri ringtoneUri) {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
            if (ringtone != null) {
                return ringtone.getTitle(context);
            } else {
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title"}, "_id =?", new String[]{ringtoneUri.getLastPathSegment()}, null);
                String ringtoneTitle = null;
                if (cursor != null) {
                    try {
                        // An empty result leaves the title null, and any error reading the row is
                        // swallowed so the cursor is still closed below.
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex("title");
                            ringtoneTitle = cursor.getString(index);
                        }
                    } catch (Exception ignored) {
                    }

                    cursor.close();
                }

                return ringtoneTitle;
            }
        } catch (Exception e) {
            // Exceptions from either lookup path end here and produce null.
            e.printStackTrace();
            return null;
        }
    }
}

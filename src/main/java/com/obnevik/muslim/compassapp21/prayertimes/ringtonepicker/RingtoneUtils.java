/*
 * Finds a readable title for a sound Uri. It first asks RingtoneManager for the title and, if no
 * Ringtone can be built, looks the Uri's last path segment up as an _ID in the external MediaStore
 * audio table. Any exception gives a null result.
 */
package com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RingtoneUtils {
    @Nullable
    public static String getRingtoneName(@NonNull Context context, @NonNull Uri ringtoneUri) {
        String ringtoneName = null;
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
            if (ringtone != null) {
                ringtoneName = ringtone.getTitle(context);
            } else {
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                new String[]{MediaStore.Audio.Media.TITLE},
                                MediaStore.Audio.Media._ID + " =?", new String[]{ringtoneUri.getLastPathSegment()}, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // getColumnIndex returns -1 if the column is missing; getString then
                            // throws, and the inner catch leaves the name null.
                            ringtoneName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        }
                    } catch (Exception e) {
                    }
                    // Reached whether or not reading the row failed, so the cursor is not left
                    // open.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ringtoneName;
    }
}

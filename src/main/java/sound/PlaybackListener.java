package sound;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PlaybackListener {
    /**
     * The path is always given; the ringtone may be null.
     */
    void onPlay(@NonNull final String path, @Nullable final Uri ringtone);
}

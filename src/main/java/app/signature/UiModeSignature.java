package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link Key} implementation that includes the UI mode in the computed
 * signature to ensure resources
 * are correctly loaded for the current UI mode (e.g. separate cache entries for
 * night/day modes).
 */
public final class UiModeSignature implements Key {

    /**
     * Only the night bits of the configuration are stored here, so other UI mode bits never split
     * the cache.
     */
    public final int uiMode;
    public final Key key;

    public UiModeSignature(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key appVersionSignature = AppVersionSignature.getSignature(context);
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(nightMode, appVersionSignature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The wrapped key is digested first, then the mode as 4 big-endian bytes; for night mode
        // on (0x20) that is 00 00 00 20. Reordering changes every cached key.
        key.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature that = (UiModeSignature) o;
            // Both this and updateDiskCacheKey dereference key, so it must be non-null.
            return this.uiMode == that.uiMode && this.key.equals(that.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }
}

/*
 * Plays one ringtone at a time through a single MediaPlayer that it owns. playRingtone resets the
 * player and loads either a file packaged in the app's assets or any other Uri, then prepares and
 * starts it at the fixed volume. close stops and releases the player, and a later playRingtone
 * call creates a new one, so the object can be reused after closing.
 */
package com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.muslim.compassapp21.prayertimes.utils.Constants;

import java.io.Closeable;
import java.io.IOException;

public final class RingTonePlayer implements Closeable {
    /**
     * Null only after close(); playRingtone recreates it on demand.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Applied to both the left and right channels on every playRingtone call.
     */
    @FloatRange(from = 0, to = 1)
    private float volume;

    public RingTonePlayer() {
        this(1);
    }

    public RingTonePlayer(@FloatRange(from = 0, to = 1) float volume) {
        this.volume = volume;
        mMediaPlayer = new MediaPlayer();
    }

    public void playRingtone(@NonNull Context context, @Nullable Uri ringToneUri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // Lets a closed player be used again instead of failing on the released MediaPlayer.
        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();

        if (ringToneUri == null || ringToneUri == Uri.EMPTY) {
            Log.w(RingTonePlayer.class.getName(), "playRingtone: Uri is null or empty.");
            return;
        }

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

        // Returning to the idle state is required before setDataSource, whether the player was
        // stopped, finished or never used.
        mMediaPlayer.reset();
        mMediaPlayer.setVolume(volume, volume);
        // For an asset Uri, the prefix is cut off to leave the path inside the assets folder,
        // which is opened as a file descriptor with its offset and length.
        if (ringToneUri.toString().startsWith(Constants.ASSETS_URI)) {
            String assetsRingtonePath = ringToneUri.toString().substring(Constants.ASSETS_URI.length());
            AssetFileDescriptor afd = context.getAssets().openFd(assetsRingtonePath);
            try {
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is closed even if setDataSource throws.
                afd.close();
            }
        } else {
            mMediaPlayer.setDataSource(context, ringToneUri);
        }
        // This prepare call is synchronous, so the caller waits until the source is ready,
        // including any network fetch for streamed Uris.
        mMediaPlayer.prepare();
        mMediaPlayer.start();
    }

    @Override
    public void close() {
        // Safe to call twice; the second call returns here.
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }
}

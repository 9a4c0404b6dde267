/*
 * Plays a ringtone Uri through one MediaPlayer held by the instance, at the stored volume on both
 * channels. play can be called again to switch sounds because it stops and resets the player
 * first. close releases the player, and a later play creates a fresh one.
 */
package sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prayer.UrlParts;

import java.io.Closeable;
import java.io.IOException;

public final class RingtonePlayer implements Closeable {
    public RingtonePlayer() {
        this(1.0F);
    }


    /**
     * Read at each play call, so a change takes effect on the next play.
     */
    public float volume;

    public RingtonePlayer(final float volume) {
        this.volume = volume;
        player = new MediaPlayer();
    }

    public MediaPlayer player;

    /**
     * prepare runs synchronously, so this call blocks until the source is ready, and errors from
     * opening or preparing the source propagate to the caller.
     */
    public void play(@NonNull final Context context,
                     @Nullable final Uri ringtoneUri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {

        if (this.player == null) {
            player = new MediaPlayer();
        }

        if (ringtoneUri == null || ringtoneUri == Uri.EMPTY) {
            Log.w(RingtonePlayer.class.getName(), "playRingtone: Uri is null or empty.");
            return;
        }

        if (player.isPlaying()) {
            player.stop();
        }

        // reset puts the player back into the idle state that setDataSource requires, even after
        // an earlier source was played.
        player.reset();
        player.setVolume(volume, volume);


        if (ringtoneUri.toString().startsWith(UrlParts.assetBaseUrl)) {
            // For example, the base followed by "tones/a.mp3" leaves the asset path "tones/a.mp3".
            String filename = ringtoneUri.toString().substring(UrlParts.assetBaseUrl.length());

            AssetFileDescriptor afd = context.getAssets().openFd(filename);
            // The offset and length select the asset's bytes within the descriptor; the finally
            // closes it even when setDataSource throws.
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
        } else {
            player.setDataSource(context, ringtoneUri);
        }

        player.prepare();
        player.start();
    }

    @Override
    public void close() {
        if (this.player == null) {
            return;
        }

        if (player.isPlaying()) {
            player.stop();
        }

        player.release();
        // Clearing the field lets the next play create a new player.
        player = null;
    }


}

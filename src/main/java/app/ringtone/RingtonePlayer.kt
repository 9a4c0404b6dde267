/*
 * Plays ringtone audio files from the app's cache folder through one shared MediaPlayer and
 * reports playback to registered listeners. All state lives in the companion object, so every
 * caller shares one current track, one track list, one player and one progress loop. play releases
 * any previous player, starts the file for the current ringtone, calls onTrackStarted and starts a
 * 40 ms progress loop on the main-thread handler. Completion or stop releases the player and ends
 * the loop. playNext and playPrevious pick a neighbour from the list given to setRingtones,
 * downloading it first when it is not yet cached.
 */
package app.ringtone

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.ads.ActivityUtils
import downloader.DownloadError
import downloader.DownloadListener
import downloader.FileDownloader
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone
import app.playlist.RingtoneListNavigator
import com.obnevik.muslim.compassapp21.ringtones.R
import com.obnevik.muslim.compassapp21.ringtones.RingtoneMainActivity
import java.io.File

class RingtonePlayer {
    companion object {
        /**
         * Only one player exists at a time: play releases the previous one before creating
         * another, and both stop and completion set this to null.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * Non-null only while the progress loop is set up; stopProgressUpdates clears it so the
         * next start builds a fresh one.
         */
        private var progressRunnable: Runnable? = null
        /**
         * Kept after stop and after completion, so playNext and playPrevious still know where to
         * continue from.
         */
        private var currentRingtone: Ringtone? = null
        private var ringtones: List<Ringtone> = listOf()

        /**
         * getListeners hands out this same list, so callers register and remove listeners by
         * editing it directly.
         */
        private var listeners: MutableList<PlaybackListener> = mutableListOf()
        /**
         * Bound to the main looper, so progress callbacks run on the main thread whichever thread
         * started playback.
         */
        private var handler: Handler = Handler(Looper.getMainLooper())

        fun getCurrentRingtone(): Ringtone? = currentRingtone

        fun getListeners(): MutableList<PlaybackListener> = listeners

        fun getHandler(): Handler = handler

        fun getRingtones(): List<Ringtone> = ringtones

        /**
         * Stores the given list reference itself; next and previous lookups use whatever it holds
         * when they run.
         */
        fun setRingtones(list: List<Ringtone>) {
            ringtones = list
        }

        // Playback state check
        fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

        /**
         * Does nothing when no track has been played or set yet.
         */
        fun playNext(activity: Context) {
            val currentTrack = getCurrentRingtone()
            if (currentTrack != null) {
                playNextFrom(activity, currentTrack)

            }
        }

        /**
         * Passing null replays the current ringtone from the beginning, because the player is
         * always recreated.
         */
        fun play(context: Context, ringtone: Ringtone? = null) {
            // Set as the current ringtone if provided
            if (ringtone != null) {
                setCurrentRingtone(ringtone)
            }

            // Returning here happens before the old player is stopped, so a player already running
            // keeps playing.
            if (getCurrentRingtone() == null) return // Exit early if the track is null

            // Stop and release the existing MediaPlayer instance
            mediaPlayer?.apply {
                stop()
                release()
            }

            val path = context.cacheDir.toString() + "/Ringtones"
            Log.d("AudioPlayer", "play: path: $path")

            // Construct the file path based on the track name
            val relativePath = "${getCurrentRingtone()!!.name.replace(" ", "_")}".lowercase()

            // For a ringtone named "Morning Call" this gives <cacheDir>/Ringtones/morning_call;
            // playNextFrom and playPreviousFrom build the same path to test whether the file is
            // cached.
            val filePath: String = path + "/" + relativePath

            // MediaPlayer.create returns null when the file cannot be opened; the ?. calls then
            // skip start and the completion listener, while listeners still get onTrackStarted and
            // progress reports of 0 and 0.
            mediaPlayer = MediaPlayer.create(context, Uri.fromFile(File(filePath)))
            mediaPlayer?.start()

            // Notify listeners that a new track has started
            getListeners().forEach { it.onTrackStarted(getCurrentRingtone()!!) }
            // Listen for when the track ends
            mediaPlayer?.setOnCompletionListener { player ->
                this.handleCompletion(
                    player
                )
            }
            // Start tracking the progress of the current track
            startProgressUpdates()
        }


        /**
         * Does nothing when the player has no list or findNext returns null. A cached file plays
         * at once. Otherwise it is downloaded to the same path, and play runs only on success. On
         * failure a generic error toast shows and the current track is kept.
         */
        private fun playNextFrom(activity: Context, ringtone: Ringtone) {
            val ringtones: List<Ringtone>? = getRingtones()
            if (ringtones != null) {
                val track = RingtoneListNavigator.findNext(ringtones, ringtone)
                if (track != null) {

                    // Same path rule as play, so a file found here is exactly the one play will
                    // open.
                    val path = activity.cacheDir.toString() + "/Ringtones"
                    val relativePath = "${track.name.replace(" ", "_")}".lowercase()

                    val filePath: String = path + "/" + relativePath
                    val fileExists: Boolean = File(filePath).exists()

                    if (fileExists) {
                        play(activity, track)
                    } else {
                        val fileUrl: String = track.url
                        val fileName: String =
                            "/" + track.name.replace(" ", "_").lowercase()

                        FileDownloader.download(
                            fileUrl,
                            path,
                            fileName
                        )
                            .build()
                            .start(object : DownloadListener {
                                override fun onError(error: DownloadError?) {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.error_occured),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                                override fun onDownloadComplete() {
                                    // play receives the track explicitly, so it becomes the
                                    // current ringtone only once the download has finished.
                                    play(activity, track)
                                }

                            })
                    }
                }
            }
        }

        /**
         * Mirror of playNextFrom that steps with findPrevious and needs a RingtoneMainActivity
         * rather than any Context; the cache check, download and play-on-success steps are the
         * same.
         */
        private fun playPreviousFrom(activity: RingtoneMainActivity, ringtone: Ringtone) {
            val ringtones: List<Ringtone>? = getRingtones()
            if (ringtones != null) {

                val track = RingtoneListNavigator.findPrevious(ringtones, ringtone)
                if (track != null) {

                    val path = activity.cacheDir.toString() + "/Ringtones"
                    val relativePath = "${track.name.replace(" ", "_")}".lowercase()

                    val filePath: String = path + "/" + relativePath
                    val fileExists: Boolean = File(filePath).exists()

                    if (fileExists) {
                        play(activity, track)
                    } else {
                        val fileUrl: String = track.url
                        val fileName: String =
                            "/" + track.name.replace(" ", "_").lowercase()

                        FileDownloader.download(
                            fileUrl,
                            path,
                            fileName
                        )
                            .build()
                            .start(object : DownloadListener {
                                override fun onError(error: DownloadError?) {
                                    // Shows nothing for a null error or when
                                    // ActivityUtils.isActivityUnavailable reports true. Otherwise it
                                    // shows the error's own message rather than the generic string
                                    // used by playNextFrom.
                                    if (error == null) return
                                    val showDialog: Boolean =
                                        ActivityUtils.isActivityUnavailable(activity)
                                    if (showDialog) return
                                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                                }

                                override fun onDownloadComplete() {
                                    // As in playNextFrom, the current ringtone changes only on
                                    // success, so after a failed download the previous track stays
                                    // current.
                                    play(activity, track)
                                }

                            })
                    }
                }
            }
        }

        /**
         * Does nothing when no track is current; otherwise steps back one place in the list set by
         * setRingtones.
         */
        fun playPrevious(activity: RingtoneMainActivity) {
            val currentTrack = getCurrentRingtone()
            if (currentTrack != null) {
                playPreviousFrom(activity, currentTrack)

            }
        }

        /**
         * Only changes which track the next play call opens; it neither starts nor stops playback.
         */
        fun setCurrentRingtone(newRingtone: Ringtone?) {
            currentRingtone = newRingtone
        }

        private fun startProgressUpdates() {
            notifyProgress()
            // Ensure progressRunnable is only initialized once and reused
            if (progressRunnable == null) {
                // The runnable reposts itself every 40 ms, so once posted it keeps running until
                // its callbacks are removed.
                progressRunnable = object : Runnable {
                    override fun run() {
                        notifyProgress()
                        // Re-run after specified delay
                        getHandler()
                            .postDelayed(this, 40)
                    }
                }
            }
            // Start the update loop
            getHandler().removeCallbacks(progressRunnable!!)
            // Removing before posting keeps a single loop running when play is called again while
            // one is already active.
            getHandler().post(progressRunnable!!)
        }

        fun stop() {
            mediaPlayer?.apply {
                stop()
                release()
            }
            // Cleared so isPlaying returns false and a later play does not stop or release this
            // already-released player again.
            mediaPlayer = null
            stopProgressUpdates()
            getListeners().forEach { it.onStop() } // Notify listeners
        }

        private fun stopProgressUpdates() {
            progressRunnable?.let {
                getHandler().removeCallbacks(it) // Remove the runnable using the same reference
                // Nulling it makes the next startProgressUpdates create a new runnable instead of
                // reusing this one.
                progressRunnable = null // Clear the reference
            }
        }

        /**
         * With no player, both position and duration are reported as 0.
         */
        private fun notifyProgress() {
            getListeners().forEach {
                it.onProgress(
                    mediaPlayer?.currentPosition ?: 0,
                    mediaPlayer?.duration ?: 0
                )
            }
        }

        /**
         * Called by MediaPlayer when the track ends; the player passed in is not used, and the
         * shared reference is released instead.
         */
        private fun handleCompletion(ignoredMediaPlayer: MediaPlayer) {
            mediaPlayer?.release()
            mediaPlayer = null
            // A track that ends on its own sends onPlaybackCompleted, not onStop.
            getListeners().forEach { it.onPlaybackCompleted() }
            stopProgressUpdates() // Stop progress updates when the song ends
        }
    }

}

package app.ringtone

import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 */
interface PlaybackListener {
    fun onTrackStarted(item: Ringtone) {
    }

    fun onProgress(position: Int, duration: Int) {
    }

    fun onPlaybackCompleted() {
    } // Called when a track finishes

    fun onStop() {
    } // Called when playback stops
}

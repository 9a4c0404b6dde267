package sound

import android.content.Context
import android.net.Uri
import com.obnevik.muslim.compassapp21.prayertimes.service.BaseReminderService

/**
 * Plays the alarm sound of the WorkManager chain on the player the reminder services share
 * (BaseReminderService.alarmPlayer), so a dismiss through either chain stops it.
 */
object SoundPlayer {

    /** Stops any alarm sound, then plays uri at volume (0..1). */
    @JvmStatic
    fun play(context: Context, uri: Uri?, volume: Float) {
        stop()
        val player = RingtonePlayer(volume)
        BaseReminderService.alarmPlayer = player
        player.play(context, uri)
    }

    @JvmStatic
    fun stop() {
        BaseReminderService.alarmPlayer?.close()
    }
}

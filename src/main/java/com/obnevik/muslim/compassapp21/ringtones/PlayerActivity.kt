/*
 * Drives the ringtone player screen. A listener is registered with the shared RingtonePlayer in
 * onCreate and removed in onDestroy, so the progress bar, time labels and play icon follow
 * playback events. Button clicks dispatch on view id to play or stop playback, copy the current
 * ringtone into the media store and set it as ringtone, notification or alarm, add it to
 * favorites, or share its cached file. Assigning a contact ringtone takes two steps: the ringtone
 * is held in pendingRingtone while the contact picker runs, and onActivityResult applies it with
 * the returned contact URI.
 */
package com.obnevik.muslim.compassapp21.ringtones

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.ActivityUtils
import app.ringtone.FavoritesStore
import app.ringtone.PlaybackListener
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone
import app.ringtone.RingtonePlayer
import app.ringtone.RingtoneUtils
import app.util.PermissionRequester
import ringtone.binding.ActivityRingtonePlayerBinding
import java.io.File
import java.util.Locale

class PlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRingtonePlayerBinding
    /**
     * Request code that ties the contact picker's result back in onActivityResult.
     */
    private val pickRequestCode = 8976
    /**
     * Ringtone waiting for a contact choice. It is set before the picker starts and cleared only
     * after a URI is applied, so a cancelled pick leaves it until the next pick overwrites it.
     */
    private var pendingRingtone: Ringtone? = null


    private fun checkModuleInitialized() {
        // This runs at the end of onCreate, after the listener is already registered; onDestroy
        // still removes it when the activity finishes.
        if (RingtoneModule.getInstance() == null) {
            Log.e("MYM", "init islamic-ringtone module in Application class")
            finish()
        }
    }

    private fun pickContactFor(ringtone: Ringtone) {
        pendingRingtone = ringtone
        val intent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startActivityForResult(intent, pickRequestCode)
    }

    // Set-as and the contact ringtone point the system at a MediaStore entry: the played preview is
    // copied there once.
    private fun mediaRingtone(): Ringtone? = RingtonePlayer.getCurrentRingtone()?.also {
        // Example: the name "Call To Prayer" becomes "call_to_prayer", which is looked up under
        // cacheDir/Ringtones.
        val fileName = it.name.replace(" ", "_").lowercase(Locale.ROOT)
        // The resulting string is stored on the ringtone object itself, so later calls reuse it.
        // If the copy returns null, uri stays null and the ringtone is still returned to the
        // caller.
        if (it.uri == null) it.uri = RingtoneUtils.copyAudioFileIntoGallery(this, fileName, File(cacheDir, "Ringtones/$fileName"))?.toString()
    }

    private fun applyStatusBarColor() {
        val color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        window.statusBarColor = color
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            val ringtone = pendingRingtone
            // A missing pending ringtone, a null intent or a null contact URI makes the result a
            // no-op.
            if (ringtone != null && data != null) {
                val uri = data.data
                if (uri != null) {
                    RingtoneUtils.setContactRingtone(this, ringtone, uri)
                    pendingRingtone = null
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun onButtonsClick(view: View?) {
        // Each branch compares the id of a nullable view, so a null view matches no branch.
        when {
            view?.id == R.id.btnBack -> {
                finish()
            }
            view?.id == R.id.btnPlay -> {
                if (RingtonePlayer.isPlaying()) {
                    RingtonePlayer.stop()
                } else {
                    // Playback is started with the application context, which outlives this
                    // activity.
                    RingtonePlayer.playNext(applicationContext)
                }
            }
            view?.id == R.id.btnNext -> {
            }
            view?.id == R.id.btnPrev -> {
            }
            view?.id == R.id.btnRingtone -> {
                mediaRingtone()?.let {
                    RingtoneUtils.setAsRingtone(
                        baseContext,
                        RingtoneManager.TYPE_RINGTONE,
                        it
                    )
                }
            }
            view?.id == R.id.btnContact -> {
                mediaRingtone()?.let { ringtone ->
                    if (ActivityUtils.isAdShowing(this)) {
                        // Because let is inline, this returns from onButtonsClick: while an ad is
                        // showing, the click is ignored and no permission is requested.
                        return
                    }
                    PermissionRequester.request(
                        this,
                        object : PermissionRequester.ConfirmCallback {
                            override fun onResult(granted: Boolean) {
                                if (granted) {
                                    // The picker opens only after permission is granted; a denial
                                    // leaves pendingRingtone as it was.
                                    pickContactFor(ringtone)
                                }
                            }
                        })


                }
            }
            view?.id == R.id.btnNotification -> {
                mediaRingtone()?.let {
                    RingtoneUtils.setAsRingtone(
                        baseContext,
                        RingtoneManager.TYPE_NOTIFICATION,
                        it
                    )
                }
            }
            view?.id == R.id.btnAlarm -> {
                mediaRingtone()?.let {
                    RingtoneUtils.setAsRingtone(
                        baseContext,
                        RingtoneManager.TYPE_ALARM,
                        it
                    )
                }
            }
            view?.id == R.id.btnFav -> {
                RingtonePlayer.getCurrentRingtone()?.let {

                    FavoritesStore.getInstance()?.addFavorite(it)
                    Toast.makeText(this, R.string.favorite_added, Toast.LENGTH_SHORT).show()
                }
            }
            view?.id == R.id.btnShare -> {
                RingtonePlayer.getCurrentRingtone()?.let {
                    // Builds the cache path from the same lower-cased, underscored name as
                    // mediaRingtone, but shares the cached file directly instead of the media
                    // store copy.
                    var ringtonePlayedName =
                        cacheDir.toString() + "/Ringtones" + "/" + it.name.replace(
                            " ",
                            "_"
                        ).lowercase(locale = Locale.ROOT)
                    Log.d("TAG", "onButtonsClick: lastPath: $ringtonePlayedName")
                    val path = ringtonePlayedName
                    RingtoneUtils.shareMp3(this, path)
                }
            }

        }
    }

    /**
     * The same instance is added in onCreate and removed in onDestroy, so it must stay one object.
     */
    val playerListener: PlaybackListener = object : PlaybackListener {
        override fun onTrackStarted(item: Ringtone) {
            super.onTrackStarted(item)
            binding.txtPlayingName.text = item.name
            binding.txtTotalSec.text = DateUtils.formatElapsedTime(item.duration.toLong())
            binding.btnPlay.setImageResource(R.drawable.ic_playchart_stop_green)
        }

        override fun onPlaybackCompleted() {
            super.onPlaybackCompleted()
            binding.btnPlay.setImageResource(R.drawable.ic_play_bigger)
        }

        override fun onProgress(position: Int, duration: Int) {
            // Example: position 30000 with duration 120000 gives 25. A zero duration shows 0
            // instead of dividing by zero.
            binding.progressBarBig.progress = if (0 == duration) 0 else 100 * position / duration
            // Both values are divided by 1000 and truncated to whole seconds, so 90500 shows as
            // 01:30.
            binding.txtTotalSec.text = DateUtils.formatElapsedTime((duration / 1000).toLong())
            binding.txtCurrSec.text = DateUtils.formatElapsedTime((position / 1000).toLong())
        }

        override fun onStop() {
            super.onStop()
            binding.btnPlay.setImageResource(R.drawable.ic_play_bigger)
            binding.progressBarBig.progress = 0
            // Resets the elapsed label by hand, because onProgress is what normally updates it.
            binding.txtCurrSec.setText("00:00")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingtonePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        RingtonePlayer.getListeners().add(playerListener)
        // Restores the play icon and title when the screen opens mid-playback, since the listener
        // only reports later events.
        if (RingtonePlayer.isPlaying()) {
            binding.btnPlay.setImageResource(R.drawable.ic_playchart_stop_green)
        }
        RingtonePlayer.getCurrentRingtone()?.let {
            binding.txtPlayingName.text = it.name
            binding.txtTotalSec.text = DateUtils.formatElapsedTime(it.duration.toLong())
        }
        checkModuleInitialized()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the shared player from calling into this destroyed
        // activity's views.
        RingtonePlayer.getListeners().remove(playerListener)
    }

    override fun onResume() {
        super.onResume()
        // The status bar color is applied again each time the activity returns to the foreground.
        applyStatusBarColor()
    }
}

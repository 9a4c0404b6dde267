/*
 * Shows a downloadable ringtone list, a favorites list and a mini player bar that controls the
 * shared RingtonePlayer, and lets the user assign a ringtone to a contact. onCreate builds the
 * view binding and an empty adapter, then starts an asynchronous Retrofit request. Its non-null
 * results go both to the adapter and to RingtonePlayer. Player events come back through
 * PlaybackListeners registered with addPlaybackListener, and onDestroy removes them again.
 * Assigning a contact ringtone is a two-step exchange: pickContactForRingtone stores
 * pendingRingtone and opens the contact picker, and onActivityResult applies and clears it.
 */
package com.obnevik.muslim.compassapp21.ringtones

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ringtone.adapter.RingtoneAdapter
import com.obnevik.muslim.compassapp21.ringtones.api.RestInterface
import network.RetrofitProvider
import app.ads.AdModule
import app.ringtone.FavoritesStore
import app.ringtone.PlaybackListener
import app.ringtone.RingtonePlayer
import app.ringtone.RingtoneUtils
import ringtone.binding.ActivityRingtoneMainBinding
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RingtoneMainActivity : AppCompatActivity() {

    /**
     * Stays null until a response with a non-empty body arrives; null entries in that body are
     * left out.
     */
    var ringtones: MutableList<Ringtone>? = null
    /**
     * Overwritten by each pick. It is only cleared after a successful assignment, so a cancelled
     * pick leaves it set.
     */
    var pendingRingtone: Ringtone? = null
    /**
     * Matched in onActivityResult to recognise the contact picker's result.
     */
    private val requestCode = 8976
    /**
     * Read from the "ads" extra in onCreate. It is null when the extra is missing or is not an
     * AdModule, and then initModule finishes the activity.
     */
    private var ads: AdModule? = null
    private lateinit var binding: ActivityRingtoneMainBinding
    private val playbackListeners = mutableListOf<PlaybackListener>()

    companion object {
        fun launch(context: Context, ads: AdModule){
            val intent = Intent(context, RingtoneMainActivity::class.java)
            // onCreate reads this extra back with getSerializableExtra under the same "ads" key.
            intent.putExtra("ads", ads)
            context.startActivity(intent)
        }
    }

    private fun onBackButtonClick(view :View){
        onBackPressed()
    }

    private fun onOpenClick(v: View) {
        RingtonePlayer.playPrevious(this)
    }

    private fun onFavoriteClick(view: View) {
        val currentRingtone = RingtonePlayer.getCurrentRingtone()
        // With no current ringtone nothing happens and no toast is shown.
        if (currentRingtone != null) {
            val favoritesStore = FavoritesStore.getInstance()
            favoritesStore?.addFavorite(currentRingtone)
            Toast.makeText(this, R.string.favorite_added, Toast.LENGTH_SHORT).show()

            // The cast holds because every adapter this activity installs is a RingtoneAdapter.
            // Reloading the list makes a new favorite appear at once while the favorites tab is
            // open.
            val adapter: RingtoneAdapter = binding.recyclerView.adapter as RingtoneAdapter
            if (adapter.isFavoriteView()) showFavorites()
        }
    }

    private fun onPlayerClick(view: View) {
        RingtonePlayer.play(applicationContext)
    }

    /**
     * Installs a new adapter in favorites mode (second argument true) and marks the favorites tab
     * as selected; onTopButtonsClick's ringtones branch reverses the colours.
     */
    fun showFavorites() {
        val favoritesStore: FavoritesStore? = FavoritesStore.getInstance()
        val favorites: List<Ringtone?>? = favoritesStore?.getFavorites()
        // Only a null list shows the "no favorites" toast. An empty list still switches to an
        // empty favorites view.
        if (favorites == null) {
            Toast.makeText(
                this@RingtoneMainActivity,
                R.string.favorite_no,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val adapter = RingtoneAdapter(
            this@RingtoneMainActivity,
            true
        )
        binding.recyclerView.adapter = adapter
        adapter.setItems(favorites)
        binding.btnFavorites.setBackgroundResource(R.color.colorBlackOpac20)
        binding.btnRingtones.setBackgroundResource(R.color.colorWhiteOpac20)
        binding.txtTitle.text = getString(R.string.btn_favorites)
    }

    private fun onMenuClick(view: View) {
        RingtonePlayer.playNext(this)
    }

    private fun togglePlayback(view: View) {
        if (RingtonePlayer.isPlaying()) {
            RingtonePlayer.stop()
        } else {
            RingtonePlayer.play(applicationContext)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three must hold. Otherwise the result is ignored and pendingRingtone keeps its
        // value.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && pendingRingtone != null) {
            // A result with no data or no URI returns early and leaves pendingRingtone set.
            val uri = if (data != null) data.data else return
            if (uri == null) return

            RingtoneUtils.setContactRingtone(this, pendingRingtone!!, uri)
            pendingRingtone = null
        }
    }

    override fun onBackPressed() {
        // Playback is stopped here on back as well as in onDestroy.
        RingtonePlayer.stop()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned first, because the listeners and click handlers set up below
        // all use it.
        binding = ActivityRingtoneMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up before any adapter or click handler calls FavoritesStore.getInstance.
        FavoritesStore.setInstance(this)

        val intent = intent
        // API 33 and later use the typed overload. Older versions use the untyped call with a safe
        // cast, so a value of the wrong type yields null.
        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("ads", AdModule::class.java) else intent.getSerializableExtra("ads") as? AdModule

        // The ringtone list starts empty, in non-favorites mode, until the request completes.
        val adapter = RingtoneAdapter(this, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        val retrofit = RetrofitProvider.getRetrofit(this)
        val restInterface = retrofit.create(
            RestInterface::class.java
        )

        // On Android, Retrofit delivers these callbacks on the main thread, so the adapter and
        // views can be updated directly.
        restInterface.ringtones.enqueue(object : Callback<List<Ringtone?>?> {
            override fun onFailure(call: Call<List<Ringtone?>?>, t: Throwable) {
                Log.e("MYM", "ringtone list request failed", t)
                Toast.makeText(applicationContext, "Could not load ringtones", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<List<Ringtone?>?>,
                response: Response<List<Ringtone?>?>
            ) {
                // body() is null for unsuccessful responses. A null or empty body leaves ringtones
                // null and the list empty, with no message.
                val rts = response.body()
                if (rts != null && rts.isNotEmpty()) {
                    // For example, a body of [a, null, b] becomes [a, b], and that same list is
                    // handed to both the adapter and the player.
                    ringtones = ArrayList()
                    for (ringtone in rts) {
                        if (ringtone != null) ringtones!!.add(ringtone)
                    }
                    adapter.setItems(ringtones)
                    RingtonePlayer.setRingtones(ringtones!!)
                }
            }
        })

        // Keeps the title line showing the playing track's name, and resets it to the default text
        // on completion or stop.
        addPlaybackListener(object : PlaybackListener {
            override fun onProgress(current: Int, max: Int) {
                super.onProgress(current, max)
            }

            override fun onPlaybackCompleted() {
                binding.txtPlayingName.text = getString(R.string.txtPlayingRingtone)
            }

            override fun onTrackStarted(audioItem: Ringtone) {
                binding.txtPlayingName.text = audioItem.name
            }

            override fun onStop() {
                binding.txtPlayingName.text = getString(R.string.txtPlayingRingtone)
            }
        })

        setupClickListeners()

        binding.topBack.setOnClickListener { v: View ->
            onBackButtonClick(
                v
            )
        }

        // Restores the player bar when the shared player already has a current ringtone. duration
        // is passed as seconds, so 95 shows 01:35.
        val currentRingtone: Ringtone? = RingtonePlayer.getCurrentRingtone()
        if (currentRingtone != null) {
            binding.txtPlayerPlayingName.text = currentRingtone.name
            binding.txtPlayerTotalSec.text =
                DateUtils.formatElapsedTime((currentRingtone.duration).toLong())

            // The stop icon and the title name are set only while the track is actually playing.
            if (RingtonePlayer.isPlaying()) {
                binding.btnPlayerPlay.setImageResource(R.drawable.ic_playchart_stop)
                binding.txtPlayingName.text = currentRingtone.name
            }
        }

        // Runs last because it can finish the activity.
        initModule()
    }

    override fun onDestroy() {
        // The listeners are removed before stop(), so the stop callbacks no longer reach this
        // activity's views.
        RingtonePlayer.getListeners().removeAll(playbackListeners)
        RingtonePlayer.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
        val adapter: RingtoneAdapter = binding.recyclerView.adapter as RingtoneAdapter
        // Reloads favorites that changed while the screen was in the background.
        if (adapter.isFavoriteView()) showFavorites()
    }

    fun onTopButtonsClick(v: View?) {
        // A null view gives a null id, which matches no branch; the ad call below still runs.
        val id = v?.id
        when (id) {
            R.id.btn_favorites -> showFavorites()

            R.id.btn_ringtones -> {
                val adapter = RingtoneAdapter(
                    this@RingtoneMainActivity,
                    false
                )
                binding.recyclerView.adapter = adapter
                // This tab shows the player's list rather than the ringtones field.
                adapter.setItems(RingtonePlayer.getRingtones())
                binding.btnFavorites.setBackgroundResource(R.color.colorWhiteOpac20)
                binding.btnRingtones.setBackgroundResource(R.color.colorBlackOpac20)
                binding.txtTitle.text = getString(R.string.app_name_duff_qibla_finder)
            }
        }
        // An ad is requested after every call, whichever id was clicked.
        ads?.show(null, null)
    }

    fun initModule() {
        val module = RingtoneModule.getInstance()
        // the module and the ads are both needed, otherwise the screen closes
        if (module != null && ads != null) {
            ads?.showTopBanner(this, binding.bannerContainer)
            ads?.showBottomBanner(this, binding.nativeBannerContainer)
        } else {
            Log.e("MYM", "init islamic-ringtone module in Application class")
            finish()
        }
    }

    // remembers the ringtone and lets the user pick the contact to assign it to
    fun pickContactForRingtone(item: Ringtone) {
        pendingRingtone = item
        // This passes the field requestCode (8976), which onActivityResult compares against.
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode)
    }

    fun applyStatusBarColor() {
        val color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        window.statusBarColor = color
    }

    // Registered with the player and remembered, so that onDestroy can take them off again.
    private fun addPlaybackListener(listener: PlaybackListener) {
        playbackListeners.add(listener)
        RingtonePlayer.getListeners().add(listener)
    }

    fun setupClickListeners() {
        // A second listener is registered below for the player bar controls, alongside the title
        // listener registered in onCreate.
        binding.txtPlayerPlayingName.setOnClickListener { startActivity(Intent(this, PlayerActivity::class.java)) }
        binding.btnPlayerFav.setOnClickListener { v: View -> onFavoriteClick(v) }
        binding.layoutPlayer.setOnClickListener { v: View -> onPlayerClick(v) }
        binding.btnPlayerPlay.setOnClickListener { v: View -> togglePlayback(v) }
        binding.btnPlayerNext.setOnClickListener { v: View -> onMenuClick(v) }
        binding.btnPlayerPrev.setOnClickListener { v: View -> onOpenClick(v) }

        addPlaybackListener(object : PlaybackListener {
            override fun onPlaybackCompleted() {
                super.onPlaybackCompleted()
                binding.btnPlayerPlay.setImageResource(R.drawable.ic_view_play)
            }

            override fun onTrackStarted(audioItem: Ringtone) {
                super.onTrackStarted(audioItem)
                binding.txtPlayerPlayingName.text = audioItem.name
                binding.txtPlayerTotalSec.text = DateUtils.formatElapsedTime((audioItem.duration).toLong())
                binding.btnPlayerPlay.setImageResource(R.drawable.ic_playchart_stop)
            }

            override fun onProgress(current: Int, max: Int) {
                // Percentage of the track played: current 1500 with max 6000 gives 25. A max of 0
                // gives 0 instead of dividing by zero.
                binding.progressBar.progress = if (max == 0) 0 else current * 100 / max
                // The values arrive in milliseconds and are divided by 1000, so max 6000 shows
                // 00:06.
                binding.txtPlayerTotalSec.text = DateUtils.formatElapsedTime((max / 1000).toLong())
                binding.txtPlayerCurrSec.text = DateUtils.formatElapsedTime((current / 1000).toLong())
            }

            override fun onStop() {
                super.onStop()
                binding.btnPlayerPlay.setImageResource(R.drawable.ic_view_play)
                // Resets the bar to its idle state; the total time is kept.
                binding.progressBar.progress = 0
                binding.txtPlayerCurrSec.text = "00:00"
            }
        })
    }

}

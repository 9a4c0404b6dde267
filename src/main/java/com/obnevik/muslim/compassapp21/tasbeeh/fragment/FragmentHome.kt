/*
 * Runs the tap counter screen. The running count is kept in memory and written to TasbeehSettings
 * through BaseFragment helpers on each tap or full reset, while target, sound, vibration and lock
 * flags are re-read from settings each time they are used. One click listener routes button ids to
 * tapping, resetting, the settings dialog, background cycling, list navigation and saving the
 * counter into the Room table on a worker thread. Several actions cast the host to TasbeehActivity
 * to request an interstitial, so the fragment relies on being hosted there.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.obnevik.muslim.compassapp21.tasbeeh.R
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity
import com.obnevik.muslim.compassapp21.tasbeeh.databinding.FragmentHomeBinding
import com.obnevik.muslim.compassapp21.tasbeeh.db.CounterEntity
import com.obnevik.muslim.compassapp21.tasbeeh.db.TasbeehDBUtil
import java.util.UUID

/**
 * Main home fragment for the Tasbeeh counter.
 *
 * Manages interaction with the digital counter, background changes,
 * vibration/sound feedback, and saving of tasbeeh progress.
 */
class FragmentHome : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; later methods dereference it with !!, so they need the view to
     * still exist.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Loaded from the saved count in onViewCreated and written back on every tap and full reset.
     */
    private var count: Int = 0
    /**
     * Position in getColorResIds used only by cycleBackground; starting at -1 makes the first
     * press pick index 0, whatever color restoreColor showed.
     */
    private var colorIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { act ->
            count = getSavedCount()
            with(binding!!) {
                txtTitle.text = getString(R.string.mym_tasbeeh_app_modul_name)
                val target = getSavedTarget()
                txtTarget.text = target.toString()
                updateCounterViews(count, target)
                txtCount.typeface = ResourcesCompat.getFont(act, R.font.ds_digib)
                txtTarget.typeface = ResourcesCompat.getFont(act, R.font.ds_digib)
            }
        }
        binding!!.txtTitle.isSelected = true
        binding!!.apply {
            // All these views share this fragment as listener; onClick tells them apart by view
            // id.
            btnPress.setOnClickListener(this@FragmentHome)
            btnReset.setOnClickListener(this@FragmentHome)
            btnSaveCounter.setOnClickListener(this@FragmentHome)
            btnChangeCounter.setOnClickListener(this@FragmentHome)
            btnSettings.setOnClickListener(this@FragmentHome)
            btnShowList.setOnClickListener(this@FragmentHome)
            btnBack.setOnClickListener(this@FragmentHome)
            txtTarget.setOnClickListener(this@FragmentHome)
            txtTarget.gravity = Gravity.CENTER
        }
        restoreColor()
    }

    /**
     * Advances with wraparound: with four colors, index 3 becomes 0. The drawable resource id, not
     * the index, is saved, which is what restoreColor reloads.
     */
    private fun cycleBackground() {
        activity?.let { act ->
            var tempInteger = colorIndex
            tempInteger++
            if (tempInteger >= getColorResIds().size) {
                tempInteger = 0
            }
            colorIndex = tempInteger
            Glide.with(act).load(getColorResIds()[tempInteger]).into(binding!!.imgCounter)
            saveColor(getColorResIds()[tempInteger])
            (activity as TasbeehActivity).showInterstitial(null)
        }
    }

    private fun countTap() {
        activity?.let { act ->
            if (!(count >= getSavedTarget() && isCounterLocked())) {
                count++
                with(binding!!) {
                    txtCount.text = count.toString()
                    saveCount(count)
                }
                playSound("click")
                // Equality means the one-second vibration fires only on the tap that lands exactly
                // on the target, not on later taps past it.
                if (count == getSavedTarget() && isVibrationEnabled()) {
                    val vibrator = act.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // API 26 and up use VibrationEffect; older versions fall back to the plain
                    // duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(1000L)
                    }
                }
            }
        }
    }

    /**
     * z only decides whether an interstitial is requested; tapping the target text passes false.
     * On dismiss, reset(true) redraws with the new target and keeps the count.
     */
    private fun openSettings(z: Boolean) {
        val settingsFragment = SettingsFragment()
        activity?.let { act ->
            settingsFragment.withArguments(null, object : SettingsFragment.DismissListener {
                override fun onDismiss() {
                    reset(true)
                }
            })
            settingsFragment.show(act.supportFragmentManager, settingsFragment.tag)
            if (z) {
                (activity as TasbeehActivity).showInterstitial(null)
            }
        }
    }

    private fun playSound(str: String) {
        activity?.let { act ->
            if (isSoundEnabled()) {
                // The sound is looked up by raw resource name; a result of 0 means no such
                // resource, so nothing plays.
                val identifier = resources.getIdentifier(str, "raw", act.packageName)
                if (identifier != 0) {
                    MediaPlayer.create(act, identifier)?.let { player ->
                        player.setOnCompletionListener { it.release() }
                        if (!player.isLooping) {
                            player.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * reset(true) keeps the in-memory count, re-reads the target, redraws both fields and plays
     * the reset sound.
     */
    private fun reset(z: Boolean) {
        // false zeroes the in-memory count and the saved count.
        if (!z) { count = 0; saveCount(count) }
        val target = getSavedTarget()
        updateCounterViews(count, target)
        playSound("reset")
    }

    private fun saveCounter() {
        // The database work runs on a separate thread because Room rejects main-thread queries by
        // default. The interstitial request below runs immediately without waiting for it.
        Thread {
            activity?.let { act ->
                val counterDatabase = TasbeehDBUtil.getDatabase(act)
                val counterDao = counterDatabase?.getCounterDao()
                val counterName = getCounterName()
                val target = getSavedTarget()
                val count = getSavedCount()
                // The existence check uses the name read before the empty-name fallback below, so
                // a generated name is looked up under the old empty or null value.
                val exists = counterDao?.exists(counterName)

                val finalName = if (counterName.isNullOrEmpty()) {
                    val defaultName = "${getString(R.string.mym_tasbeeh_counter_action_tasbeeh)} ${UUID.randomUUID().toString().substring(0, 6)}"
                    saveCounterName(defaultName)
                    defaultName
                } else {
                    counterName
                }

                val entity = CounterEntity(target, finalName, count)
                // A new name inserts a row; a known name updates that row's target and count.
                if (!exists!!) {
                    counterDao?.insertCounter(entity)
                } else {
                    counterDao?.updateCounter(target, count, finalName)
                }

                // The toast must be shown on the UI thread. It reports "updated" or "saved" from
                // the earlier existence check.
                act.runOnUiThread {
                    if (exists == true) Toast.makeText(act, R.string.mym_tasbeeh_counter_updated, Toast.LENGTH_SHORT).show()
                    else Toast.makeText(act, R.string.mym_tasbeeh_counter_saved, Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
        (activity as TasbeehActivity).showInterstitial(null)
    }

    private fun restoreColor() {
        activity?.let { act ->
            var saved = getSavedColor()
            // 0 means no color was saved, so the third entry becomes the default and is stored.
            if (saved == 0) {
                saved = getColorResIds()[2]
                saveColor(saved!!)
            }
            Glide.with(act).load(saved).into(binding!!.imgCounter)
        }
    }

    /**
     * A null argument is shown as the text "null" because of Kotlin's nullable toString.
     */
    fun updateCounterViews(mCount: Int?, mTarget: Int?) {
        binding!!.txtCount.text = mCount.toString()
        binding!!.txtTarget.text = mTarget.toString()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPress -> countTap()
            R.id.btnReset -> reset(false)
            // The click goes through the activity's back handling, which closes or navigates up
            // depending on the current destination.
            R.id.btnBack -> (activity as TasbeehActivity).onBackPressed()
            R.id.btnSettings -> openSettings(true)
            R.id.txtTarget -> openSettings(false)
            R.id.btnSaveCounter -> saveCounter()
            // Navigates to the list first, then asks for an interstitial.
            R.id.btnShowList -> {
                activity?.let { act ->
                    val navController = (act as TasbeehActivity).getNavController()
                    navController?.navigate(R.id.action_fragmentHome_to_showListFragment)
                    (activity as TasbeehActivity).showInterstitial(null)
                }
            }
            R.id.btnChangeCounter -> cycleBackground()
        }
    }
}

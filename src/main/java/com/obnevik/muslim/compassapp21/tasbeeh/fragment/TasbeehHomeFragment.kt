/*
 * Runs a tasbeeh tap counter: each tap raises an in-memory count, moves a bead-style ViewPager2
 * back one page, plays a click sound and, when a counter entity with a target is loaded, checks
 * whether the target has been reached. The entity comes from the fragment arguments and is the
 * shared state that decides whether counts are written to the database. resetViews clears it,
 * after which saves are skipped and closing offers a result dialog instead. Database writes run on
 * new threads, and UI updates come back through runOnUiThread. The pager is built in onViewCreated
 * after the binding exists, and it loops by jumping between fixed positions.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2

import com.obnevik.muslim.compassapp21.tasbeeh.R
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity
import com.obnevik.muslim.compassapp21.tasbeeh.db.CounterEntity
import com.obnevik.muslim.compassapp21.tasbeeh.db.TasbeehDBUtil

import navigation.NavigationHelper

import app.ads.ActivityUtils

import analytics.trackClick

import com.obnevik.muslim.compassapp21.tasbeeh.adapter.PageMarginDecoration
import com.obnevik.muslim.compassapp21.tasbeeh.adapter.ZikrPagerAdapter

import com.obnevik.muslim.compassapp21.tasbeeh.databinding.TasbeehHomeBinding

import com.obnevik.muslim.compassapp21.tasbeeh.dialog.ConfirmDialog
import com.obnevik.muslim.compassapp21.tasbeeh.dialog.ResetResultDialog

import com.obnevik.muslim.compassapp21.tasbeeh.dialog.ConfirmCallback

import settings.TasbeehSettings

class TasbeehHomeFragment : TasbeehBaseFragment() {
    private var binding: TasbeehHomeBinding? = null
    private var counterEntity: CounterEntity? = null
    /**
     * count drives the on-screen number; incrementCount copies it into counterEntity.currentCount,
     * and the database only receives it through updateCounter calls.
     */
    private var count = 0


    private fun setupPageTransformer() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val pageMarginPx = ActivityUtils.dpToPx(activity, 55f)

        // Each page is pulled left by pageWidth per unit of position, so neighbouring pages
        // overlap. For example, with a 1080px screen and a 165px margin, pageWidth is 750 and the
        // page at position 1 moves by -750px.
        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            val pageWidth = screenWidth - 2 * pageMarginPx
            page.translationX = -pageWidth * position
        }

        binding?.viewPager?.setPageTransformer(pageTransformer)

        // Add item decoration for proper spacing
        val itemDecoration = PageMarginDecoration((screenWidth / 2 - pageMarginPx).toInt())
        // With the same numbers the decoration gets 1080 / 2 - 165 = 375px.
        binding?.viewPager?.addItemDecoration(itemDecoration)
    }

    /**
     * Each tap runs this, with the count, pager step, sound and target check in that order; the
     * target logic only runs when an entity with a non-null target is loaded.
     */
    private fun incrementCount() {

        binding?.tapFeedback?.visibility = View.VISIBLE
        // If the fragment is detached, the tap feedback is still shown but the count does not
        // change.
        val ctx = activity ?: return

        count++
        binding?.viewPager?.let {
            // Stepping back one page animates the beads; setupPageCallback then wraps the position
            // so the pager never runs out of pages.
            it.currentItem = it.currentItem - 1
        }
        binding?.counterText?.text = count.toString()
        counterEntity?.currentCount = count

        playSound("click")

        val targetEntity = counterEntity ?: return
        val target = targetEntity.target ?: return

        // Only exact equality triggers, so taps past the target after cancelling the dialog do not
        // vibrate or reopen it.
        if (count == target) {
            if (isVibrationOn()) {
                val v = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(
                        VibrationEffect.createOneShot(
                            1000,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    v.vibrate(1000)
                }
            }

            val latestTarget = counterEntity?.target ?: return
            if (count == latestTarget) {
                // Taps are blocked while the dialog is open; both callbacks turn them back on.
                binding?.tapArea?.isEnabled = false

                val confirmDialog = ConfirmDialog(requireActivity())
                confirmDialog.setCallback(object : ConfirmCallback {

                    override fun onConfirm() {
                        // The final count is stored first, and only then are the views and entity
                        // cleared on the UI thread.
                        Thread {
                            activity?.let {
                                val db = TasbeehDBUtil.getDatabase(it)
                                db?.getCounterDao()
                                    ?.updateCounter(
                                        counterEntity?.target,
                                        count,
                                        counterEntity?.name
                                    )
                            }

                            ctx.runOnUiThread {
                                resetViews()
                                binding?.tapArea?.isEnabled = true
                            }
                        }.start()
                    }

                    override fun onCancel() {
                        binding?.tapArea?.isEnabled = true
                        if (isKeepScreenOn()) resetCounter()
                    }
                })
                confirmDialog.show()
            }
        }
    }

    private fun resetViews() {
        // With the entity gone, saveCounter and resetCounter skip their database writes, and
        // handleClose treats the count as unsaved.
        counterEntity = null
        count = 0
        binding?.titleText?.text = ""
        binding?.targetText?.text = ""
        binding?.counterText?.text = count.toString()
    }


    private fun handleClose() {

        val ctx = activity ?: return
        // With an entity the count is saved and the activity closes at once, without waiting for
        // the background write; a free count above zero shows the result dialog; zero just closes.
        if (counterEntity != null) {
            saveCounter()
            ctx.finish()
        } else if (count > 0) {
            ResetResultDialog(ctx, count).show()
        } else {
            ctx.finish()
        }
    }


    private fun setupPageCallback() {
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The pager starts at 3. A tap scrolls it to 2, and once the offset reaches 0 it
                // jumps to 4 without animation. The next tap goes to 3, the one after to 2, then
                // back to 4, and so on.
                if ((position == 2 && positionOffset == 0f) || position < 2) {
                    binding?.viewPager?.setCurrentItem(4, false)
                }
            }
        })
    }

    private fun playSound(soundName: String) {
        val ctx = activity ?: return
        if (isSoundOn()) {
            // The raw resource is looked up by name; an id of 0 means there is no such sound, and
            // nothing plays.
            val resId = resources.getIdentifier(soundName, "raw", ctx.packageName)

            if (resId != 0) {
                // Each call creates a new player.
                var mediaPlayer: MediaPlayer? = MediaPlayer.create(ctx, resId)
                if (mediaPlayer?.isLooping == false) {
                    mediaPlayer?.start()
                }

                // The player frees itself when playback ends.
                mediaPlayer?.setOnCompletionListener {
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TasbeehHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The entity is read from the "entity" argument, using the typed getParcelable on API 33
        // and above and a cast on older versions; a missing or wrong-typed value leaves it null.
        counterEntity = arguments?.let { arg ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arg.getParcelable("entity", CounterEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                arg.getParcelable<Parcelable>("entity") as? CounterEntity
            }
        }

        counterEntity?.let {
            binding?.titleText?.text = it.name
            binding?.targetText?.text = "${getString(R.string.mym_tasbeeh_counter_target)} ${counterEntity?.target}"
            // A saved currentCount resumes the count; a null currentCount keeps the current value.
            it.currentCount?.let { current -> count = current }
            binding?.counterText?.text = count.toString()
        } ?: run {
            binding?.counterText?.text = "0"
        }

        // Returning true consumes the touch, so the area receives the ACTION_UP that counts the
        // tap; ACTION_DOWN only hides the feedback.
        binding?.tapArea?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> binding?.tapFeedback?.visibility = View.GONE
                MotionEvent.ACTION_UP -> incrementCount()
            }
            true
        }

        binding?.resetButton?.let {
            it.trackClick("tasbeeh_reset_click") {
                runAfterAd {
                    // resetViews nulls the entity before resetCounter runs, so this path writes
                    // nothing to the database and shows no toast; it only zeroes the display and
                    // plays the reset sound.
                    resetViews()
                    resetCounter()
                }
            }
        }
        binding?.settingsButton?.let {
            it.trackClick("tasbeeh_settings_click") {
                showSettingsDialog()
            }
        }

        binding?.zikrListButton?.let {
            it.trackClick("tasbeeh_zikr_list_click") {
                runAfterAd {
                    // The current count is saved before leaving for the list.
                    saveCounter()
                    activity?.let { ctx ->
                        val navController = (ctx as TasbeehActivity).getNavController()
                        if (navController != null) {
                            NavigationHelper.navigate(
                                navController,
                                R.id.action_fragmentHome_to_showListFragment,
                                R.id.fragmentHome
                            )
                        }
                    }
                }
            }
        }

        binding?.backButton?.let {
            it.trackClick("tasbeeh_back_click", null) {
                handleClose()
            }
        }
        // Swipes are ignored, so the pager moves only through taps and the loop jump.
        binding?.viewPager?.isUserInputEnabled = false


        showAdIfNeeded()

        setupViewPager()

        // Back presses go through handleClose for as long as the view lifecycle is alive.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleClose()
            }

        })
    }

    private fun setupViewPager() {

        val adapter = ZikrPagerAdapter()
        binding?.viewPager?.adapter = adapter

        // Start at some initial position for infinite scrolling
        binding?.viewPager?.setCurrentItem(3, false)

        // Three pages on each side stay laid out, so the overlapping neighbours produced by the
        // transformer are drawn.
        binding?.viewPager?.offscreenPageLimit = 3

        setupPageCallback()
        setupPageTransformer()
    }

    private fun showAdIfNeeded() {
        activity ?: return
        // A saved background of 0 is replaced with the third entry of getCounterColors().
        if (TasbeehSettings.getOrCreate(activity)?.counterBg == 0) {
            TasbeehSettings.getOrCreate(activity)?.counterBg = getCounterColors()[2]
        }
    }

    private fun runAfterAd(runnable: Runnable) {
        val ctx = activity
        // The runnable runs only through showInterstitial; from any other activity nothing happens.
        if (ctx is TasbeehActivity) {
            ctx.showInterstitial(runnable)
        }
    }

    private fun showSettingsDialog() {
        val ctx = activity ?: return
        val dialog = SettingsFragment()
        dialog.show(ctx.supportFragmentManager, dialog.tag)
        dialog.withArguments(null, DismissListener())
    }

    /**
     * Does nothing on dismiss, so closing the settings dialog triggers no refresh here.
     */
    private class DismissListener : SettingsFragment.DismissListener {
        override fun onDismiss() {

        }
    }

    private fun saveCounter() {
        if (counterEntity == null) return
        // The write runs on a new thread and reads count and the entity fields when the thread
        // runs, so the caller continues immediately.
        Thread {
            activity?.let {
                val db = TasbeehDBUtil.getDatabase(it)
                db?.getCounterDao()
                    ?.updateCounter(counterEntity?.target, count, counterEntity?.name)
            }
        }.start()
    }

    private fun resetCounter() {

        count = 0
        // The stored count is set to 0 only when an entity is loaded; the confirmation toast is
        // posted back to the UI thread after the write.
        if (counterEntity != null) {
            Thread {
                activity?.let {
                    val db = TasbeehDBUtil.getDatabase(it)
                    db?.getCounterDao()
                        ?.updateCounter(counterEntity?.target, 0, counterEntity?.name)

                    it.runOnUiThread {
                        Toast.makeText(
                            it, R.string.mym_tasbeeh_reset,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }.start()
        }
        // The display update and the reset sound happen whether or not an entity is loaded.
        binding?.counterText?.text = count.toString()
        playSound("reset")
    }


}

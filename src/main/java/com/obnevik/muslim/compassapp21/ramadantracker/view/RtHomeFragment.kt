/*
 * Tracker home screen. On view creation it sets up the toolbar, requests Gregorian or Ramadan
 * prayer times depending on isRamadan, and wires four buttons; the timetable and restaurant
 * buttons are hidden outside Ramadan. Results arrive in TimesListener, which switches to the UI
 * thread, fills the time views and restarts a per-second countdown. Each button click routes its
 * navigation through the host's showInterstitialThen, so clicks do nothing unless the host is an
 * IbadahTrackerActivity.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.obnevik.muslim.compassapp21.prayertimes.activities.RamadanTimetableActivity
import com.obnevik.muslim.compassapp21.prayertimes.utils.PrayerTimesHelper
import app.prayertimes.PrayerTimeUtils
import com.obnevik.muslim.compassapp21.ramadantracker.IbadahTrackerActivity
import com.obnevik.muslim.compassapp21.ramadantracker.R
import com.obnevik.muslim.compassapp21.ramadantracker.util.BaseFragment
import databinding.RtFragmentHomeBinding
import androidx.navigation.fragment.findNavController
import extensions.openMapsSearch
import app.ads.ActivityUtils
import java.util.Calendar
import extensions.setOnClick
import extensions.hide

class RtHomeFragment : BaseFragment<RtFragmentHomeBinding>(R.layout.rt_fragment_home) {

    /**
     * At most one timer runs: updateUi cancels the old one before replacing it, and onDestroyView
     * cancels it before the binding goes away.
     */
    private var countDownTimer: CountDownTimer? = null
    private val timesListener = TimesListener()

    private inner class TimesListener : PrayerTimesHelper.TimesCallback {

        override fun onSuccess(
                times: String?,
                nextPrayerTitle: String?,
                remainingTime: String?,
                currentPrayerTime: Int?,
                isRamadan: Boolean?
        ) {
            // Results for an activity that ActivityUtils reports as unavailable are dropped.
            if (ActivityUtils.isActivityUnavailable(activity)) {
                return
            }
            // View changes are posted with runOnUiThread because they must run on the main thread.
            activity?.runOnUiThread { updateUi(times, nextPrayerTitle, remainingTime, currentPrayerTime) }
        }

        override fun onError(error: String) {}

        private fun updateUi(times: String?, nextPrayerTitle: String?, remainingTime: String?, currentPrayerTime: Int?) {
            // INVISIBLE rather than GONE keeps the layout's space while no times are known.
            binding.timesLayout.visibility = if (times != null) View.VISIBLE else View.INVISIBLE
            binding.tvTimes.text = times
            binding.tvTimeLeft.text = getString(R.string.rt_time_left_for_s, nextPrayerTitle)
            binding.tvRemainingTime.text = "$remainingTime"

            currentPrayerTime?.let {
                // The timer runs only to the end of the current minute. For example, at second 45
                // it runs 15,000 ms, and onTick passes 15, 14 and so on to formatCountdown.
                // Integer division truncates, so 14,990 ms shows as 14.
                val milliseconds = (60 - Calendar.getInstance().get(Calendar.SECOND)).toLong() * 1000
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(milliseconds, 1000) {
                    override fun onTick(l: Long) {
                        binding.tvCountdown.text = PrayerTimesHelper.formatCountdown(it, (l / 1000).toInt())
                    }

                    // Nothing restarts the timer here; a new countdown begins only on a later
                    // onSuccess call.
                    override fun onFinish() {}
                }
                countDownTimer?.start()
            }
        }
    }


    @SuppressLint("StringFormatInvalid", "UseCompatTextViewDrawableApis", "SetTextI18n")
    private fun loadPrayerTimes() {
        // Both loaders report to the same listener, so updateUi handles either calendar.
        if (!PrayerTimeUtils.isRamadan()) {
            PrayerTimesHelper.loadGregorianTimes(this, timesListener)
        } else {
            PrayerTimesHelper.loadRamadanTimes(this, timesListener)
        }
    }

    fun setupToolbar() {
        binding.toolbar.backLayout.setOnClick { onBackClicked() }
        binding.toolbar.title.setText(getString(if (PrayerTimeUtils.isRamadan()) R.string.rt_ramadan_tracker else R.string.rt_ibadah_tracker))
    }

    private fun onBackClicked() {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        loadPrayerTimes()

        binding.run {
            btnSalatFastTracker.setOnClickListener { onSalatTrackerClicked() }

            // Hiding only changes visibility; the click listener below is still attached.
            if (!PrayerTimeUtils.isRamadan()) btnRamadanTimetable.hide()
            btnRamadanTimetable.setOnClickListener { onRamadanTimetableClicked() }

            btnQuranTracker.setOnClickListener { onQuranTrackerClicked() }

            if (!PrayerTimeUtils.isRamadan()) btnHalalRestaurant.hide()
            btnHalalRestaurant.setOnClickListener { onRestaurantClicked() }
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so no tick writes to a binding whose view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun onSalatTrackerClicked() {
        runOnTrackerActivity {
            openSalatTracker()
        }
    }

    private fun openSalatTracker() {
        findNavController().navigate(R.id.rtSalatFastTrackerFragment)
    }

    private fun onRamadanTimetableClicked() {
        runOnTrackerActivity {
            openRamadanTimetable()
        }
    }

    private fun openRamadanTimetable() {
        RamadanTimetableActivity.launch(requireContext(), null)
    }

    private fun onQuranTrackerClicked() {
        runOnTrackerActivity {
            openQuranTracker()
        }
    }

    private fun openQuranTracker() {
        findNavController().navigate(R.id.rtQuranTrackerFragment)
    }

    private fun onRestaurantClicked() {
        runOnTrackerActivity {
            openHalalRestaurant()
        }
    }

    private fun openHalalRestaurant() {
        openMapsSearch(requireActivity(), getString(R.string.rt_halal_restaurant))
    }

    fun runOnTrackerActivity(runnable: Runnable) {
        // as? yields null for any other host, so the runnable is then never run.
        val activity = activity as? IbadahTrackerActivity
        activity?.showInterstitialThen(runnable)
    }
}

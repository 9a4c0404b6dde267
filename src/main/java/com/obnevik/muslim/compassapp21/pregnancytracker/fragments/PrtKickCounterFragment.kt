/*
 * Runs a fetal kick-counting session: tapping the start layout records a start time and shows the
 * kick button, each tap adds one kick, and a long press ends the session. While a session runs, a
 * main-thread Handler re-posts tickRunnable every second to refresh the elapsed-time text. Ending
 * a session stores a PrtKick of start time, count and duration at the front of the list kept in
 * PrtSharedPrefUtils and inserts it at the top of the adapter. The list is loaded once the view
 * exists and reloaded after the delete dialog confirms.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtKick
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import common.OnItemClickListener
import app.ads.ActivityUtils.isActivityUnavailable
import adapters.PrtKickAdapter
import analytics.trackClick
import bindings.PrtKickCounterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import dialogs.KickDeleteDialog
import callbacks.DeleteCallback
import formatters.DurationFormatter

class PrtKickCounterFragment : Fragment() {
    private var binding: PrtKickCounterBinding? = null
    private var kickAdapter: PrtKickAdapter? = null
    private var isCounting = false
    private var kickCount = 0
    private var startTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Refreshes the elapsed time and then re-posts itself, so ticking continues until stopTick
     * removes it.
     */
    private val tickRunnable = Runnable {
        updateElapsedText()
        scheduleTick()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PrtKickCounterBinding.inflate(inflater, container, false)
        // Inside apply, this is the nullable binding, so every view access needs a safe call, and
        // the function returns null if inflation left binding null.
        return binding.apply {
            this?.startLayout?.trackClick("kick_start") {
                startCounting()
            }
            this?.kickButton?.setOnClickListener { incrementKicks() }
            this?.kickButton?.setOnLongClickListener { stopCounting();true }
            kickAdapter = PrtKickAdapter(ArrayList(), object :
                OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // A negative position, such as RecyclerView.NO_POSITION (-1), has no row to
                    // act on and is ignored.
                    if (position < 0) return
                    kickAdapter?.getKick(position)?.let { kic -> showDeleteDialog(kic) }
                }
            })
            this?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            this?.recyclerView?.setHasFixedSize(true)
            this?.recyclerView?.adapter = kickAdapter
        }?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Removes any pending tick so the self-posting loop does not keep running after the view
        // is gone.
        stopTick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadKicks()
    }

    private fun scheduleTick() {
        synchronized(this) {
            // Removing before posting keeps at most one tick queued, so repeated calls do not
            // speed up the one-second refresh.
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, 1000L)
        }
    }

    private fun stopTick() {
        handler.removeCallbacks(tickRunnable)
    }

    private fun updateElapsedText() {
        // For example, a start at 10:00:00.000 and a current time of 10:01:05.000 give 65000 ms
        // for DurationFormatter.
        val elapsed = Calendar.getInstance().timeInMillis - startTime
        binding?.timeText?.text = DurationFormatter.format(elapsed)
    }

    private fun incrementKicks() {
        kickCount++
        binding?.countText?.text = kickCount.toString()
    }

    private fun saveKick() {
        // A session with no kicks is discarded without touching storage or the list.
        if (kickCount == 0) return
        val duration = Calendar.getInstance().timeInMillis - startTime
        // A null stored list counts as empty; the newest session goes at index 0, so the list runs
        // newest first.
        val list = PrtSharedPrefUtils.getKicks() ?: mutableListOf()
        val item = PrtKick(startTime, kickCount, duration)
        list.add(0, item)
        // The whole list is written back on each save.
        PrtSharedPrefUtils.setKicks(ArrayList(list))
        // The adapter gets the same item at the same index, so it matches storage without a full
        // reload.
        kickAdapter?.insertKick(0, item)
        binding?.recyclerView?.scrollToPosition(0)
    }

    private fun loadKicks() {
        kickAdapter?.updateKicks(PrtSharedPrefUtils.getKicks())
    }

    private fun startCounting() {
        isCounting = true
        binding?.startLayout?.visibility = View.GONE
        binding?.kickButton?.visibility = View.VISIBLE
        binding?.hintText?.text = getString(R.string.prt_long_click_to_stop)
        // kickCount is not reset here; it starts at 0 because stopCounting clears it after saving.
        startTime = Calendar.getInstance().timeInMillis
        binding?.countText?.text = kickCount.toString()
        // The pattern hh is a 12-hour clock with no AM/PM marker, so a start at 14:05 shows 02:05.
        binding?.clockText?.text =
            SimpleDateFormat("hh:mm", Locale.getDefault()).format(startTime)
        updateElapsedText()
        scheduleTick()
    }

    private fun stopCounting() {
        isCounting = false
        binding?.kickButton?.visibility = View.GONE
        binding?.startLayout?.visibility = View.VISIBLE
        binding?.hintText?.text = getString(R.string.prt_start_your_time_to_tap)
        // Has to run before kickCount is cleared, because saveKick reads the count and startTime.
        saveKick()
        kickCount = 0
        binding?.clockText?.text = getString(R.string.prt_time_initial)
        binding?.timeText?.text = getString(R.string.prt_time_initial)
        stopTick()
    }

    private fun showDeleteDialog(kick: PrtKick) {
        // No dialog is shown while the host activity is unavailable.
        if (isActivityUnavailable(activity)) return
        activity?.let {
            KickDeleteDialog(it, kick, object : DeleteCallback {
                override fun onConfirm() {
                    // Rereads storage so the list reflects whatever changed while the dialog was
                    // open.
                    loadKicks()
                }
            })
        }?.show()
    }
}

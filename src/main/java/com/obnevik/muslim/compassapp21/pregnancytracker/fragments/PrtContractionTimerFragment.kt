/*
 * Times contractions: the first tap on the record button starts a timer, and the next tap stops it
 * and saves a PrtContraction holding the start and end times. While the timer runs, a main-thread
 * handler reposts tickRunnable every second to redraw the elapsed time. Saved contractions are
 * kept newest-first, both in PrtSharedPrefUtils and in the adapter. Tapping a row asks for
 * confirmation and then deletes the matching entry before reloading the list from storage. The
 * running state and timestamps are fields of the fragment, so they outlive onDestroyView, and
 * onViewCreated restarts the tick if the timer was still running.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import adapters.ContractionAdapter
import analytics.trackClick
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ConfirmCallback
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtContraction
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import common.OnItemClickListener
import databinding.PrtContractionTimerBinding
import dialogs.ConfirmDialog
import formatters.DurationFormatter
import app.ads.ActivityUtils
import java.util.Calendar

class PrtContractionTimerFragment : Fragment() {
    private var binding: PrtContractionTimerBinding? = null
    private var adapter: ContractionAdapter? = null

    private var isRunning = false
    private var startTime = 0L
    private var endTime = 0L

    // Main-thread handler drives the elapsed-time tick while the timer runs.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run redraws the text and schedules the next run, so the chain goes on until cancelTick
     * removes the pending callback.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            updateElapsedText()
            scheduleTick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrtContractionTimerBinding.inflate(inflater, container, false)
        binding?.recordButton?.trackClick("contraction_record") {
            toggleTimer()
        }

        // Tapping any row opens the delete confirmation for that contraction.
        adapter = ContractionAdapter(ArrayList(), object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position < 0) return
                val item = adapter?.getItem(position)
                item?.let { confirmDelete(it) }
            }
        })
        binding?.contractionList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.contractionList?.setHasFixedSize(true)
        binding?.contractionList?.adapter = adapter

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tick stops while there is no view; if isRunning is still true, onViewCreated starts
        // it again.
        cancelTick()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshList()
        if (isRunning) scheduleTick()
    }

    private fun startTimer() {
        binding?.recordButton?.text = getString(R.string.prt_stop)
        // Elapsed time is taken from this value on every tick; for example, a start at 10000 ms
        // and a tick at 13000 ms give 3000 ms to DurationFormatter.
        startTime = Calendar.getInstance().timeInMillis
        scheduleTick()
    }

    /**
     * endTime is set and the tick cancelled before saving, so no late tick can overwrite the reset
     * text that follows.
     */
    private fun stopTimer() {
        binding?.recordButton?.text = getString(R.string.prt_record)
        endTime = Calendar.getInstance().timeInMillis
        cancelTick()
        saveContraction()
        binding?.timeText?.text = getString(R.string.prt_time_initial)
    }

    /**
     * isRunning is flipped before the start or stop work, so each tap alternates between the two.
     */
    private fun toggleTimer() {
        if (!isRunning) {
            isRunning = true
            startTimer()
        } else {
            isRunning = false
            stopTimer()
        }
    }

    /**
     * Removing before posting keeps at most one tick pending, so a second call does not double the
     * rate; the first update comes one second after the call.
     */
    private fun scheduleTick() {
        synchronized(this) {
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, 1000L)
        }
    }

    private fun cancelTick() {
        handler.removeCallbacks(tickRunnable)
    }

    private fun updateElapsedText() {
        // When the fragment is unavailable only the redraw is skipped; tickRunnable still
        // schedules the next tick.
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return
        val elapsedMs = Calendar.getInstance().timeInMillis - startTime
        val formatted = DurationFormatter.format(elapsedMs)
        binding?.timeText?.text = formatted
    }

    private fun saveContraction() {
        if (context == null) return
        // The new contraction goes to index 0 in both the stored list and the adapter, which keeps
        // their order in step, and the list then scrolls to the top to show it.
        val list = PrtSharedPrefUtils.getContractions()
        val contraction = PrtContraction(startTime, endTime)
        list.add(0, contraction)
        PrtSharedPrefUtils.setContractions(ArrayList(list))
        adapter?.insertAt(0, contraction)
        binding?.contractionList?.scrollToPosition(0)
    }

    /**
     * The first stored entry whose start and end times both match is removed, and the whole list
     * is then reloaded from storage instead of being removed from the adapter.
     */
    private fun removeContraction(c: PrtContraction) {
        if (context == null) return
        val list = PrtSharedPrefUtils.getContractions()
        // Match by start and end timestamps rather than by identity.
        list.find { it.dateInMs_1 == c.dateInMs_1 && it.dateInMs_2 == c.dateInMs_2 }?.let { list.remove(it) }
        PrtSharedPrefUtils.setContractions(list as ArrayList<PrtContraction>)
        refreshList()
    }

    private fun confirmDelete(c: PrtContraction) {
        if (ActivityUtils.isActivityUnavailable(activity)) return
        ConfirmDialog(
            requireActivity(),
            getString(R.string.prt_delete),
            getString(R.string.prt_are_you_sure_to_delete),
            object : ConfirmCallback {
                override fun onCancel() {}
                override fun onConfirm() {
                    removeContraction(c)
                }
            }
        ).show()
    }

    /**
     * Replaces the adapter's contents with the stored list, which is why deletes need no position.
     */
    private fun refreshList() {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        adapter?.updateItems(PrtSharedPrefUtils.getContractions())
    }
}

/*
 * Shows the stored counters in a list through CounterAdapter. onViewCreated builds the adapter
 * with a callback that reloads the data, attaches it and starts the first load. loadCounters runs
 * queryCounters on a new thread, which reads every counter from the database and gives the list to
 * the adapter on the UI thread. The back button hands off to TasbeehActivity's onBackPressed.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity
import com.obnevik.muslim.compassapp21.tasbeeh.adapter.CounterAdapter
import com.obnevik.muslim.compassapp21.tasbeeh.db.TasbeehDBUtil
import databinding.ShowListBinding

class ShowListFragment : Fragment() {
    private var _binding: ShowListBinding? = null
    private val binding get() = _binding!!

    private var adapter: CounterAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            // The adapter gets a lambda that reruns loadCounters with this activity, so it can ask
            // for a fresh list.
            adapter = CounterAdapter(this) { this@ShowListFragment.loadCounters(this) }
            binding.rvCounters.adapter = adapter

            loadCounters(this)
        }

        // The cast requires the host activity to be a TasbeehActivity; any other host throws here.
        binding.btnBack.setOnClickListener {
            (activity as TasbeehActivity).onBackPressed()
        }
    }

    fun loadCounters(activity: FragmentActivity) {
        Thread {
            queryCounters(activity, this@ShowListFragment)
        }.start()
    }

    companion object {
        /**
         * Runs on the worker thread, so the database read blocks only that thread; the !! makes a
         * null DAO result throw there, and only setItems runs on the UI thread.
         */
        fun queryCounters(activity: FragmentActivity, showListFragment: ShowListFragment) {
            val db = TasbeehDBUtil.getDatabase(activity)
            val counters = db?.getCounterDao()
                ?.getCounterList()!!

            activity.runOnUiThread {
                showListFragment.adapter?.setItems(counters)
            }
        }
    }
}

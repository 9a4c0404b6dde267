/*
 * Shows the Quran tracker screen: a list of juz that the user taps to mark done or not done. The
 * view model is bound to the layout and supplies the list. Each tap both updates the view model
 * and patches the tapped row in the adapter directly.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.view.quran

import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtFragmentQuranTrackerBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnevik.muslim.compassapp21.ramadantracker.R
import com.obnevik.muslim.compassapp21.ramadantracker.util.BaseFragment
import extensions.setOnClick

class RtQuranTrackerFragment : BaseFragment<RtFragmentQuranTrackerBinding>(R.layout.rt_fragment_quran_tracker) {
    private val viewModel: QuranTrackerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        setupToolbar()

        val adapter = JuzAdapter()
        binding.recyclerView.adapter = adapter

        adapter.setOnJuzClickListener { juz, position ->
            viewModel.toggleJuz(juz)
            // Only the tapped row is refreshed, using the negation of its current isCompleted
            // value, instead of resubmitting the whole list.
            adapter.updateJuz(position, !juz.isCompleted())
        }

        // Only the first non-null list is handed to the adapter; later changes are applied per item.
        var isFirst = true
        viewModel.juzList.observe(viewLifecycleOwner) {
            // The flag is local to this onViewCreated call, so a recreated view fills its new
            // adapter again.
            if (it != null && isFirst) {
                isFirst = false
                adapter.submitList(it)
            }
        }
    }

    private fun setupToolbar() {
        // The custom toolbar's back area returns to the previous navigation destination.
        binding.toolbar.backLayout.setOnClick {
            findNavController().navigateUp()
        }
        binding.toolbar.title.text = getString(R.string.rt_quran_tracker)
    }
}

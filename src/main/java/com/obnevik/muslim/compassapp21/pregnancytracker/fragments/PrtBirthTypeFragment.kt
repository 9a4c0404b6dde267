/*
 * Shows the birth types from PregnancyUtils as a vertical list whose rows open and close when
 * tapped. The layout manager is set in onCreateView, but the adapter is created and attached in
 * onViewCreated, once the data is loaded. A tap flips the item's opened flag and hands the same
 * item back to the adapter at its position.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import adapters.BirthTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import common.OnItemClickListener
import databinding.PrtBirthTypeBinding
import app.ads.ActivityUtils

class PrtBirthTypeFragment : Fragment() {
    private var binding: PrtBirthTypeBinding? = null
    private var adapter: BirthTypeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // View binding
        binding = PrtBirthTypeBinding.inflate(inflater, container, false)

        // List
        binding?.birthTypeList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.birthTypeList?.setHasFixedSize(true)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context the list gets an empty ArrayList instead of the birth types.
        val data = if (context != null) PregnancyUtils.getBirthTypes(requireContext()) else ArrayList()

        adapter = BirthTypeAdapter(data, object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                toggleBirthType(position)
            }
        })

        binding?.birthTypeList?.adapter = adapter
    }

    /**
     * The adapter exists here because clicks come only from the adapter created in onViewCreated.
     * opened must be non-null, or the !! throws a NullPointerException.
     */
    private fun toggleBirthType(pos: Int) {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return
        if (pos < 0) return

        val item = adapter!!.getItem(pos)
        item.opened = !item.opened!!
        adapter!!.update(pos, item)
    }
}

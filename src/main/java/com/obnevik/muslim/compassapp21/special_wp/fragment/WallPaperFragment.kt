/*
 * Shows the wallpaper grid in rvWp. The adapter is attached in onViewCreated, then the host
 * SpecialWPActivity is asked for the list; on success the items are set and the progress view is
 * hidden.
 */
package com.obnevik.muslim.compassapp21.special_wp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.FragmentWpBinding
import com.bumptech.glide.Glide
import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity
import com.obnevik.muslim.compassapp21.special_wp.adapter.WpAdapter as WallPaperAdapter

class WallPaperFragment : Fragment() {
    private var binding: FragmentWpBinding? = null
    private var adapter: WallPaperAdapter? = null

    private fun getBinding(): FragmentWpBinding = binding!!

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        binding = FragmentWpBinding.inflate(
            layoutInflater, viewGroup, false
        )

        // A new adapter is made for each view; its rows load thumbnails through Glide.with(activity).
        adapter = WallPaperAdapter(requireActivity())

        return getBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Attached before the request starts, so the list appears as soon as setItems runs.
        getBinding().rvWp.adapter = adapter

        // The cast means this fragment only works when it is hosted by SpecialWPActivity.
        activity?.let {
            (it as SpecialWPActivity).loadWallpapers { items ->
                if (items != null) {
                    adapter?.setItems(items)
                    getBinding().mProgress.visibility = View.GONE
                }
            }
        }
    }
}

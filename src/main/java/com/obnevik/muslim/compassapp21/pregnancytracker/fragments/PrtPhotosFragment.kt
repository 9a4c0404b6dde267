/*
 * Serves as the photos entry screen: it offers a create-album button and, if any albums are
 * stored, forwards at once to the albums screen. Both routes use NavigationHelper with
 * nav_prt_photos as the current destination.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import navigation.NavigationHelper
import app.ads.ActivityUtils.isContextUnavailable
import app.ads.ActivityUtils.isFragmentUnavailable
import analytics.trackClick
import bindings.PrtPhotosBinding

class PrtPhotosFragment : Fragment() {
    private var binding: PrtPhotosBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PrtPhotosBinding.inflate(inflater, container, false)
        binding?.createAlbumButton?.trackClick("create_album") { openCreateAlbum() }
        // Checked while the view is being created, so once any album is saved this screen is
        // skipped.
        if (PrtSharedPrefUtils.getAlbums().isNotEmpty()) navigateToAlbums()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openCreateAlbum() {
        // Both guards return before the NavController is looked up when the fragment or its
        // context cannot be used.
        if (isFragmentUnavailable(this)) return
        if (isContextUnavailable(context)) return
        val navController = NavHostFragment.findNavController(this)
        NavigationHelper.navigate(
            navController,
            R.id.prt_photos_to_create_album,
            R.id.nav_prt_photos
        )
    }

    fun navigateToAlbums() {
        if (isFragmentUnavailable(this)) return
        if (isContextUnavailable(context)) return
        val bundle = Bundle()
        // Popping up to nav_prt_photos inclusively removes this screen from the back stack, so
        // pressing back from the albums screen does not return here and redirect again.
        val opts = NavOptions.Builder().setPopUpTo(
            R.id.nav_prt_photos, true
        ).build()
        val navController = NavHostFragment.findNavController(this)
        NavOptions.Builder()
        NavigationHelper.navigate(
            navController,
            R.id.prt_photos_to_albums,
            R.id.nav_prt_photos,
            bundle,
            opts
        )
    }
}

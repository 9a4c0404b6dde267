/*
 * Lists the saved pregnancy albums in a two-column grid and navigates either to one album's photos
 * or to the create-album screen. onCreateView wires the button and an empty adapter, then
 * onViewCreated first seeds the default albums once and then loads every album from
 * PrtSharedPrefUtils into the adapter. Opening an album passes it as a Parcelable under the key
 * that PrtAlbumPhotosFragment reads. Both navigation paths return early when the fragment or its
 * context is no longer usable.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import adapters.AlbumAdapter
import analytics.trackClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import navigation.NavigationHelper
import common.OnItemClickListener
import databinding.PrtAlbumsBinding
import app.ads.ActivityUtils

class PrtAlbumsFragment : Fragment() {
    private var binding: PrtAlbumsBinding? = null
    private var adapter: AlbumAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrtAlbumsBinding.inflate(inflater, container, false)

        binding?.createAlbumButton?.trackClick("create_album") {
            openCreateAlbum()
        }

        adapter = AlbumAdapter(ArrayList(), object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position < 0) return
                openAlbum(position)
            }
        })
        binding?.albumList?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.albumList?.setHasFixedSize(true)
        binding?.albumList?.adapter = adapter

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding runs before loading so that the very first display already includes the default
        // albums.
        ensureDefaultAlbums()
        loadAlbums()
    }

    private fun ensureDefaultAlbums() {
        if (context == null) return
        // The flag is set before the albums are written. Stored albums are kept, and the defaults
        // from PregnancyUtils are appended after them, so the seeding happens at most once for as
        // long as the stored flag stays true.
        if (!PrtSharedPrefUtils.isDefaultAlbumAdded()) {
            PrtSharedPrefUtils.setDefaultAlbumAdded(true)
            val defaultAlbumList = PrtSharedPrefUtils.getAlbums()
            defaultAlbumList.addAll(PregnancyUtils.defaultAlbums(requireContext()))
            PrtSharedPrefUtils.setAlbums(defaultAlbumList as ArrayList<PrtAlbum>)
        }
    }

    private fun loadAlbums() {
        if (context == null) return
        adapter?.setItems(PrtSharedPrefUtils.getAlbums())
    }

    /**
     * The album at the tapped position is bundled and handed to NavigationHelper together with the
     * action id and this screen's destination id.
     */
    private fun openAlbum(pos: Int) {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return
        val item = adapter?.getItem(pos)
        val bundle = Bundle()
        // PrtAlbumPhotosFragment reads the album back from this same key in its onCreate.
        bundle.putParcelable("prt_album_object_name", item)
        val navController = NavHostFragment.findNavController(this)
        NavigationHelper.navigate(
            navController,
            R.id.prt_albums_to_album_photos,
            R.id.nav_prt_albums,
            bundle,
            null
        )
    }

    /**
     * No arguments are passed here; only the action id and this screen's destination id go to
     * NavigationHelper.
     */
    private fun openCreateAlbum() {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return
        val navController = NavHostFragment.findNavController(this)
        NavigationHelper.navigate(
            navController,
            R.id.prt_albums_to_create_album,
            R.id.nav_prt_albums
        )
    }
}

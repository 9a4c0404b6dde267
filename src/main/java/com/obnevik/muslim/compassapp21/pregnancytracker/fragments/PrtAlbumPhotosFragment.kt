/*
 * Shows one album's photos in a two-column grid, and lets the user add a photo through the image
 * picker or delete one from an options dialog. onCreate reads the album from the fragment
 * arguments, onCreateView builds the binding and an empty adapter, and onViewCreated fills the
 * adapter from that album. Adding and deleting follow the same path: copy the album's photo list,
 * change the copy, assign it back to the album, save the album with PregnancyUtils.saveAlbum, then
 * reload the adapter. The grid shows only what the album field holds, so a change appears only
 * after updateAdapter runs.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import analytics.trackClick
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import adapters.PhotoAdapter
import callbacks.PhotoOptionsCallback
import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtPhoto
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import common.OnItemClickListener
import compat.BundleParcelables
import databinding.PrtAlbumPhotosBinding
import dialogs.PhotoOptionsDialog
import picker.ImagePicker
import app.ads.ActivityUtils
import java.util.Calendar

class PrtAlbumPhotosFragment : Fragment(), ImagePicker.Callback {
    private var binding: PrtAlbumPhotosBinding? = null
    private var adapter: PhotoAdapter? = null
    private var album: PrtAlbum? = null
    /**
     * The fragment is both the picker's owner and its callback, so picked or cancelled images come
     * back through onImagePicked and onImageCancelled.
     */
    private val photoPicker = ImagePicker(this, this)

    /**
     * The action runs only after the host's interstitial step, and only when the host is a
     * PregnancyTrackerActivity; with any other host, or no usable activity, the action is dropped.
     */
    private fun runGated(action: Runnable) {
        if (ActivityUtils.isActivityUnavailable(activity)) return
        val act = activity
        if (act is PregnancyTrackerActivity) {
            act.showInterstitialThen(action)
        }
    }
    private fun launchPhotoPicker() {
        if (ActivityUtils.isActivityUnavailable(activity)) return
        val host = activity ?: return
        photoPicker.launch(host)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one PrtAlbumsFragment puts in its navigation bundle; a missing
        // key or a value of another type leaves album null, so the title and grid stay empty.
        arguments?.let { args ->
            album = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleParcelables.getParcelable(args, "prt_album_object_name", PrtAlbum::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("prt_album_object_name") as? PrtAlbum
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrtAlbumPhotosBinding.inflate(inflater, container, false)
        binding?.titleText?.text = album?.name

        binding?.addPhotoButton?.trackClick("add_photo") {
            runGated { launchPhotoPicker() }
        }

        // The adapter starts empty and is filled in onViewCreated; negative positions, such as
        // RecyclerView's NO_POSITION of -1, are ignored.
        adapter = PhotoAdapter(ArrayList(), object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position < 0) return
                showPhotoOptions(position)
            }
        })
        binding?.photoList?.layoutManager = GridLayoutManager(context, 2)
        binding?.photoList?.setHasFixedSize(true)
        binding?.photoList?.adapter = adapter

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAdapter()
    }

    private fun updateAdapter() {
        adapter?.setItems(album?.photoList)
    }

    /**
     * The dialog is built only when both the activity and the photo at this position exist;
     * otherwise nothing is shown.
     */
    private fun showPhotoOptions(pos: Int) {
        if (ActivityUtils.isActivityUnavailable(activity)) return
        if (pos < 0) return

        val photo = adapter?.getItem(pos)
        val act = activity

        val dialog = if (act != null && photo != null)
            PhotoOptionsDialog(act, this, photo, object : PhotoOptionsCallback {
                override fun onCancel() {}
                override fun onConfirm() {
                    // remove drops the first element equal to this photo; the save is skipped
                    // without a context, but the grid is reloaded either way.
                    val photos = album?.photoList?.toMutableList()
                    photos?.remove(photo)
                    if (photos != null) {
                        album?.photoList = photos
                    }
                    if (!ActivityUtils.isContextUnavailable(context)) {
                        album?.let { PregnancyUtils.saveAlbum(it) }
                    }
                    updateAdapter()
                }
            }) else null

        dialog?.show()
    }

    /**
     * A null uri does nothing. Otherwise the uri string is stored with the current time in
     * milliseconds; if album is null, nothing is added or saved.
     */
    override fun onImagePicked(uri: Uri?) {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        uri?.let {
            val path = it.toString()

            val photos = album?.photoList?.toMutableList()
            photos?.add(PrtPhoto(Calendar.getInstance().timeInMillis, path))
            if (photos != null) {
                album?.photoList = photos
            }
            if (!ActivityUtils.isContextUnavailable(context)) {
                album?.let { PregnancyUtils.saveAlbum(it) }
            }

            updateAdapter()
        }
    }

    /**
     * Cancelling the picker leaves the album unchanged.
     */
    override fun onImageCancelled(uri: Uri?) {
    }
}

/*
 * Lets the user name a new album and optionally attach a cover image, then saves it into the album
 * list held by PrtSharedPrefUtils. Picking runs through ImagePicker, which calls back
 * onImagePicked; that callback stores the URI as a string and previews it with Glide, so
 * createAlbum writes whichever URI was picked last. After saving, a confirmation dialog appears,
 * and its OK button pops the navigation back stack, the same step the cancel button takes.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import common.ToastUtils
import app.ads.ActivityUtils
import extensions.setOnClick
import analytics.trackClick
import databinding.PrtCreateAlbumBinding
import dialogs.AlbumCreatedDialog
import listeners.OnOkListener
import picker.ImagePicker

class PrtCreateAlbumFragment : Fragment(), ImagePicker.Callback {
    /**
     * Nullable because it is inflated in onCreateView and cleared in onDestroyView; every later
     * access goes through ?. so calls made after the view is gone do nothing.
     */
    private var binding: PrtCreateAlbumBinding? = null
    /**
     * Holds the last picked image URI as text; it keeps its initial value when no image is chosen,
     * and that value is saved with the album either way.
     */
    private var imageUri: String = ""

    private val imagePicker = ImagePicker(this, this)

    private fun pickImage() {
        if (ActivityUtils.isActivityUnavailable(activity)) return
        val activity = activity ?: return
        imagePicker.launch(activity)
    }

    private fun createAlbum() {
        if (context == null) return
        if (ActivityUtils.isActivityUnavailable(activity)) return

        val name = binding?.albumNameInput?.text.toString()
        // Only emptiness is checked, so a name made of spaces passes; a rejected name shows a
        // centered short toast and nothing is saved.
        if (name.isEmpty()) {
            activity?.let {
                ToastUtils.show(it, it.getString(R.string.prt_album_name_can_t_blank), Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
            }
            return
        }

        // Reads the whole stored list, appends and writes it all back, so the new album lands at
        // the end and an album with the same name is not detected.
        val all = PrtSharedPrefUtils.getAlbums()
        all.add(
            PrtAlbum(
                name, imageUri, 0, arrayListOf()
            )
        )
        PrtSharedPrefUtils.setAlbums(all as ArrayList<PrtAlbum>)

        showAlbumCreatedDialog()
    }

    private fun navigateBack() {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        if (ActivityUtils.isContextUnavailable(context)) return

        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun loadImagePreview(uri: Uri) {
        if (context == null) return
        binding?.imagePreview?.let {
            Glide.with(requireContext()).load(uri).into(it)
        }
    }

    private fun showAlbumCreatedDialog() {
        if (ActivityUtils.isActivityUnavailable(activity)) return

        // The dialog is the only route back after a save: navigateBack runs only when its OK is
        // pressed.
        val dialog = activity?.let {
            AlbumCreatedDialog(it, object : OnOkListener {
                override fun onOk() {
                    navigateBack()
                }
            })
        }
        dialog?.show()
    }

    override fun onImagePicked(uri: Uri?) {
        if (ActivityUtils.isFragmentUnavailable(this)) return

        // A null URI is ignored, so any earlier pick and its preview stay in place.
        uri?.let {
            imageUri = it.toString()
            loadImagePreview(it)
        }
    }

    override fun onImageCancelled(uri: Uri?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrtCreateAlbumBinding.inflate(inflater, container, false)

        // The !! cannot fail here because binding was assigned on the line above.
        with(binding!!) {
            createButton.trackClick(eventName = "create_album") {
                createAlbum()
            }
            pickImageLayout.trackClick(eventName = "add_album") {
                pickImage()
            }
            cancelLayout.setOnClick {
                navigateBack()
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Shows eight background thumbnails in a list, and reports the position of the tapped one through
 * the onImageSelected callback that newInstance stores. A gallery button first asks
 * PermissionRequester for access, then launches the system image picker. The picked image's URI is
 * handed directly to the parent MessageEditorFragment through setImage. Thumbnail taps therefore
 * go through the callback, while gallery picks go through the parent fragment.
 */
package com.obnevik.muslim.compassapp21.messageeditor.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ImageAdapter
import app.messageeditor.binding.MessageEditorBgSelectionBinding
import app.util.PermissionRequester
import com.obnevik.muslim.compassapp21.messageeditor.R
import androidx.fragment.app.Fragment

class MessageEditorBgSelectionFragment : Fragment() {

    private var _binding: MessageEditorBgSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so view access belongs in onCreateView
     * or later.
     */
    private val binding get() = _binding!!

    /**
     * Defaults to a no-op, so taps do nothing unless newInstance or a caller replaces it.
     */
    var onImageSelected: ((Int) -> Unit) = {}

    /**
     * The parent uses the reported index to choose bgImages[index], so both lists must keep the
     * same order; tapping img3_thumb reports 2 and shows img3.
     */
    val imagesThumbs = listOf(
        R.drawable.mym_medit_img1_thumb, R.drawable.mym_medit_img2_thumb,
        R.drawable.mym_medit_img3_thumb, R.drawable.mym_medit_img4_thumb,
        R.drawable.mym_medit_img5_thumb, R.drawable.mym_medit_img6_thumb,
        R.drawable.mym_medit_img7_thumb, R.drawable.mym_medit_img8_thumb
    )

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Request code 10 is the value onActivityResult checks to recognise this pick.
        startActivityForResult(intent, 10)
    }

    private fun requestPermissionAndPick() {
        // When the fragment has no context, for example while detached, no permission request or
        // picker starts.
        context?.let { ctx ->
            PermissionRequester.request(ctx, object : PermissionRequester.ConfirmCallback {
                override fun onResult(enabled: Boolean) {
                    if (enabled) {
                        pickImage()
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and results without a data URI are ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { imageUri ->
                (parentFragment as MessageEditorFragment).setImage(imageUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MessageEditorBgSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bgSelectionRV.adapter = ImageAdapter(imagesThumbs) {
            // indexOf gives the tapped drawable's position because every id in imagesThumbs is
            // distinct.
            onImageSelected.invoke(imagesThumbs.indexOf(it))
        }

       binding.selectFromGalleryIV.setOnClickListener { requestPermissionAndPick() }
    }

    companion object {
        /**
         * The callback is stored as a field, not in the arguments bundle.
         */
        fun newInstance(onImageSelected: ((Int) -> Unit)) =
            MessageEditorBgSelectionFragment().apply {
                arguments = Bundle()
                this.onImageSelected = onImageSelected
            }
    }
}

/*
 * Shows one wallpaper, whose address comes from the "url" argument, and offers three actions: set
 * it as wallpaper, download it or share it. Glide loads the image into previewImg and hides the
 * progress view once it succeeds or fails. Each action first asks PermissionRequester for
 * permission, and only if it is granted downloads a fresh copy through FileDownloader.
 * SaveCallback then stores that copy in the media collection and hands the content Uri to the
 * action's callback, which sets the wallpaper, shows a toast or shares the image.
 */
package com.obnevik.muslim.compassapp21.special_wp.fragment

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import binding.FragmentPreviewBinding
import com.bumptech.glide.Glide
import com.obnevik.muslim.compassapp21.special_wp.R
import downloader.FileDownloader
import com.bumptech.glide.load.engine.GlideException as ImageLoadException
import com.bumptech.glide.request.RequestListener as ResourceListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target as ImageTarget
import java.io.IOException
import util.MediaHelper
import app.util.PermissionRequester
import util.ShareHelper

class PreviewFragment : Fragment(), View.OnClickListener {
    private var url: String? = null
    private var binding: FragmentPreviewBinding? = null
    /**
     * Throws if it is used before onCreateView has assigned binding.
     */
    private fun getBinding(): FragmentPreviewBinding = binding!!

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        binding = FragmentPreviewBinding.inflate(
            layoutInflater, viewGroup, false
        )
        return getBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A missing argument leaves url null, so no image is loaded but the buttons are still
        // wired.
        url = arguments?.getString(KEY_URL)

        url?.let {
            Glide
                .with(requireActivity())
                .load(it)
                .listener(object : ResourceListener<Drawable?> {

                    // Returning false lets Glide go on with its default failure handling after the
                    // spinner is hidden.
                    override fun onLoadFailed(
                        glideException: ImageLoadException?,
                        obj: Any?,
                        target: ImageTarget<Drawable?>,
                        z: Boolean,
                    ): Boolean {
                        getBinding().previewProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        drawable: Drawable,
                        obj: Any,
                        modelTarget: ImageTarget<Drawable?>?,
                        dataSource: DataSource,
                        z: Boolean,
                    ): Boolean = if (activity != null) {
                        getBinding().previewProgress.visibility = View.GONE
                        false
                    } else false
                }).into(getBinding().previewImg)
        }

        getBinding().btnSetWp.setOnClickListener(this)
        getBinding().btnDownload.setOnClickListener(this)
        getBinding().btnShare.setOnClickListener(this)
    }

    /**
     * Despite the name, a granted request also downloads and saves the image; onGranted only ever
     * receives the saved Uri. A denial, or having no context, does nothing.
     */
    private fun requestStoragePermission(onGranted: (Uri) -> Unit) {
        context?.let { context ->
            PermissionRequester.request(
                context,
                object : PermissionRequester.ConfirmCallback {
                    override fun onResult(result: Boolean) {
                        if (result)
                            saveImage(onGranted)
                    }
                }
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSetWp -> setAsWallpaper()
            R.id.btnDownload -> {
                // The lambda runs only after the download has been stored, so the toast confirms
                // the saved file.
                requestStoragePermission {
                    Toast.makeText(requireActivity(), R.string.mym_special_wp_saved_to_gallery, Toast.LENGTH_SHORT).show()
                }
            }

            R.id.btnShare -> shareImage()
        }
    }

    private fun setAsWallpaper() {
        // The bitmap is decoded from the newly saved gallery entry, not from the Glide preview; if
        // decoding yields null, nothing is set and no toast is shown.
        requestStoragePermission { uri ->
            val myBitmap = requireActivity().contentResolver
                .openInputStream(uri)
                ?.use { BitmapFactory.decodeStream(it) }
            if (myBitmap != null) {
                val wallpaperManager = WallpaperManager.getInstance(requireActivity())
                try {
                    wallpaperManager.setBitmap(myBitmap)
                } catch (e: IOException) {
                    Toast.makeText(
                        requireActivity(),
                        R.string.mym_special_wp_something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                    // Leaves the lambda so that the success toast is not shown after a failure.
                    return@requestStoragePermission
                }
                Toast.makeText(
                    requireActivity(),
                    R.string.mym_special_wp_image_set,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun shareImage() {
        // Shares the saved copy's content Uri rather than the remote url.
        requestStoragePermission { uri ->
            ShareHelper.share(
                requireActivity(),
                uri
            )
        }
    }

    private fun saveImage(onGranted: (Uri) -> Unit) {
        val savePath = MediaHelper.getOutputDir(requireContext()).absolutePath
        // The current time in milliseconds gives each download its own file name, with a .png
        // extension.
        val fileName = "${System.currentTimeMillis()}.png"

        FileDownloader
            .download(url, savePath, fileName)
            .build()
            .start(SaveCallback(savePath, fileName, this, onGranted))
    }


    companion object {
        private const val KEY_URL = "url"
    }
}

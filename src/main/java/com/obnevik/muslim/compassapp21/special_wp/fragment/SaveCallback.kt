/*
 * Receives the FileDownloader result for PreviewFragment. On success it decodes the file at
 * path/fileName and stores the bitmap in the image media collection via MediaHelper, named by the
 * current milliseconds, then passes the content Uri to onSaved. On error it shows a toast on the
 * UI thread.
 */
package com.obnevik.muslim.compassapp21.special_wp.fragment

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import downloader.DownloadError
import downloader.DownloadListener
import util.MediaHelper

class SaveCallback(
    private val path: String,
    private val fileName: String,
    private val fragment: PreviewFragment,
    private val onSaved: (Uri) -> Unit,
) : DownloadListener {

    override fun onDownloadComplete() {
        val image = BitmapFactory.decodeFile("$path/$fileName")
        // If the fragment has left its activity, nothing is stored and onSaved is not called; a
        // null Uri also skips it.
        fragment.activity?.let { activity ->
            val contentUri = MediaHelper.saveBitmap(
                activity,
                image,
                System.currentTimeMillis().toString(),
                MediaHelper.getCollection(fragment.requireContext(), "image/*")
            )

            contentUri?.let { onSaved(it) }
        }
    }

    override fun onError(error: DownloadError) {
        fragment.activity?.let { activity ->
            activity.runOnUiThread {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

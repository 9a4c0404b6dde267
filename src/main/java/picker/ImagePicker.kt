package picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Lets the user pick one image through the system document picker for a fragment. It must be
 * made while the fragment is being constructed (a field initialiser), as the result launcher is
 * registered then. The app keeps read access to the picked image, so albums can show it later.
 */
class ImagePicker(private val fragment: Fragment, private val callback: Callback) {

    interface Callback {
        fun onImagePicked(uri: Uri?)
        fun onImageCancelled(uri: Uri?)
    }

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) {
            callback.onImageCancelled(null)
        } else {
            keepReadAccess(uri)
            callback.onImagePicked(uri)
        }
    }

    fun launch(activity: Activity) {
        if (activity.isFinishing) return
        launcher.launch(arrayOf("image/*"))
    }

    private fun keepReadAccess(uri: Uri) {
        try {
            fragment.requireContext().contentResolver
                .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            // The provider grants no lasting access; the image stays readable while it is granted.
        }
    }
}

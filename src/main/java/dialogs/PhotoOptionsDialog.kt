/*
 * Previews one stored photo in the shared dialog. The message shows when the photo was added, and
 * Glide loads the picture from its saved URI. Both buttons close the dialog and tell the callback
 * cancel or confirm; the dialog itself deletes nothing.
 */
package dialogs

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import callbacks.PhotoOptionsCallback
import com.bumptech.glide.Glide
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtPhoto
import java.text.SimpleDateFormat
import java.util.Locale

/** Shows one photo large, with the day it was added, and offers to delete it. */
class PhotoOptionsDialog(
    activity: Activity,
    private val fragment: Fragment,
    private val photo: PrtPhoto,
    private val callback: PhotoOptionsCallback
) : PrtBaseDialog(activity) {

    override fun setupViews() {
        titleText.setText(R.string.prt_photo)
        // The date shows day, short month name and year, then the time on a 24-hour clock; month
        // names follow the device locale.
        messageText.text = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(photo.dateInMs)
        showOnly(previewImage)
        // Glide is tied to the fragment, so the load follows the fragment's lifecycle.
        Glide.with(fragment).load(Uri.parse(photo.photoUriString)).into(previewImage)
        negativeButton.setText(R.string.prt_cancel)
        positiveButton.setText(R.string.prt_delete)
        negativeButton.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
        positiveButton.setOnClickListener {
            dismiss()
            callback.onConfirm()
        }
    }
}

/*
 * Fills the shared dialog layout with a title, a message and a single OK button, and hides the
 * negative button. Back and outside taps can't close it, so OK, which dismisses the dialog and
 * then calls onOk, is the user's only way out.
 */
package dialogs

import android.app.Activity
import android.view.View
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import listeners.OnOkListener

/** Tells that the album was saved; OK closes it and tells the listener. */
class AlbumCreatedDialog(activity: Activity, private val listener: OnOkListener) : PrtBaseDialog(activity) {

    override fun setupViews() {
        titleText.setText(R.string.prt_album_created)
        messageText.setText(R.string.prt_album_created_message)
        negativeButton.visibility = View.GONE
        positiveButton.setText(R.string.prt_ok)
        setCancelable(false)
        positiveButton.setOnClickListener {
            dismiss()
            listener.onOk()
        }
    }
}

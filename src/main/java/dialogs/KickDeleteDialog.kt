/*
 * Confirms and deletes one stored kick session in the shared dialog layout. Delete reads the
 * stored sessions, removes this one, writes the rest back, closes the dialog and then tells the
 * callback; Cancel only closes it.
 */
package dialogs

import android.app.Activity
import callbacks.DeleteCallback
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtKick
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils

/** Asks whether to delete one kick-count session; Delete removes it from storage. */
class KickDeleteDialog(
    activity: Activity,
    private val kick: PrtKick,
    private val callback: DeleteCallback
) : PrtBaseDialog(activity) {

    override fun setupViews() {
        titleText.setText(R.string.prt_delete)
        messageText.setText(R.string.prt_are_you_sure_to_delete)
        negativeButton.setText(R.string.prt_cancel)
        positiveButton.setText(R.string.prt_delete)
        negativeButton.setOnClickListener { dismiss() }
        positiveButton.setOnClickListener {
            val kicks = PrtSharedPrefUtils.getKicks()
            // remove matches by equality with the stored copy, since the list is read fresh; the
            // list is written back whether or not a session was removed.
            kicks.remove(kick)
            PrtSharedPrefUtils.setKicks(ArrayList(kicks))
            dismiss()
            callback.onConfirm()
        }
    }
}

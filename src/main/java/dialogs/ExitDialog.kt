package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.obnevik.muslim.compassapp21.R

/**
 * Asks whether to leave the app. "Exit" runs onExit when given, else finishes the activity;
 * "Cancel" only closes the dialog.
 */
class ExitDialog(private val activity: Activity, private val onExit: Runnable?) {

    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.home_exit_title)
        .setMessage(R.string.home_exit_message)
        .setPositiveButton(R.string.home_exit_yes) { _, _ ->
            if (onExit != null) onExit.run() else activity.finish()
        }
        .setNegativeButton(R.string.home_exit_no, null)
        .show()
}

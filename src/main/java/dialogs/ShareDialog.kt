/*
 * Shows a week's title and text in the shared dialog. Share sends them as plain text through the
 * system chooser; Close only dismisses. However the dialog closes, the callback's onFinished runs.
 */
package dialogs

import android.app.Activity
import android.content.Intent
import callbacks.ShareCallback
import com.obnevik.muslim.compassapp21.pregnancytracker.R

/** Shows a week's whole text under its title and offers to share it. */
class ShareDialog(
    activity: Activity,
    private val weekNumber: Int,
    private val content: String,
    private val title: String,
    private val callback: ShareCallback
) : PrtBaseDialog(activity) {

    override fun setupViews() {
        titleText.text = title
        messageText.text = content
        negativeButton.setText(R.string.prt_close)
        positiveButton.setText(R.string.prt_share)
        negativeButton.setOnClickListener { dismiss() }
        positiveButton.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_SUBJECT, title)
            // A blank line separates the title from the text, so the shared message keeps its
            // heading.
            send.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + content)
            // The chooser's title is a formatted string that contains the week number.
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.prt_share_week, weekNumber)))
            dismiss()
        }
        // A dismiss listener, so onFinished runs after Close, after Share and after back alike.
        setOnDismissListener { callback.onFinished() }
    }
}

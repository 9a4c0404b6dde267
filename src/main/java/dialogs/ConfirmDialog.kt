package dialogs

import android.app.Activity
import callbacks.ActionCallback
import callbacks.ConfirmCallback
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import listeners.OnConfirmListener
import java.util.Calendar

/**
 * Two dialogs in one class. Given a title and message, it asks yes or no and tells the
 * ConfirmCallback. Without them, it asks for the first day of the last period, stores it with the
 * conception date (two weeks later) and the due date (280 days later), then tells the
 * ActionCallback; an OnConfirmListener hears when this dialog closes, whether a date was stored or
 * not.
 */
class ConfirmDialog private constructor(
    activity: Activity,
    private val title: String?,
    private val message: String?,
    private val confirmCallback: ConfirmCallback?,
    private val onConfirmListener: OnConfirmListener?,
    private val actionCallback: ActionCallback?
) : PrtBaseDialog(activity) {

    constructor(activity: Activity, listener: OnConfirmListener) :
            this(activity, null, null, null, listener, null)

    constructor(activity: Activity, title: String, message: String, callback: ConfirmCallback) :
            this(activity, title, message, callback, null, null)

    constructor(activity: Activity, callback: ActionCallback) :
            this(activity, null, null, null, null, callback)

    private val asksDate get() = title == null

    override fun setupViews() {
        if (asksDate) setupDateViews() else setupConfirmViews()
    }

    private fun setupConfirmViews() {
        titleText.text = title
        messageText.text = message
        negativeButton.setText(R.string.prt_cancel)
        positiveButton.setText(R.string.prt_yes)
        negativeButton.setOnClickListener {
            dismiss()
            confirmCallback?.onCancel()
        }
        positiveButton.setOnClickListener {
            dismiss()
            confirmCallback?.onConfirm()
        }
    }

    private fun setupDateViews() {
        titleText.setText(R.string.prt_last_period_title)
        messageText.setText(R.string.prt_last_period_message)
        showOnly(datePicker)
        val shown = Calendar.getInstance()
        val stored = PrtSharedPrefUtils.getLastPeriodStartMs()
        if (stored > 0L) shown.timeInMillis = stored
        datePicker.maxDate = System.currentTimeMillis()
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH))
        negativeButton.setText(R.string.prt_cancel)
        positiveButton.setText(R.string.prt_ok)
        negativeButton.setOnClickListener { dismiss() }
        positiveButton.setOnClickListener {
            storeDates()
            dismiss()
            actionCallback?.onAction()
        }
        setOnDismissListener { onConfirmListener?.onConfirm() }
    }

    private fun storeDates() {
        val day = Calendar.getInstance()
        day.clear()
        day.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        PrtSharedPrefUtils.setLastPeriodStartMs(day.timeInMillis)
        day.add(Calendar.DATE, 14)
        PrtSharedPrefUtils.setConceptionDateMs(day.timeInMillis)
        day.add(Calendar.DATE, PregnancyUtils.PREGNANCY_DAYS - 14)
        PrtSharedPrefUtils.setLaborDateMs(day.timeInMillis)
    }

    /** Shows the dialog unless its activity is already going away. */
    fun showDialog() {
        if (activity.isFinishing || activity.isDestroyed) return
        show()
    }
}

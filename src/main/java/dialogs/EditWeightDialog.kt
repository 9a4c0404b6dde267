/*
 * Lets the user correct one saved weight in the shared dialog's text field. save parses the text
 * and finds the stored entry with the same date. It shifts that entry's gain and the next entry's
 * gain by the difference, writes the whole collection back, then closes and tells the listener.
 */
package dialogs

import android.app.Activity
import android.text.InputType
import android.view.Gravity
import android.widget.Toast
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import common.ToastUtils
import formatting.FloatFormatter
import listeners.OnWeightUpdatedListener

/**
 * Changes one stored weight. Its gain and the next entry's gain move by the change, so each gain
 * stays measured against the entry before it.
 */
class EditWeightDialog(
    activity: Activity,
    private val weight: PrtWeight,
    private val listener: OnWeightUpdatedListener
) : PrtBaseDialog(activity) {

    override fun setupViews() {
        titleText.setText(R.string.prt_edit_weight)
        messageText.setText(R.string.prt_enter_weight_kg)
        showOnly(inputEdit)
        inputEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        inputEdit.setText(FloatFormatter.format(weight.weight))
        negativeButton.setText(R.string.prt_cancel)
        positiveButton.setText(R.string.prt_save)
        negativeButton.setOnClickListener { dismiss() }
        positiveButton.setOnClickListener { save() }
    }

    private fun save() {
        // A comma is read as the decimal point, so "62,5" parses as 62.5; empty or non-numeric
        // text gives null, shows a toast and keeps the dialog open.
        val newWeight = inputEdit.text.toString().replace(',', '.').toFloatOrNull()
        if (newWeight == null) {
            ToastUtils.show(activity, activity.getString(R.string.prt_weight_can_t_blank), Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
            return
        }
        val weights = PrtSharedPrefUtils.getWeightTracker()
        // The entry is matched by date, not by identity, because the collection is read fresh from
        // storage; if no date matches, nothing is saved, but the dialog still closes and the
        // listener still runs.
        val entry = weights.firstOrNull { it.dateInMs == weight.dateInMs }
        if (entry != null) {
            // For example, an entry at 60 kg with gain 1.0 that is edited to 61 gives change 1.0,
            // so its gain becomes 2.0 and the next entry's gain drops by 1.0.
            val change = newWeight - entry.weight
            entry.gain += change
            entry.weight = newWeight
            // higher gives the entry just above in the set's ordering, or null for the last one,
            // which leaves nothing to adjust.
            weights.higher(entry)?.let { it.gain -= change }
            PrtSharedPrefUtils.setWeightTracker(weights)
        }
        dismiss()
        listener.onWeightUpdated()
    }
}

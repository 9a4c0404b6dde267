/*
 * A dialog that shows the global tasbeeh switches and, when it is given arguments, an existing
 * counter's name and target for editing. onViewCreated fills the switches from TasbeehSettings and
 * the text fields from the argument bundle. Pressing save sets mSaveSettings and runs saveSettings
 * on a new thread. That thread updates the counter row through the DAO, then posts validation, the
 * TasbeehSettings writes and dismissal to the UI thread. onDismiss reports to the listener only
 * after a save has started, and the listener can only be attached through withArguments.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.obnevik.muslim.compassapp21.tasbeeh.R
import com.obnevik.muslim.compassapp21.tasbeeh.databinding.SettingsBinding
import com.obnevik.muslim.compassapp21.tasbeeh.db.TasbeehDBUtil
import settings.TasbeehSettings

class SettingsFragment : DialogFragment(), View.OnClickListener {
    private var _binding: SettingsBinding? = null
    /**
     * Non-null access to the binding; throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * The name the counter had when the dialog opened; saveSettings compares the edited name with
     * it to tell a real rename from an unchanged name.
     */
    private var counterName: String? = null
    /**
     * Row id of the counter being edited, read from arguments; stays 0 when no arguments were
     * given.
     */
    private var counterId = 0
    private var mListener: DismissListener? = null

    /**
     * Set when save is pressed; onDismiss calls the listener only when this is true, so closing
     * the dialog without saving stays silent.
     */
    private var mSaveSettings = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Stores the bundle as the fragment's arguments and keeps the listener in a plain field,
     * returning this for chaining; the listener is not saved state, so a recreated fragment has
     * none.
     */
    fun withArguments(arguments: Bundle?, listener: DismissListener?): SettingsFragment {
        this.arguments = arguments
        mListener = listener

        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSaveSettings.setOnClickListener(this)

        // Inside apply, this is the activity, which is the context passed to
        // TasbeehSettings.getOrCreate.
        activity?.apply {
            // Set dialog's global settings
            binding.switchVibrate.isChecked = TasbeehSettings.getOrCreate(this)!!.canVibrate
            binding.switchContinue.isChecked = TasbeehSettings.getOrCreate(this)!!.canContinue
            binding.switchLoudly.isChecked = TasbeehSettings.getOrCreate(this)!!.canLoudly
        }

        // A missing key reads as a null name and a target and id of 0.
        arguments?.apply {
            counterName = getString("counterName")
            val counterTarget = getInt("counterTarget")
            counterId = getInt("counterId")

            binding.etCounterName.setText(counterName)
            binding.etCounterTarget.setText(counterTarget.toString())
        }
    }

    /**
     * Runs on the UI thread from onClick; the flag is set before the thread starts, so a dismiss
     * triggered by the save always sees it.
     */
    fun saveInBackground() {
        mSaveSettings = true

        // Database work runs off the UI thread
        Thread {
            saveSettings(this@SettingsFragment)
        }.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (mSaveSettings)
            mListener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }

    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.btnSaveSettings) {
                saveInBackground()
            }
        }
    }

    companion object {
        /**
         * Runs on the worker thread that saveInBackground starts: DAO queries and the update
         * happen here, while toasts, settings writes and dismiss are posted back through
         * runOnUiThread.
         */
        fun saveSettings(settingsFragment: SettingsFragment) {
            val settingsFragment = settingsFragment

            // If the fragment is no longer attached, activity is null and nothing is saved.
            settingsFragment.activity?.apply {
                val counterDB = TasbeehDBUtil.getDatabase(settingsFragment.activity)
                val counterDAO = counterDB?.getCounterDao()

                val counterTarget = settingsFragment.binding.etCounterTarget.text?.toString()
                val counterName = settingsFragment.binding.etCounterName.text?.toString()

                // Without arguments (no counter being edited), this lookup of the typed name is
                // the value the uniqueness check below uses.
                var isNameExisted = counterDAO?.exists(counterName)

                val parsedTarget = counterTarget?.toIntOrNull()
                // Text that does not parse becomes 0: "abc", "" and "99999999999" (which overflows
                // Int) all give 0, and so does exactly 2147483647; "33" gives 33 and "-5" gives
                // -5.
                val intTarget = if (parsedTarget == null || parsedTarget >= Int.MAX_VALUE) 0 else parsedTarget

                val canVibrate = settingsFragment.binding.switchVibrate.isChecked
                val canContinuing = settingsFragment.binding.switchContinue.isChecked
                val canLoudly = settingsFragment.binding.switchLoudly.isChecked

                var isUpdated = false
                settingsFragment.arguments?.apply {
                    // If dialog is called for updating, a changed name must not be another
                    // counter's. With the continue switch off, a taken name leaves the row as it is.
                    isNameExisted = counterName != settingsFragment.counterName &&
                        counterDAO?.exists(counterName) == true
                    // Example: editing "Morning" and renaming it to an existing "Evening" with
                    // continue off skips the update, while keeping "Morning" updates the row; with
                    // continue on, the update runs even if the name is taken.
                    if (canContinuing || !isNameExisted!!) {
                        // Update existed counter
                        counterDAO?.updateCounter(intTarget, counterName, settingsFragment.counterId)
                        // Decides which toast appears below when the target is 0.
                        isUpdated = true
                    }
                }

                runOnUiThread {

                    var isValidCounter = false

                    // Reads the switch again on the UI thread rather than using canContinuing.
                    if (settingsFragment.binding.switchContinue.isChecked) {
                        // Target number must not be zero
                        if (intTarget == 0) {
                            // With continue on, a zero target keeps the dialog open either way: it
                            // asks for a target if nothing was updated, or only reports the update
                            // if the row was written.
                            if (!isUpdated)
                                Toast.makeText(
                                    settingsFragment.activity,
                                    settingsFragment.getString(R.string.mym_tasbeeh_counter_insert_target_number),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            else Toast.makeText(
                                settingsFragment.activity,
                                settingsFragment.getString(R.string.mym_tasbeeh_counter_updated),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else isValidCounter = true
                    } else {
                        // Counter's name must be unique
                        if (isNameExisted!!)
                            // With arguments this is the rename-collision result set above;
                            // without arguments it is the plain existence check of the typed name.
                            Toast.makeText(
                                settingsFragment.activity,
                                settingsFragment.getString(R.string.mym_tasbeeh_counter_insert_different_name),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        else isValidCounter = true
                    }

                    // Save changes to dialog's global settings
                    if (isValidCounter) {
                        // Each field is written through its own getOrCreate call; only a valid
                        // counter reaches these writes.
                        TasbeehSettings.getOrCreate(settingsFragment.activity)!!
                            .also { it.canVibrate = canVibrate }
                        TasbeehSettings.getOrCreate(settingsFragment.activity)!!
                            .also { it.canContinue = canContinuing }

                        // A zero target leaves the stored target as it was; with continue on, a
                        // zero target never gets here.
                        if (intTarget != 0)
                            TasbeehSettings.getOrCreate(settingsFragment.activity)!!
                                .also { it.targetNumber = intTarget }

                        TasbeehSettings.getOrCreate(settingsFragment.activity)!!
                            .also { it.counterName = counterName }
                        TasbeehSettings.getOrCreate(settingsFragment.activity)!!
                            .also { it.canLoudly = canLoudly }

                        // Dismissing runs onDismiss, which notifies the listener because
                        // mSaveSettings is already true.
                        settingsFragment.dismiss()
                    }
                }
            }
        }
    }
}

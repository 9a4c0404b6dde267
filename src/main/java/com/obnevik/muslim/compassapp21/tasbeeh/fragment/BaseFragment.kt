package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.tasbeeh.R
import settings.TasbeehSettings
import java.util.UUID

/**
 * Base fragment providing common utility methods for Tasbeeh features.
 */
open class BaseFragment : Fragment() {

    /**
     * Checks if sound is enabled in settings.
     */
    fun isSoundEnabled(): Boolean {
        val act = activity ?: return false
        val settings = TasbeehSettings.getOrCreate(act)
        // Detached returns false; once attached, settings must exist or the !! fails.
        return settings?.canLoudly!!
    }

    /**
     * Checks if vibration is enabled in settings.
     */
    fun isVibrationEnabled(): Boolean {
        val act = activity ?: return false
        val settings = TasbeehSettings.getOrCreate(act)
        return settings?.canVibrate!!
    }

    /**
     * Returns the shared list of background color resources.
     */
    fun getColorResIds(): Array<Int> = arrayOf(
        R.drawable.mym_tasbeeh_counter_img_counter_green,
        R.drawable.mym_tasbeeh_counter_img_counter_red,
        R.drawable.mym_tasbeeh_counter_img_counter_white,
        R.drawable.mym_tasbeeh_counter_img_counter_blue
    )

    /**
     * Retrieves the saved background color.
     */
    fun getSavedColor(): Int? {
        val settings = activity?.let { TasbeehSettings.getOrCreate(it) }
        // Zero means no color saved yet, and is also returned when detached.
        return settings?.counterBg ?: 0
    }

    /**
     * Retrieves the saved counter name.
     */
    fun getCounterName(): String? {
        val act = activity
        if (act != null) return TasbeehSettings.getOrCreate(act)?.counterName

        // Detached fallback: a name like "Tasbeeh_3f9a1c" that is not stored.
        return "Tasbeeh_" + UUID.randomUUID().toString().substring(0, 6)
    }

    /**
     * Retrieves the currently saved count.
     */
    fun getSavedCount(): Int {
        val act = activity ?: return 0
        val settings = TasbeehSettings.getOrCreate(act)
        return settings?.currentNumber!!
    }

    /**
     * Retrieves the saved target count.
     */
    fun getSavedTarget(): Int {
        val act = activity ?: return 0
        val settings = TasbeehSettings.getOrCreate(act)
        return settings?.targetNumber!!
    }

    /**
     * Saves the background color.
     */
    fun saveColor(i: Int) {
        activity?.let { TasbeehSettings.getOrCreate(it) }?.counterBg = i
    }

    /**
     * Saves the counter name.
     */
    fun saveCounterName(counterName: String) {
        activity?.let { TasbeehSettings.getOrCreate(it) }?.counterName = counterName
    }

    /**
     * Saves the current count.
     */
    fun saveCount(count: Int?) {
        // count must be non-null whenever the fragment is attached.
        activity?.let { TasbeehSettings.getOrCreate(it) }?.currentNumber = count!!
    }

    /**
     * Checks if the counter is locked (cannot exceed target).
     */
    fun isCounterLocked(): Boolean {
        val act = activity ?: return false
        val settings = TasbeehSettings.getOrCreate(act)
        // When true, taps stop counting once the count reaches the target.
        return settings?.canContinue!!
    }
}

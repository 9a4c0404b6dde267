/*
 * Base for the tasbeeh fragments. It reads and writes the hosting activity's TasbeehSettings,
 * looking them up again on every access. While detached from an activity, these accessors return
 * false or zero. It also lists the drawable resources for the counter colour choices.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.tasbeeh.R
import settings.TasbeehSettings

open class TasbeehBaseFragment : Fragment() {
    /**
     * False while detached from an activity. Throws if TasbeehSettings.getOrCreate returns null.
     */
    fun isSoundOn(): Boolean {
        return activity?.let { TasbeehSettings.getOrCreate(it)?.canLoudly!! } ?: false
    }

    fun isVibrationOn(): Boolean {
        return activity?.let { TasbeehSettings.getOrCreate(it)?.canVibrate!! } ?: false
    }
    /**
     * Reads give 0 when detached or when getOrCreate returns null. Writes are silently dropped in
     * those same cases.
     */
    var savedCount: Int
        get() = activity?.let { TasbeehSettings.getOrCreate(it)?.currentNumber } ?: 0
        set(value) {
            activity?.let { TasbeehSettings.getOrCreate(it)?.currentNumber = value }
        }

    fun isKeepScreenOn(): Boolean {
        return activity?.let { TasbeehSettings.getOrCreate(it)?.canContinue!! } ?: false
    }

    /**
     * Builds a new array on each call; index 0 to 3 map to green, red, white and blue.
     */
    fun getCounterColors(): Array<Int> {
        return arrayOf(
            R.drawable.mym_tasbeeh_counter_img_counter_green,
            R.drawable.mym_tasbeeh_counter_img_counter_red,
            R.drawable.mym_tasbeeh_counter_img_counter_white,
            R.drawable.mym_tasbeeh_counter_img_counter_blue,
        )
    }

}

package com.obnevik.muslim.compassapp21.tasbeeh.fragment

import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.tasbeeh.R
import zh.Preferences

open class TasbeehBaseFragment : Fragment() {
    /**
     * False while detached from an activity. Throws if Preferences.get returns null.
     */
    fun isSoundOn(): Boolean {
        return activity?.let { Preferences.get(it)?.isSoundOn!! } ?: false
    }

    fun isVibrationOn(): Boolean {
        return activity?.let { Preferences.get(it)?.isVibrationOn!! } ?: false
    }
    /**
     * Reads as 0 and ignores writes while the fragment has no activity.
     */
    var savedCount: Int
        get() = activity?.let { Preferences.get(it)?.savedCount } ?: 0
        set(value) {
            activity?.let { Preferences.get(it)?.savedCount = value }
        }

    fun isKeepScreenOn(): Boolean {
        return activity?.let { Preferences.get(it)?.isKeepScreenOn!! } ?: false
    }

    /**
     * Returns a new array on each call. Indices 0 to 3 are green, red, white and blue.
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

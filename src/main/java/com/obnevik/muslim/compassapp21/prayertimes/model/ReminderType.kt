/*
 * Lists six prayer reminder types, each pairing a lowercase key string with the string resource
 * for its prayer name.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model

import com.obnevik.muslim.compassapp21.prayertimes.R

enum class ReminderType(val type: String, val prayerTimeNameResId: Int) {
    FAJR("fajr", R.string.mym_pt_times_fajr),
    SUNRISE("sunrise", R.string.mym_pt_times_sunrise),
    DHUHR("dhuhr", R.string.mym_pt_times_dhuhr),
    ASR("asr", R.string.mym_pt_times_asr),
    MAGHRIB("maghrib", R.string.mym_pt_times_maghrib),
    ISHA("isha", R.string.mym_pt_times_isha),
}

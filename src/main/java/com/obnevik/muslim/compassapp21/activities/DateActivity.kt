/*
 * Shows a date picker and writes the picked day as an Umm al-Qura Hijri date in "day month year"
 * form. The text is refreshed once at startup and again on every change. On API 26 and later the
 * listener is attached with setOnDateChangedListener. On older versions it is attached by calling
 * init again with the picker's current values. The header's back area finishes the activity.
 */
package com.obnevik.muslim.compassapp21.activities

import android.os.Build
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import com.obnevik.muslim.compassapp21.R
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import ui.WindowUtils
import extensions.setOnClick
import java.util.Calendar
import java.util.GregorianCalendar
import databinding.DateBinding

class DateActivity : AppCompatActivity() {

    private lateinit var binding: DateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowUtils.setStatusBarColor(this, R.color.white, true)
        WindowUtils.setupWindow(this)

        binding.header.titleText.text = getString(R.string.calendar)
        binding.header.backLayout.setOnClick{ onBackClicked(this)}


        // setOnDateChangedListener only exists from API 26, so older devices attach the same
        // callback through init, which leaves the shown date unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.datePicker.setOnDateChangedListener { _, year, month, day ->
                updateDateText(year, month, day)
            }
        } else {
            binding.datePicker.init(
                binding.datePicker.year,
                binding.datePicker.month,
                binding.datePicker.dayOfMonth
            ) { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                updateDateText(year, month, day)
            }
        }

        // Initialize with current date
        updateDateText(
            binding.datePicker.year,
            binding.datePicker.month,
            binding.datePicker.dayOfMonth
        )
    }

    private fun onBackClicked(activity: DateActivity) {
        finish()
    }

    private fun updateDateText(year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, like GregorianCalendar's, so 0 is January, and the
        // time is local midnight of that day.
        val calendar = GregorianCalendar(year, month, day)
        val hijriCalendar = UmmalquraCalendar()
        hijriCalendar.time = calendar.time
        val hYear = hijriCalendar.get(Calendar.YEAR)
        // MONTH is zero-based here too, so it indexes the array below directly: 0 gives Muharram
        // and 11 gives Dhul-Hijjah.
        val hMonth = hijriCalendar.get(Calendar.MONTH)
        val hDay = hijriCalendar.get(Calendar.DAY_OF_MONTH)
        val months = arrayOf(
            "Muharram",
            "Safar",
            "Rabi' al-Awwal",
            "Rabi' al-Thani",
            "Jumada al-Awwal",
            "Jumada al-Thani",
            "Rajab",
            "Sha'ban",
            "Ramadan",
            "Shawwal",
            "Dhul-Qi'dah",
            "Dhul-Hijjah"
        )
        // For example hDay 1, hMonth 8 and hYear 1445 produce "1 Ramadan 1445". The month names
        // are fixed English strings, not resources.
        binding.hijriDateText.text = "$hDay ${months[hMonth]} $hYear"
    }
}

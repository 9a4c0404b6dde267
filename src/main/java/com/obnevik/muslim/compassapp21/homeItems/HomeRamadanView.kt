/*
 * Inflates the Ramadan home card and forwards taps on it to the given listener; outside the
 * Ramadan period the title shows the ibadah tracker label.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.prayertimes.utils.PrayerTimeUtils
import databinding.RamadanBinding
import extensions.setOnClick

class HomeRamadanView(val activity: FragmentActivity, val clickListener: View.OnClickListener) : CloneableView(activity) {

    private val binding = RamadanBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // Inside the Ramadan period the title keeps the text set by the layout.
        if (!PrayerTimeUtils.isRamadanPeriod()) {
            binding.titleText.text = context.getString(R.string.ibadah_tracker)
        }

        binding.root.setOnClick(onClickListener = clickListener)
    }

    override fun cloneView(position: Int): CloneableView = HomeRamadanView(activity, clickListener)
}

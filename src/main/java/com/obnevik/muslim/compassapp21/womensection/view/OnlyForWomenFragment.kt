/*
 * Women-only menu screen built on BaseFragment with back navigation and a pregnancy tracker entry.
 * Back pops the navigation back stack. The tracker button checks the subscription state, and for
 * non-subscribers it routes through the host WomenSectionActivity's interstitial before launching
 * PregnancyTrackerActivity.
 */
package com.obnevik.muslim.compassapp21.womensection.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity
import com.obnevik.muslim.compassapp21.womensection.R
import com.obnevik.muslim.compassapp21.womensection.WomenSectionActivity
import com.obnevik.muslim.compassapp21.womensection.util.BaseFragment

import extensions.setOnClick
import ui.PageTransitions

import subscription.SubscriptionManager

import databinding.WsFragmentOnlyForWomenBinding

class OnlyForWomenFragment :
    BaseFragment<WsFragmentOnlyForWomenBinding>(R.layout.ws_fragment_only_for_women) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageTransitions.applyDefault(binding.btnBackImageV)
        binding.btnBackLayout.setOnClick { v: View -> onBackClicked(v) }
        // The lock icon is set only for non-subscribers; subscribers keep the layout's own image.
        if (!SubscriptionManager.isSubscribed()) binding.imgPregnancyTrackerLock.setImageResource(R.drawable.ws_ic_lock)

        binding.btnPregnancyTracker.setOnClick { v: View -> onPregnancyTrackerClicked(v) }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onPregnancyTrackerClicked(view: View) {
        val act = activity
        // Applies only when the host is WomenSectionActivity, with the placement
        // women_section_pregnancy. The callback's DialogInterface argument is passed on to
        // openPregnancyTracker.
        if (!SubscriptionManager.isSubscribed() && act is WomenSectionActivity)
            (activity as WomenSectionActivity).showInterstitialAd("women_section_pregnancy", true) {
                openPregnancyTracker(
                    it
                )
            }
    }

    private fun openPregnancyTracker(dialogInterface: DialogInterface?) {
        // The callback may fire after the fragment is detached, so launching happens only while an
        // activity is attached.
        activity?.let { PregnancyTrackerActivity.launch(it) }
    }

}

/*
 * Shows three cards that each open a different tracker screen. Each card's click goes through
 * trackClick with a name and then through runAfterInterstitial. If the host activity is
 * unavailable, the click does nothing. If the host is a PregnancyTrackerActivity, it receives the
 * navigation action through showInterstitialThen; otherwise the action runs at once. Each open
 * method checks that the fragment and context are still usable, then navigates from
 * nav_prt_tracker. The binding is valid only between onCreateView and onDestroyView.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity
import databinding.TrackerLayoutBinding
import analytics.trackClick
import navigation.NavigationHelper
import app.ads.ActivityUtils

class PrtTrackerFragment : Fragment() {

    /**
     * Holds the inflated views. It is non-null only from onCreateView until onDestroyView.
     * JvmField exposes it to Java as a plain field.
     */
    @JvmField
    var binding: TrackerLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False is passed because the fragment manager attaches the returned root to the container
        // itself.
        binding = TrackerLayoutBinding.inflate(inflater, container, false)

        // Navigation is wrapped rather than called directly, so the host activity decides when the
        // destination opens.
        binding?.weightTrackerCard?.trackClick("weight_tracker") {
            runAfterInterstitial {
                openWeightTracker()
            }
        }

        binding?.kickCounterCard?.trackClick("kick_counter") {
            runAfterInterstitial {
                openKickCounter()
            }
        }

        binding?.contractionCard?.trackClick("contraction") {
            runAfterInterstitial {
                openContractionTimer()
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Hands the action to the host activity when it is a PregnancyTrackerActivity, otherwise runs it directly.
    private fun runAfterInterstitial(action: Runnable) {
        // If ActivityUtils reports the activity unavailable, the click is dropped and nothing
        // navigates.
        if (ActivityUtils.isActivityUnavailable(activity)) return

        val act = activity
        if (act is PregnancyTrackerActivity) {
            act.showInterstitialThen(action)
        } else {
            action.run()
        }
    }

    fun openWeightTracker() {
        // Rechecks state because the host activity may invoke this action later, when the fragment
        // or its context may no longer be usable.
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return

        NavigationHelper.navigate(
            NavHostFragment.findNavController(this),
            R.id.prt_tracker_to_weight_tracker,
            R.id.nav_prt_tracker
        )
    }

    fun openKickCounter() {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return

        NavigationHelper.navigate(
            NavHostFragment.findNavController(this),
            R.id.prt_tracker_to_kick_counter,
            R.id.nav_prt_tracker
        )
    }

    fun openContractionTimer() {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isContextUnavailable(context)) return

        NavigationHelper.navigate(
            NavHostFragment.findNavController(this),
            R.id.prt_tracker_to_contraction_timer,
            R.id.nav_prt_tracker
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no references to destroyed views. Any later use must
        // handle null.
        binding = null
    }
}

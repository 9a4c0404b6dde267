/*
 * Runs the home screen's card grid. Four cards log an event and hand navigation to a details
 * destination as a callback to MainActivity.showInterstitial. A fifth card starts the Ramadan
 * timetable directly. A premium button opens the subscription dialog and is hidden for
 * subscribers, and a settings button starts SettingsActivity. The binding is set in onCreateView
 * and used in onViewCreated, so every listener depends on that order.
 */
package com.obnevik.muslim.compassapp21.fragments

import app.modules.Module
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.ActivityUtils
import app.common.AppHelper
import navigation.NavigationHelper
import app.ui.binding.CardGridBinding
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.activities.SettingsActivity
import com.obnevik.muslim.compassapp21.prayertimes.activities.RamadanTimetableActivity
import subscription.SubscriptionManager
import extensions.setOnClick
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Launches the selected module after optional interstitial handling.
     */
    private fun openModule(module: Module) {
        // The cast only works when the host is MainActivity or no activity at all; a null host
        // passes the cast and is then stopped by the availability check.
        val mainActivity = activity as MainActivity?
        if (ActivityUtils.isActivityUnavailable(mainActivity)) return
        // Locale.ROOT keeps the event name independent of the device language, so PRAYER always
        // logs "prayer".
        AppHelper.logEvent(mainActivity, module.name.lowercase(Locale.ROOT))
        // Navigation happens only if showInterstitial calls the lambda, so a module may not open
        // at all if that callback is never called.
        mainActivity?.showInterstitial("inters_frequency_home", { navigateToModule(module) }, "inters_main", false)
    }

    /** Navigates to the destination that hosts the selected module UI. */
    private fun navigateToModule(module: Module) {
        // The destination receives the enum constant's name, for example "ASSISTANT", under the
        // key "module".
        val args = Bundle().apply {
            putString("module", module.name) // Pass the Module enum name as a string
        }

        // Navigate to the destination specified in actionHomeFragmentToDetailsFragment with the arguments
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_homeFragment_to_detailsFragment,
            R.id.homeFragment,
            args
        )
    }

    /** Opens app settings with host-screen ad module information. */
    private fun openSettings() {
        val mainActivity = activity as MainActivity?
        if (ActivityUtils.isActivityUnavailable(mainActivity)) return
        startActivity(
            Intent(mainActivity, SettingsActivity::class.java)
                .putExtra("ads", mainActivity?.getAdModule("main")),
        )
    }

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardGridBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Premium button click listener
        binding.backButton.setOnClick {
            // If the fragment is detached when the click arrives, the click is ignored.
            val mainActivity = activity ?: return@setOnClick
            (mainActivity as MainActivity).showSubscriptionDialog("main_button")
        }
        // Visibility is set only once, when the view is created, so a subscription made while this
        // view exists leaves the button shown until the view is rebuilt.
        if (SubscriptionManager.isSubscribed()) {
            binding.backButton.visibility = View.GONE
        } else {
            binding.backButton.visibility = View.VISIBLE
        }

        // Settings click listener
        binding.closeButton.setOnClick {
            openSettings()
        }

        // Hub navigation
        binding.cardOne.setOnClick { openModule(Module.PRAYER) }
        binding.cardTwo.setOnClick { openModule(Module.LIFESTYLE) }
        binding.cardThree.setOnClick { openModule(Module.RESOURCE) }
        binding.cardFour.setOnClick { openModule(Module.ASSISTANT) }

        // Ramadan timetable
        binding.cardFive.setOnClick {
            AppHelper.logEvent(requireContext(), "ramadan_main_button")
            // Unlike the module cards, this card skips showInterstitial and passes null as the
            // second argument.
            RamadanTimetableActivity.launch(requireContext(), null)
        }
    }
}

/*
 * Binds a settings screen. Two switches mirror stored on/off states and write changes back, four
 * tracked rows start rating, sharing, license and ad-consent actions, and the ad row's visibility
 * follows an observed option. The launcher notification switch writes through
 * MymLauncherNotification. When LauncherNotificationListener reports completion, the switch is
 * re-read from that store, so it ends up showing the applied state. The toggle switch writes to
 * ToggleStore with no read-back.
 */
package com.obnevik.muslim.compassapp21.fragments

import admost.sdk.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import launcher.LauncherNotificationCallback
import com.obnevik.muslim.compassapp21.R as AppR
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification
import app.ads.AdsPermissions
import databinding.SettingsBinding
import helper.AppHelper
import licenses.LicensesHelper
import app.ratedialog.RateDialog
import ratelistener.RateResultListener
import toggle.ToggleStore
import ui.ViewUtils
import analytics.trackClick
import util.AdOptionStatus
import util.FragmentUtils

class SettingsFragment : Fragment() {
    private lateinit var binding: SettingsBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The stored state is set before the listener is attached, so restoring it does not call
        // setEnabled.
        binding.launcherNotificationSwitch.isChecked = MymLauncherNotification.isEnabled(activity)
        // Each change passes a new listener holding this fragment, so the completion can reach the
        // switch.
        binding.launcherNotificationSwitch.setOnCheckedChangeListener { button, isChecked ->
            MymLauncherNotification.setEnabled(
                activity,
                isChecked,
                LauncherNotificationListener(this)
            )
        }
        // The same order as above keeps the initial ToggleStore read from writing back.
        binding.toggleSwitch.isChecked = ToggleStore.isEnabled(activity)
        binding.toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
            ToggleStore.setEnabled(activity, isChecked)
        }
        setupClickListeners()
        subscribeAdVisibility()
        ViewUtils.initVisibility(binding.showAdContainer)
        // R here is admost.sdk.R through the import, while app strings go through the AppR alias.
        binding.settingsTitle.text = getString(R.string.settings)
        binding.settingsBack.let { it.trackClick("setting_back_click") { onBackClick(it) } }
    }

    private fun subscribeAdVisibility() {
        activity?.let {
            // Observed with the activity as owner; each emitted flag either shows the row or
            // collapses it with GONE.
            AdOptionStatus.observe(it) { show ->
                binding.showAdContainer.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupClickListeners() {
        binding.rateContainer.let { it.trackClick("setting_rate_click") { onRateClick(it) } }
        binding.shareContainer.let { it.trackClick("setting_share_click") { onShareClick(it) } }
        binding.licencesContainer.let { it.trackClick("setting_licences_click") { onLicencesClick(it) } }
        binding.showAdContainer.let { it.trackClick("setting_ad_click") { onShowAdClick(it) } }
    }

    private val onBackClick: (view: View) -> Unit = { navController.X() }

    private val onLicencesClick: (view: View) -> Unit = {
        LicensesHelper.show(activity)
    }

    private val onRateClick: (view: View) -> Unit = {
        activity?.let { RateDialog(it, EmptyAdListener()).setDialogVisible(true) }
    }

    private val onShareClick: (view: View) -> Unit = {
        activity?.let { AppHelper.shareText(it, getString(AppR.string.share_this_app)) }
    }

    /**
     * The toast appears on every callback while the host is valid, whatever code is reported.
     */
    private val onShowAdClick: (view: View) -> Unit = {
        (activity as AppCompatActivity).let { activity ->
            AdsPermissions.checkNotificationPermission(activity, true) { code, _ ->
                if (!FragmentUtils.isInvalid(this.activity)) {
                    Toast.makeText(this.activity, getString(AppR.string.app_consent_set), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fills RateDialog's listener parameter with an empty onResult, so rating results trigger
     * nothing here.
     */
    class EmptyAdListener : RateResultListener {
        override fun onResult(isAdLoaded: Boolean, isAdDismissed: Boolean, isNoAds: Int) {
        }
    }

    // Re-reads the launcher notification state once a change has been applied
    class LauncherNotificationListener(private val fragment: SettingsFragment) :
        LauncherNotificationCallback {
        override fun onComplete() {
            // If the stored value differs from the switch, setting isChecked fires the change
            // listener again, which calls setEnabled with that value.
            fragment.binding.launcherNotificationSwitch.isChecked =
                MymLauncherNotification.isEnabled(fragment.activity)
        }
    }

}

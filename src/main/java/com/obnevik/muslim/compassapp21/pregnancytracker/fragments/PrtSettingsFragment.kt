/*
 * Shows pregnancy settings with three tappable rows: birth type opens another screen, change
 * birthday shows a ConfirmDialog, and notification flips a stored flag. Turning the flag on
 * reschedules the reminder alarm through PrtNotificationAlarmReceiver, and turning it off cancels
 * it. The switch image follows the stored flag; it is set when the view is created and again after
 * each toggle.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.receivers.PrtNotificationAlarmReceiver
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import navigation.NavigationHelper
import app.ads.ActivityUtils.isActivityUnavailable
import app.ads.ActivityUtils.isContextUnavailable
import app.ads.ActivityUtils.isFragmentUnavailable
import analytics.trackClick
import bindings.PrtSettingsBinding
import dialogs.ConfirmDialog

class PrtSettingsFragment : Fragment() {
    private var binding: PrtSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PrtSettingsBinding.inflate(inflater, container, false)
        binding?.birthTypeRow?.trackClick("pregnancy_birth_type") { navigateToBirthType() }
        binding?.changeBirthdayRow?.trackClick("pregnancy_change_birthday") { showConfirmDialog() }
        binding?.notificationRow?.trackClick("pregnancy_notification") { toggleNotification() }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSwitchImage()
    }

    private fun showConfirmDialog() {
        if (isActivityUnavailable(activity)) return
        val activity = requireActivity()
        // DialogCallback's onAction does nothing, so this fragment takes no action of its own when
        // the dialog fires its callback.
        val dialog = ConfirmDialog(activity, DialogCallback())
        dialog.show()
    }

    fun toggleNotification() {
        // The flag is flipped first and then read again, so the alarm branch always follows the
        // newly stored value.
        PrtSharedPrefUtils.setNotificationEnabled(!PrtSharedPrefUtils.isNotificationEnabled())
        // Without a context the stored flag still changes, but the alarm is left as it was.
        context?.let {
            if (PrtSharedPrefUtils.isNotificationEnabled()) PrtNotificationAlarmReceiver.rescheduleAlarm(it)
            else PrtNotificationAlarmReceiver.cancelAlarm(it)
        }
        updateSwitchImage()
    }

    fun navigateToBirthType() {
        // Returns before navigating if the fragment or its context is unavailable.
        if (isFragmentUnavailable(this)) return
        if (isContextUnavailable(context)) return
        val navController = NavHostFragment.findNavController(this)
        NavigationHelper.navigate(
            navController,
            R.id.prt_settings_to_birth_type,
            R.id.nav_prt_settings
        )
    }

    fun updateSwitchImage() {
        if (PrtSharedPrefUtils.isNotificationEnabled()) {
            // If the view is gone, binding is null and the method returns without setting an
            // image; the flag is read whether or not the view exists.
            val notificationSwitch = binding?.switchImage ?: return
            notificationSwitch.setImageResource(R.drawable.prt_swtich_on)
        } else {
            val notificationSwitch = binding?.switchImage ?: return
            notificationSwitch.setImageResource(R.drawable.prt_swtich_off)
        }
    }
}

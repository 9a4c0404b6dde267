/*
 * Drives a settings screen. onCreate inflates the binding, seeds the two switches from their
 * stored state and wires every button and switch to a handler in the companion object. It then
 * asks the consent check whether to show the refresh button, and shows a bottom banner when the
 * launching intent carries an ad config. Handlers receive the activity explicitly and reach back
 * into its private methods or its binding. The monthly-view button takes a round trip: prayer
 * times are loaded on a background executor, and the result is handed back to the UI thread before
 * MonthlyViewActivity starts. Gender and sect choices are kept as strings in the "sharedPrefs"
 * preferences file.
 */
package com.obnevik.muslim.compassapp21.activities

import admost.sdk.R
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ads.ActivityUtils
import app.ads.ConsentManager
import app.ads.MainAdConfig
import app.ads.AdsPermissions
import app.common.AppHelper
import app.common.GenderDialog
import app.common.MadhhabDialog
import app.intent.ExtrasCompat
import app.prayertimes.PrayerTimeUtils
import app.ratedialog.RateDialog
import databinding.ActivitySettingsBinding
import offers.PackageOffer
import launcher.LauncherNotificationCallback
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification
import com.obnevik.muslim.compassapp21.prayertimes.activities.MonthlyViewActivity
import com.obnevik.muslim.compassapp21.prayertimes.activities.RamadanTimetableActivity
import com.obnevik.muslim.compassapp21.prayertimes.activities.ReminderActivity
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName
import ratelistener.RateResultListener
import core.AppExecutors
import com.obnevik.muslim.compassapp21.periodicnotification.ReminderScheduler
import subscription.SubscriptionListener
import ui.WindowUtils

class SettingsActivity : AppCompatActivity(), SubscriptionListener {
    /**
     * Assigned first in onCreate. Every listener, plus getBinding, reads it, so none of them may
     * run before setContentView returns.
     */
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity_settings layout
        binding = DataBindingUtil.setContentView(this, 2131558449)
        WindowUtils.setStatusBarColor(this, R.color.white, true)
        WindowUtils.setNavigationBarColor(this, R.color.white, true)
        // The switch is seeded before its listener is attached, so setting the stored state here
        // does not fire onNotificationToggled and start an enable request.
        binding.notificationSwitch.isChecked = MymLauncherNotification.isEnabled(this)

        binding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onNotificationToggled(this, buttonView, isChecked)
        }

        // Same order as above: seeding before attaching the listener keeps ReminderScheduler from
        // being called with the value it already holds.
        binding.reminderSwitch.isChecked = ReminderScheduler.isReminderEnabled(this)
        binding.reminderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onOptionToggled(this, buttonView, isChecked)
        }

        // Listeners, refresh-button visibility and the banner are set up only after the binding
        // exists, because each of them reads binding fields.
        bindClickListeners()
        observeBannerState()
        showIntentAds()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    override fun onSubscriptionChanged(isSubscribed: Boolean?) {

    }

    /**
     * Callback handed to requestEnable. When the request completes it re-reads the enabled state,
     * so the switch shows the real outcome rather than the position the user tapped. Because the
     * change listener stays attached, a value that differs from the current one fires
     * onNotificationToggled again.
     */
    private class NotificationListener(
        private val activity: SettingsActivity,
    ) : LauncherNotificationCallback {
        override fun onComplete() {
            getBinding(activity).notificationSwitch.isChecked = MymLauncherNotification.isEnabled(activity)
        }
    }

    /**
     * Moves the prayer-time lookup off the main thread: loadFirstPrayerTimes runs on the
     * executor's background thread and returns to the UI only to start the activity.
     */
    private fun prepareMonthlyView() {
        AppExecutors.getInstance().backgroundThread().execute(
            loadMonthlyTimes(this)
        )
    }

    /**
     * Runs on the background thread and uses only the first entry of the adjacent-days list. If
     * the list is empty, or that entry or its times is null, nothing opens and the tap has no
     * visible effect.
     */
    private fun loadFirstPrayerTimes() {
        val times = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(this)
        if (times.size > 0 && times[0]?.times != null) {
            // startActivity has to run on the UI thread, so the checked first entry is passed back
            // through runOnUiThread. The !! in openMonthlyViewOnUi relies on the check above.
            runOnUiThread {
                openMonthlyViewOnUi(this, times[0])
            }
        }
    }

    private fun openMonthlyView(model: PrayerTimesWithCityName) {
        val intent = Intent(this@SettingsActivity, MonthlyViewActivity::class.java)
        // Only the city id travels to MonthlyViewActivity, under the "cityId" key.
        intent.putExtra("cityId", model.times.cityId)

        // If no activity can handle the intent, the exception is logged and swallowed, so the tap
        // simply does nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The banner config arrives as a Serializable extra named "ads". When the launching intent has
     * none, no banner is requested and the container is left as laid out.
     */
    private fun showIntentAds() {
        val mainAdConfig = ExtrasCompat.getSerializableExtra(
            intent,
            "ads",
            MainAdConfig::class.java
        )
        mainAdConfig?.showBottomBanner(this, binding.bannerContainer)
    }

    /**
     * Passed to RateDialog so that the rating result is received and ignored.
     */
    private class NoOpCallback : RateResultListener {
        override fun onResult(
            positiveAction: Boolean,
            negativeAction: Boolean,
            rating: Int
        ) {
        }
    }

    /**
     * Returns a two-element list in fixed order, with index 0 for gender and index 1 for sect. It
     * falls back to "male" and "shafi" when nothing was saved. The file name and keys must match
     * the ones saveGender and saveSect write.
     */
    fun getSavedSelections(): ArrayList<String?> {
        val list = ArrayList<String?>()

        val sharedPrefs: SharedPreferences = getSharedPreferences(
            "sharedPrefs",
            MODE_PRIVATE
        )
        val gender =
            sharedPrefs.getString("gender_selection", "male")
        val sect = sharedPrefs.getString("sect_selection", "shafi")
        list.add(gender)
        list.add(sect)

        return list
    }

    /**
     * The dialog is shown only when it has a window, and that window's background is made
     * transparent first so that only the dialog's own layout draws.
     */
    private fun showGenderDialog() {
        val dialog: Dialog = GenderDialog(this)

        if (dialog.window != null) {
            val w = dialog.window
            w!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * Same pattern as showGenderDialog, applied to MadhhabDialog.
     */
    private fun showSectDialog() {
        val dialog: Dialog = MadhhabDialog(this)

        if (dialog.window != null) {
            val w = dialog.window
            w!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * Writes under the key getSavedSelections reads. apply() commits in the background, but an
     * immediate read still sees the new value. Passing null removes the key, so a later read falls
     * back to "male".
     */
    fun saveGender(gender: String?) {
        val sharedPrefs: SharedPreferences = getSharedPreferences(
            "sharedPrefs",
            MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()
        editor.putString("gender_selection", gender)
        editor.apply()
    }

    /*
     * Saves the sect selection to shared preferences
     * */
    fun saveSect(sect: String?) {
        // Same file and apply() behaviour as saveGender. A null sect removes the key, so
        // getSavedSelections then returns "shafi".
        val sharedPrefs: SharedPreferences = getSharedPreferences(
            "sharedPrefs",
            MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()
        editor.putString("sect_selection", sect)
        editor.apply()
    }

    /**
     * Each button forwards the activity and the clicked view to its own companion handler.
     */
    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            onBackClicked(this, it)
        }
        binding.reminderButton.setOnClickListener {
            onReminderClicked(this, it)
        }
        binding.ramadanButton.setOnClickListener {
            onRamadanClicked(this, it)
        }
        binding.monthlyButton.setOnClickListener {
            onMonthlyClicked(this, it)
        }
        binding.genderButton.setOnClickListener {
            onGenderClicked(this, it)
        }
        binding.sectButton.setOnClickListener {
            onSectClicked(this, it)
        }
        binding.consentButton.setOnClickListener {
            onConsentClicked(this, it)
        }
        binding.rateButton.setOnClickListener {
            onRateClicked(this, it)
        }
        binding.supportButton.setOnClickListener {
            onSupportClicked(this, it)
        }
        binding.refreshButton.setOnClickListener {
            onRefreshClicked(this, it)
        }
    }

    /**
     * The consent check reports through a callback. setBannerVisibility guards against an activity
     * that is no longer usable by the time that callback runs.
     */
    private fun observeBannerState() {
        ConsentManager.checkConsentStatus(this) { isVisible ->
            setBannerVisibility(isVisible)
        }
    }

    /**
     * The only view this changes is refreshButton: VISIBLE when the check reports true, otherwise
     * GONE, so it takes no layout space.
     */
    private fun setBannerVisibility(isVisible: Boolean) {
        if (ActivityUtils.isActivityUnavailable(this)) {
            return
        }

        if (isVisible) {
            getBinding(this).refreshButton.visibility = View.VISIBLE
        } else {
            getBinding(this).refreshButton.visibility = View.GONE
        }
    }

    /**
     * Called only from loadFirstPrayerTimes after its null check, which is what keeps the !! from
     * throwing.
     */
    private fun openMonthlyViewOnUi(activity: SettingsActivity, times: PrayerTimesWithCityName?) {
        activity.openMonthlyView(times!!)
    }

    /**
     * Handlers are plain functions that take the activity explicitly. They can call its private
     * members because a companion object shares the class's private scope.
     */
    private companion object {
        private fun loadMonthlyTimes(activity: SettingsActivity): Runnable {
            return Runnable { activity.loadFirstPrayerTimes() }
        }

        /**
         * Passes the requested state on together with a new NotificationListener, which resyncs
         * the switch once the request completes.
         */
        fun onNotificationToggled(
            activity: SettingsActivity,
            buttonView: CompoundButton,
            isChecked: Boolean,
        ) {
            MymLauncherNotification.requestEnable(activity, isChecked, NotificationListener(activity))
        }

        /**
         * Applied immediately with no completion callback, so the switch keeps whatever position
         * the user chose.
         */
        fun onOptionToggled(
            activity: SettingsActivity,
            view: CompoundButton,
            isChecked: Boolean,
        ) {
            ReminderScheduler.setReminderEnabled(activity, isChecked)
        }

        fun onSupportClicked(
            activity: SettingsActivity,
            view: View
        ) {
            PackageOffer.show(activity)
        }

        /**
         * Asks AdsPermissions to check the notification permission with the flag set to true.
         * Failures come back through the lambda and are shown as a toast.
         */
        fun onRefreshClicked(
            activity: SettingsActivity,
            view: View
        ) {
            AdsPermissions.checkNotificationPermission(
                activity,
                true
            ) { errorCode: Int, errorMessage: String ->
                showRefreshError(activity, errorCode, errorMessage)
            }
        }

        private fun showRefreshError(
            activity: SettingsActivity,
            errorCode: Int,
            errorMessage: String
        ) {
            // Skips the toast when the activity is no longer usable, since the permission callback
            // can arrive after the screen has closed.
            if (ActivityUtils.isActivityUnavailable(activity)) {
                return
            }

            Toast.makeText(
                activity,
                activity.getString(2132017793),
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Routes the on-screen back button through the activity's normal back handling.
         */
        fun onBackClicked(activity: SettingsActivity, view: View) {
            activity.onBackPressed()
        }

        fun onReminderClicked(activity: SettingsActivity, view: View) {
            AppHelper.logEvent(activity, "reminder_click")
            ReminderActivity.launch(activity, null)
        }

        fun onRamadanClicked(activity: SettingsActivity, view: View) {
            AppHelper.logEvent(activity, "ramadan_times_settings_click")
            RamadanTimetableActivity.launch(activity, null)
        }

        /**
         * The event is logged at tap time, before the background lookup decides whether the
         * monthly view can open at all.
         */
        fun onMonthlyClicked(activity: SettingsActivity, view: View) {
            AppHelper.logEvent(activity, "monthly_times_click")
            activity.prepareMonthlyView()
        }

        fun onGenderClicked(activity: SettingsActivity, view: View) {
            activity.showGenderDialog()
        }

        fun onSectClicked(activity: SettingsActivity, view: View) {
            activity.showSectDialog()
        }

        fun onConsentClicked(activity: SettingsActivity, view: View) {
            AppHelper.shareApp(activity, activity.getString(2132018470))
        }

        fun onRateClicked(activity: SettingsActivity, view: View) {
            RateDialog(activity, NoOpCallback()).setDialogVisible(true)
        }

        /**
         * Gives NotificationListener and setBannerVisibility access to the activity's binding.
         */
        private fun getBinding(activity: SettingsActivity): ActivitySettingsBinding {
            return activity.binding
        }
    }
}

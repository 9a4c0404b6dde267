/*
 * Shows an Adapty paywall in a full-screen, non-cancelable dialog and reports the purchase and
 * restore outcomes. onCreate reads the loading-page flag and onCreateView inflates the binding.
 * onViewCreated then arms a load timeout and calls loadViewConfiguration. That method fetches the
 * view configuration for AdaptyManager's paywall, builds an AdaptyPaywallView with an event
 * listener, stores it in paywallView, cancels the timeout and adds the view to the root.
 * timeoutRunnable reads paywallView to tell whether loading finished. A successful purchase or a
 * Close action dismisses the dialog, and the back key must be pressed twice within two seconds.
 */
package com.obnevik.muslim.compassapp21.adapty.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.setViewTreeLifecycleOwner

import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyResult
import com.obnevik.muslim.compassapp21.adapty.R
import com.obnevik.muslim.compassapp21.utils.R as UtilsR

import app.ads.ActivityUtils

import hd.AdaptyManager

import ui.WindowUtils

import jd.AdaptyDashboardBinding

import li.DashboardConfig

import md.SnackbarHelper

import mi.AnalyticsLogger

import u9.ViewLifecycleBinder

/**
 * DialogFragment hosting the paywall; its listener callbacks run against binding, so they depend
 * on onCreateView having run first.
 */
class AdaptyDashboardDialogFragment :
    DialogFragment() {

    /**
     * Main-looper handler that posts timeoutRunnable; removeCallbacks needs this same instance to
     * cancel what it posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreateView; loadViewConfiguration and every listener callback read it, so none
     * of them may run before the view is created.
     */
    private lateinit var binding: AdaptyDashboardBinding
    /**
     * Stays null until a view configuration loads; timeoutRunnable treats null as "paywall not
     * loaded yet".
     */
    private var paywallView: AdaptyPaywallView? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Readable from outside but set only inside the class; passed as is, possibly null, to
     * AdaptyManager's purchase completed and failed events.
     */
    var config: DashboardConfig? = null
        private set
    /**
     * Passed to AdaptyManager.logPurchase as the purchase source; when null, "adapty_dashboard" is
     * used instead.
     */
    var dashboardSource: String? = null
        private set
    /**
     * Set by the first back press and cleared two seconds later; a second back press while it is
     * set dismisses the dialog.
     */
    private var closeRequested = false

    // Closes the dialog when the paywall view has not been loaded in time
    private val timeoutRunnable = Runnable {
        // If the paywall view arrived first, the timeout does nothing; the availability checks
        // keep dismiss() from being called once the activity or fragment is gone.
        if (paywallView != null) return@Runnable
        if (ActivityUtils.isActivityUnavailable(activity)) return@Runnable
        if (ActivityUtils.isFragmentUnavailable(this)) return@Runnable
        dismiss()
    }

    /**
     * Read from the "isShowLoadingPage" argument; false when there are no arguments or the key is
     * absent.
     */
    private var isLoadingPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, UtilsR.style.FullScreenDialogStyle)
        // Non-cancelable, so neither an outside touch nor a plain back press closes the dialog;
        // back handling is done by the key listener set in onResume.
        isCancelable = false
        isLoadingPage = arguments?.getBoolean("isShowLoadingPage") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdaptyDashboardBinding.inflate(layoutInflater)
        // The loading view shows only when the argument asked for it; otherwise it is removed from
        // layout with GONE.
        if (isLoadingPage.not()) binding.loadingView.visibility = View.GONE
        return binding.root
    }

    /**
     * Each call posts another copy of timeoutRunnable; the single removeCallbacks call after a
     * successful load clears every pending copy.
     */
    fun scheduleLoadTimeout(delayMillis: Long) {
        handler.postDelayed(timeoutRunnable, delayMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts seconds to milliseconds, e.g. a timeout of 10 gives 10000 ms, before any view
        // configuration is requested.
        scheduleLoadTimeout((SnackbarHelper.getLoadingTimeoutSeconds() * 1000).toLong())
        // Runs after super.onViewCreated, so viewLifecycleOwner is available for
        // loadViewConfiguration.
        loadViewConfiguration()
    }

    override fun onStart() {
        super.onStart()
        // Window setup happens on every start and needs a live activity; the transparent
        // background keeps the dialog's default frame from showing behind the layout.
        dialog?.window?.let { window ->
            activity?.let { currentActivity ->
                WindowUtils.setupWindow(window, currentActivity)
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Clears the shared showing flag, then forwards the dismissal to the stored listener, if one
     * is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogShowing = false
        dismissListener?.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // A fresh key listener replaces the previous one on every resume.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
                // Acts on key-up, or on a null event, so that one physical press counts once; the
                // key-down event falls through to return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && (event == null || event.action != KeyEvent.ACTION_DOWN)) {
                    if (closeRequested) {
                        dismiss() // Dismiss only on second press
                        return true
                    } else {
                        closeRequested = true
                        // First press: arm the flag and tell the user to tap again; the dialog
                        // stays open because it is non-cancelable.
                        Toast.makeText(activity, activity?.getString(R.string.adapty_tap_again_to_close), Toast.LENGTH_SHORT).show()

                        // A new main-thread Handler is used here, so this reset is not cleared by
                        // handler.removeCallbacks.
                        Handler(Looper.getMainLooper()).postDelayed({
                            closeRequested = false // Reset flag after 2 seconds
                        }, 2000)
                    }
                }
                // Returning false leaves the key to the dialog's default handling, which does not
                // close a non-cancelable dialog.
                return false
            }
        })
    }


    fun loadViewConfiguration() {
        // viewLifecycleOwner throws before onCreateView, so this method must only be called once
        // the view exists.
        binding.root.setViewTreeLifecycleOwner(viewLifecycleOwner)
        ViewLifecycleBinder.bind(binding.root, activity)
        // With no paywall, nothing is requested and paywallView stays null; the pending timeout
        // then dismisses the dialog when it fires.
        if (AdaptyManager.getPaywall() == null) {
            return
        }
        Log.d("AdaptyLoad", "AdaptyUI.getViewConfiguration called")
        // Asynchronous; the callback gets either Success with the configuration or Error, and the
        // wait is bounded by SnackbarHelper's view-configuration timeout.
        AdaptyUI.getViewConfiguration(
            AdaptyManager.getPaywall()!!,
            SnackbarHelper.getViewConfigurationLoadTimeout()
        ) { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    val adaptyViewConfiguration = result.value
                    // Null when the fragment has no activity; then paywallView stays null, the
                    // timeout is still cancelled below, and addPaywallView adds nothing.
                    val adaptyPaywallView =
                        activity?.let { currentActivity ->
                            AdaptyUI.getPaywallView(
                                currentActivity,
                                adaptyViewConfiguration,
                                AdaptyManager.getProducts(),
                                object : AdaptyUiDefaultEventListener() {
                                    override fun onActionPerformed(
                                        action: AdaptyUI.Action,
                                        context: Context
                                    ) {
                                        log("onActionPerformed = $action")
                                        when (action) {
                                            // Only Close has an effect here; OpenUrl and Custom
                                            // actions are received but ignored.
                                            AdaptyUI.Action.Close -> dismiss()
                                            is AdaptyUI.Action.OpenUrl -> {
                                            }

                                            is AdaptyUI.Action.Custom -> {
                                            }
                                        }
                                    }

                                    override fun onLoadingProductsFailure(
                                        error: AdaptyError,
                                        context: Context
                                    ): Boolean {
                                        log("onLoadingProductsFailure error = ${error.message}")
                                        // Both paths return true; the snackbar is skipped when the
                                        // activity captured at build time is unavailable.
                                        if (ActivityUtils.isActivityUnavailable(currentActivity)) return true
                                        SnackbarHelper.showSnackbar(
                                            binding.root,
                                            currentActivity.getString(R.string.adapty_loading_products_failed) + " (" + error.message + ")"
                                        )
                                        return true
                                    }

                                    override fun onProductSelected(
                                        product: AdaptyPaywallProduct,
                                        context: Context
                                    ) {
                                        log("onProductSelected = ${product.productDetails.name}")
                                    }

                                    // A failed purchase reports to AdaptyManager and analytics and
                                    // shows the error, but leaves the dialog open so the user can
                                    // try again.
                                    override fun onPurchaseFailure(
                                        error: AdaptyError,
                                        product: AdaptyPaywallProduct,
                                        context: Context
                                    ) {
                                        AdaptyManager.sendPurchaseFailedEvent(
                                            config,
                                            AdaptyManager.getAppContext()
                                        )
                                        log("onPurchaseFailure error = ${error.message}")
                                        AnalyticsLogger.logEvent(
                                            AdaptyManager.getAppContext()?.applicationContext,
                                            "Adapty make purchase not completed!"
                                        )
                                        // Early return only skips the snackbar; the failure event
                                        // and the analytics log have already been sent.
                                        if (ActivityUtils.isActivityUnavailable(currentActivity)) return
                                        SnackbarHelper.showSnackbar(
                                            binding.root,
                                            currentActivity.getString(R.string.adapty_make_purchase_is_not_completed) + " (" + error.message + ")"
                                        )
                                    }

                                    override fun onPurchaseFinished(
                                        purchaseResult: AdaptyPurchaseResult,
                                        product: AdaptyPaywallProduct,
                                        context: Context
                                    ) {
                                        log("onPurchaseFinished purchaseResult = $purchaseResult")
                                        // Success records and closes; UserCanceled only shows a
                                        // message; Pending does nothing, and the dialog stays
                                        // open.
                                        when (purchaseResult) {
                                            is AdaptyPurchaseResult.Success -> {
                                                AdaptyManager.sendPurchaseCompletedEvent(
                                                    config,
                                                    AdaptyManager.getAppContext()
                                                )
                                                // Uses the fragment's current activity rather than
                                                // the captured one, so logPurchase is skipped when
                                                // the fragment is detached.
                                                activity?.let { alivActivity ->
                                                    AdaptyManager.logPurchase(
                                                        alivActivity,
                                                        product,
                                                        purchaseResult,
                                                        dashboardSource ?: "adapty_dashboard"
                                                    )
                                                }
                                                log("Adapty make purchase completed successfully.")
                                                AnalyticsLogger.logEvent(
                                                    AdaptyManager.getAppContext()?.applicationContext,
                                                    "Adapty make purchase completed successfully."
                                                )
                                                if (ActivityUtils.isActivityUnavailable(currentActivity).not()) {
                                                    SnackbarHelper.showSnackbar(
                                                        binding.root,
                                                        currentActivity.getString(R.string.adapty_make_purchase_is_completed_successfully)
                                                    )
                                                }

                                                // Dismisses whether or not the snackbar was shown.
                                                dismiss()
                                            }

                                            is AdaptyPurchaseResult.UserCanceled -> {
                                                if (ActivityUtils.isActivityUnavailable(currentActivity)) return
                                                SnackbarHelper.showSnackbar(
                                                    binding.root,
                                                    currentActivity.getString(R.string.adapty_make_purchase_is_user_cancelled)
                                                )

                                            }

                                            is AdaptyPurchaseResult.Pending -> {

                                            }
                                        }
                                    }

                                    override fun onPurchaseStarted(
                                        product: AdaptyPaywallProduct,
                                        context: Context
                                    ) {
                                        log("onPurchaseStarted")
                                    }

                                    // Sends the same failed-purchase event as onPurchaseFailure.
                                    override fun onRestoreFailure(
                                        error: AdaptyError,
                                        context: Context
                                    ) {
                                        AdaptyManager.sendPurchaseFailedEvent(
                                            config,
                                            AdaptyManager.getAppContext()
                                        )
                                        log("onRestoreFailure = ${error.message}")
                                        val context: Context? = AdaptyManager.getAppContext()
                                        val applicationContext: Context? = context?.applicationContext
                                        AnalyticsLogger.logEvent(
                                            applicationContext,
                                            "Adapty restore is not completed!"
                                        )

                                        // The snackbar appears only when the error carries a
                                        // message and the activity is still available.
                                        error.message?.let {
                                            if (ActivityUtils.isActivityUnavailable(currentActivity)) return
                                            SnackbarHelper.showSnackbar(
                                                binding.root,
                                                currentActivity.getString(R.string.adapty_restore_failed) + " (" + it + ")"
                                            )
                                        }
                                    }

                                    override fun onRestoreStarted(context: Context) {
                                        log("onRestoreStarted")
                                    }

                                    // A successful restore sends the same completed event as a
                                    // purchase but, unlike a purchase, does not close the dialog.
                                    override fun onRestoreSuccess(
                                        profile: AdaptyProfile,
                                        context: Context
                                    ) {
                                        AdaptyManager.sendPurchaseCompletedEvent(
                                            config,
                                            AdaptyManager.getAppContext()
                                        )
                                        log("Adapty restore is completed successfully.")
                                        val context: Context? = AdaptyManager.getAppContext()
                                        val applicationContext: Context? = context?.applicationContext
                                        AnalyticsLogger.logEvent(
                                            applicationContext,
                                            "Adapty restore is completed successfully."
                                        )

                                        if (ActivityUtils.isActivityUnavailable(currentActivity)) return
                                        SnackbarHelper.showSnackbar(
                                            binding.root,
                                            currentActivity.getString(R.string.adapty_restore_successful)
                                        )
                                    }

                                })
                        }
                    // Order matters: the view is stored before the timeout is cancelled, so a
                    // runnable already running sees it and returns without dismissing.
                    paywallView = adaptyPaywallView
                    Log.d("AdaptyLoad", "adaptyPaywallView loaded")
                    handler.removeCallbacks(timeoutRunnable)
                    addPaywallView()
                }

                is AdaptyResult.Error -> {
                    // On failure there is no paywall view, so the snackbar is anchored to the
                    // activity's content view; the dialog is not dismissed here, and the pending
                    // timeout closes it later.
                    val error = result.error
                    log("AdaptyUI.getViewConfiguration error = ${error.message}")
                    if (ActivityUtils.isActivityUnavailable(activity)) return@getViewConfiguration
                    SnackbarHelper.showSnackbar(
                        activity?.findViewById(android.R.id.content),
                        activity?.getString(R.string.adapty_view_configuration_not_loaded) + " (" + error.message + ")"
                    )
                }
            }

        }
    }


    /**
     * Adds the stored view to the root, or does nothing when it is null; a view that already has a
     * parent cannot be added again, so call this once per loaded view.
     */
    fun addPaywallView() {
        paywallView?.let(binding.root::addView)
    }

    companion object {
        /**
         * All dialog logs share the "MYM_Adapty" tag with a "Dashboard dialog:" prefix.
         */
        private fun log(string: String) {
            Log.d("MYM_Adapty", "Dashboard dialog: $string")
        }

        /**
         * Companion-level flag shared by every instance; this class only clears it, in onDismiss.
         */
        var dialogShowing = false
    }

}

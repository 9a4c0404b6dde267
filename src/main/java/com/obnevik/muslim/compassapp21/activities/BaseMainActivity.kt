/*
 * Base activity that inflates a view binding, connects optional Navigation components and chains
 * the subscription dialog into the ad consent request. onCreate calls the binding factory first,
 * so binding is set before subclass hooks such as getNativeContainer read it. It then looks up the
 * nav host, updates the native ad container for subscribed users and opens the subscription
 * dialog, whose close callback leads to initConsentDialog. Back presses go through
 * handleBackNavigation. isActive is switched by onResume and onPause and decides whether consent
 * failures appear as a toast.
 */
package com.obnevik.muslim.compassapp21.activities

import app.ads.AdsPermissions
import app.ads.AdModule
import app.ads.ConsentManager
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.builder.SubscriptionManager
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.ExitDialog
import subscription.SubscriptionListener
import subscription.SubscriptionManager as SubscriptionState
import ui.WindowUtils
import ui.updateAdContainer

abstract class BaseMainActivity<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB
) : AppCompatActivity(), SubscriptionListener, AdModule.AdListener {

    /**
     * Assigned in onCreate from bindingFactory; because it is lateinit, reading it before that
     * throws.
     */
    lateinit var binding: VB
    /**
     * Only this class assigns it, in onCreate; it stays null when getNavHostId gives null or 0, or
     * when no fragment has that ID.
     */
    var navHostFragment: NavHostFragment? = null
        private set
    /**
     * Taken from navHostFragment; while it is null, back presses do nothing and MainActivity skips
     * refreshSubMenu.
     */
    var navController: NavController? = null
    /**
     * True only between onResume and onPause; it gates the consent failure toast.
     */
    private var isActive = false

    // Subclasses must provide the NavHost ID
    abstract fun getNavHostId(): Int?
    
    // Subclasses must provide the Native Ad Container
    abstract fun getNativeContainer(): LinearLayout?

    // Subclasses must provide their specific Subscription Manager for the Dialog
    abstract fun getSubsHelper(): SubscriptionManager?

    fun logFirebaseEvent(name: String, bundle: Bundle? = null) {
        FirebaseAnalytics.getInstance(this).logEvent(name, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize View Binding
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)

        // Orientation is left unlocked except on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // Logic for Navigation Components
        if (getNavHostId() != null && getNavHostId() != 0) {
            navHostFragment = supportFragmentManager.findFragmentById(getNavHostId()!!) as NavHostFragment?
            navHostFragment?.let {
                navController = it.navController
            }
        }

        // Update the native ad container for subscribed users
        if (SubscriptionState.isSubscribed()) {
            showNativeAd()
        }

        // Logic for Subscription
        showSubscriptionDialog()

        // Modern Back Button handling
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Because this callback is enabled, the default back behaviour of finishing the
            // activity does not run, and handleBackNavigation decides every press.
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    /**
     * Compares destination IDs. For example, with start destination 5, a current destination of 5
     * opens the exit dialog and 7 navigates up.
     */
    private fun handleBackNavigation() {
        if (navController != null) {
            val currentDestination = navController?.currentBackStackEntry?.destination?.id
            val startDestination = navController?.graph?.startDestinationId

            if (currentDestination == startDestination) {
                // If we are at the root, show "Exit App" dialog
                ExitDialog(this, null).show()
            } else {
                // If we are in a sub-page, just go back
                navController?.navigateUp()
            }
        }
    }

    /**
     * Only a change to subscribed updates the native container; false or null leaves it unchanged.
     */
    override fun onSubscriptionChanged(subscribed: Boolean?) {
        if (subscribed == true) {
            showNativeAd()
        }
    }

    private fun showNativeAd() {
        getNativeContainer()?.let {
            updateAdContainer(it)
        }
    }

    /**
     * The close callback is passed only when getSubsHelper is non-null, so a null helper also
     * means the consent request is never made.
     */
    fun showSubscriptionDialog(placement: String = "subscription_main") {
        Log.e("MYM_BaseActivity", "initSubDialog: $placement")
        getSubsHelper()?.showDialog(this, placement, this) {
            // After the subscription dialog closes, request ad consent
            initConsentDialog()
        }
    }

    /**
     * Failures are always logged; the toast is shown only while isActive is true.
     */
    private fun initConsentDialog() {
        Log.e("MYM_BaseActivity", "initConsentDialog")
        AdsPermissions.checkNotificationPermission(this, false, object : ConsentManager.ConsentHelper.ConsentFailureListener {
            override fun onFailure(code: Int, errorMessage: String) {
                Log.e("MYM_BaseActivity", "initConsentDialog: $code $errorMessage")
                if (isActive) {
                    Toast.makeText(this@BaseMainActivity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Forwards to WindowUtils, with each boolean paired with the colour of its own bar.
     */
    fun setSystemBarColors(statusBar: Int, navBar: Int, darkStatus: Boolean, darkNav: Boolean) {
        WindowUtils.setStatusBarColor(this, statusBar, darkStatus)
        WindowUtils.setNavigationBarColor(this, navBar, darkNav)
    }

    companion object
}

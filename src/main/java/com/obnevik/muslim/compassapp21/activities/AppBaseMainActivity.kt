/*
 * Gives screens a shared base that builds their view binding through a factory, styles the window,
 * optionally attaches a navigation host and sends every back press to onExitRequested.
 * onExitRequested first asks navController's Z and then the parent's handler, and it shows an exit
 * dialog only when neither reports the exit as handled. hideOptionalViews hides the banner and
 * back button. It runs once in onCreate when hasProAccess returns true, and again whenever
 * onVisibilityChanged receives true. Subclasses supply navHostId, backButton and bannerLayout,
 * which onCreate and hideOptionalViews read.
 */
package com.obnevik.muslim.compassapp21.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.base.activities.BaseMainActivity
import ui.WindowUtils
import extensions.hide
import li.DashboardConfig
import li.ProAccessChecker
import re.ExitDialog
import td.ExitDialogBuilder

abstract class AppBaseMainActivity<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB
) : BaseMainActivity(), DashboardConfig {

    /**
     * Set in onCreate from bindingFactory, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Both stay null when navHostId is null or 0, and onExitRequested then goes straight to the
     * parent's handler.
     */
    var navController: NavController? = null
    var navHostFragment: NavHostFragment? = null

    abstract val navHostId: Int?
    abstract val backButton: ImageButton?
    abstract val bannerLayout: LinearLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)

        // Init UI & services
        WindowUtils.setStatusBarColor(this, R.color.white, true)
        WindowUtils.setupWindow(this)

        // Init NavController if needed
        navHostId?.let {
            if (it != 0) {
                // The non-null cast throws if no fragment has this id or the fragment found is not
                // a NavHostFragment.
                navHostFragment = supportFragmentManager.findFragmentById(it) as NavHostFragment
                navController = navHostFragment?.navController
            }
        }

        // Optional PRO visibility handling
        if (ProAccessChecker.hasProAccess()) hideOptionalViews()

        // Back press handled via OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is always enabled, so the system's default back behaviour never
                // runs here, and the Boolean from onExitRequested is dropped.
                override fun handleOnBackPressed() {
                    onExitRequested()
                }
            }
        )
    }


    /**
     * Handles exit logic when user taps back or exit.
     */
    override fun onExitRequested(): Boolean {
        // Short-circuits: the parent's handler is only consulted when Z does not return true.
        val handled = navController?.Z() == true || super.onExitRequested()
        if (!handled) {
            val dialog = ExitDialog(
                this,
                ExitDialogBuilder(this)
                    .setBackgroundColor(R.color.color_blur)
                    .setCloseIcon(R.drawable.dqf_ic_close)
                    .setYesIcon(R.drawable.ic_exit_yes)
                    .setNoIcon(R.drawable.ic_exit_no)
            )
            dialog.show()
            // Returns false even after showing the dialog, so callers treat the press as not
            // handled.
            return false
        }
        return handled
    }

    /**
     * Hide UI elements when visibility changes.
     */
    override fun onVisibilityChanged(b: Boolean?) {
        // Null and false do nothing, and nothing in this class shows the hidden views again.
        if (b == true) hideOptionalViews()
    }

    /**
     * Hides optional UI elements.
     */
    fun hideOptionalViews() {
        bannerLayout?.let { it.hide() }
        backButton?.let { it.hide() }
    }
}

/*
 * Builds a menu screen from an inflated view binding, sets its title and attaches three tracked
 * click handlers: back, camera compass and plain compass. Both compass handlers take the same
 * path. They cast the host to MainActivity and return early when FragmentUtils.isInvalid reports
 * it. They then pass a launch lambda to showInterstitial, and the lambda checks validity again
 * before starting CompassActivityNew with the "compass" screen config. The binding is set in
 * onCreateView and the nav controller in onViewCreated, so no handler may run before the view
 * exists.
 */
package com.obnevik.muslim.compassapp21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew
import databinding.QiblaFinderSelectBinding
import helper.AppHelper
import navhost.NavLookup
import analytics.trackClick
import util.FragmentUtils

/**
 * Entry menu for the two compass modes; each choice starts CompassActivityNew after the interstitial
 * flow.
 */
class QiblaFinderSelectFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: QiblaFinderSelectBinding
    /**
     * Looked up from the root view in onViewCreated; onBackClick reads it, so the lookup must
     * happen before any back click.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QiblaFinderSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavLookup.fromView(view)

        // onBackClick is a property initialised at construction, so it already holds its lambda
        // here even though it is declared last.
        binding.titleLayout.backLayout.let { it.trackClick("compass_select_back_click") { onBackClick(it) } }
        binding.titleLayout.titleText.text = getString(R.string.qibla_finder)


        // below lines are for main menu item click

        binding.cameraQiblaFinderLayout.let {
            it.trackClick("menu_camera_compass_click") {
                onCameraCompassClick(
                    it
                )
            }
        }
        binding.qiblaCompassLayout.let {
            it.trackClick("menu_qibla_compass_click") {
                onQiblaCompassClick(
                    it
                )
            }
        }

    }

    private fun onQiblaCompassClick(view: View) {
        (activity as MainActivity?).let { mainActivity ->
            if (FragmentUtils.isInvalid(mainActivity)) {
                // Because let is inline, this return leaves onQiblaCompassClick itself, so no
                // interstitial is requested.
                return
            }
            // The compass screen opens once the interstitial flow has finished
            mainActivity!!.showInterstitial(mainActivity, "inters_frequency_home", {
                // Checked again because the host can become invalid while the interstitial flow is
                // running.
                if (!FragmentUtils.isInvalid(mainActivity)) {
                    CompassActivityNew.start(mainActivity, AppHelper.getScreenConfig("compass", mainActivity))
                }
            }, "inters_main", false)
        }

    }

    private fun onCameraCompassClick(view: View) {
        (activity as MainActivity?).let { mainActivity ->
            if (FragmentUtils.isInvalid(mainActivity)) {
                return
            }
            mainActivity!!.showInterstitial(mainActivity, "inters_frequency_home", {
                if (!FragmentUtils.isInvalid(mainActivity)) {
                    // This is the only step that differs from onQiblaCompassClick, which calls
                    // start with the same config.
                    CompassActivityNew.startWithCamera(mainActivity, AppHelper.getScreenConfig("compass", mainActivity))
                }
            }, "inters_main", false)
        }
    }

    /**
     * Receives the clicked view but does not read it; it depends only on navController.
     */
    private val onBackClick: (view: View) -> Unit = {
        navController.X()
    }
}

/*
 * Renders one onboarding page from an OnboardingPage passed through arguments, inflating either
 * the layout given to newInstance or a default one. After inflation it binds optional views, fills
 * texts, image and background from the page, and asks the host BaseOnboardingActivity for its
 * design, last-page flag and navigation permission. The next button and close control delegate
 * back to that activity, and the dots indicator follows the activity's view pager.
 */
package com.obnevik.muslim.compassapp21.core.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.core.activities.BaseOnboardingActivity
import com.obnevik.muslim.compassapp21.core.configurations.OnboardingPage
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import onboarding.OnboardingDesign
import app.ads.ActivityUtils

open class CommonOnboardingFragment : BaseOnboardingFragment() {
    private var page: OnboardingPage? = null
    /**
     * Null until onCreateView reads it; it stays null only when the fragment has no arguments,
     * which selects the default layout.
     */
    private var layoutRes: Int? = null

    private var pageContainer: LinearLayout? = null
    private var text1: TextView? = null
    private var text2: TextView? = null
    private var text3: TextView? = null
    private var nextButton: Button? = null
    private var loadingView: LinearDotsLoader? = null
    private var dotsIndicator: DotsIndicator? = null
    private var image: ImageView? = null
    /**
     * Assigned in onViewCreated from the host; reading it earlier throws.
     */
    lateinit var designOnboarding: OnboardingDesign

    companion object Factory {
        /**
         * The keys written here must match the ones read in onCreateView.
         */
        fun newInstance(onboardingPage: OnboardingPage, layout: Int): CommonOnboardingFragment {
            val bundle = Bundle()
            bundle.putParcelable("onboardingPage", onboardingPage)
            bundle.putInt("layout", layout)
            val fragment = CommonOnboardingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onNavigationStateChanged(isLastPage: Boolean, navigationEnabled: Boolean) {
        Log.d("OnboardTut", "isLastPage=$isLastPage, navigationEnabled=$navigationEnabled")
        // Returns without touching any view when the host is unavailable or of another type.
        if (ActivityUtils.isActivityUnavailable(activity) || activity !is BaseOnboardingActivity) {
            return;
        }
        // While navigation is disabled the dots loader shows and the button turns INVISIBLE,
        // keeping its space; for example navigationEnabled=false gives loader VISIBLE and button
        // INVISIBLE, and true gives loader GONE and button VISIBLE.
        loadingView?.visibility = if (!navigationEnabled) View.VISIBLE else View.GONE
        nextButton?.visibility = if (!navigationEnabled) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Reads the current flags from the host and feeds them to onNavigationStateChanged, so the
     * initial state is rendered the same way as later calls to that method.
     */
    private fun updateNavigationState() {
        if (ActivityUtils.isActivityUnavailable(activity) || activity !is BaseOnboardingActivity) {
            return
        }
        val isLastPage = (activity as BaseOnboardingActivity).isLastPage()
        val isNavigationEnabled = (activity as BaseOnboardingActivity).isNavigationAllowed()
        this.onNavigationStateChanged(isLastPage, isNavigationEnabled)
    }

    private fun bindViews(view: View) {
        // The fields are nullable because findViewById returns null when a layout lacks an id;
        // every later use goes through a safe call.
        pageContainer = view.findViewById(R.id.tutorial_page_container)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
        nextButton = view.findViewById(R.id.tutorial_button)
        loadingView = view.findViewById(R.id.tutorial_loading)
        dotsIndicator = view.findViewById(R.id.tutorial_dots_indicator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.run {
            val bundle = requireArguments()
            // The typed getter only exists from API 33 on
            page = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("onboardingPage", OnboardingPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("onboardingPage") as? OnboardingPage
            }
            layoutRes = requireArguments().getInt("layout")
        }
        // This fallback applies only when the arguments were absent.
        if(layoutRes == null) {
            layoutRes = R.layout.fragment_base_onboarding
        }
        return inflater.inflate(layoutRes!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        designOnboarding = (activity as BaseOnboardingActivity).getDesign()
        nextButton?.setOnClickListener {
            goToNextPage()
        }
        view.findViewById<View>(R.id.btn_close_onboarding)?.setOnClickListener { (activity as BaseOnboardingActivity).finishTutorial() }
        // A resource id of 0 counts as no text: the view gets null text and is hidden, e.g.
        // text2Res = 0 leaves only text1 and text3 showing.
        text1?.text = page?.text1Res?.takeIf { it != 0 }?.let { getString(it) }
        text2?.text = page?.text2Res?.takeIf { it != 0 }?.let { getString(it) }
        text3?.text = page?.text3Res?.takeIf { it != 0 }?.let { getString(it) }
        text1?.visibility = if (page?.text1Res?.takeIf { it != 0 } != null) View.VISIBLE else View.GONE
        text2?.visibility = if (page?.text2Res?.takeIf { it != 0 } != null) View.VISIBLE else View.GONE
        text3?.visibility = if (page?.text3Res?.takeIf { it != 0 } != null) View.VISIBLE else View.GONE
        // When the design supplies its own image, the page's imageRes is ignored.
        if (!designOnboarding.isImageProvidedByDesign()) {
            page?.imageRes?.let { image?.setImageResource(it) }
        }
        page?.backgroundRes?.let { pageContainer?.setBackgroundResource(it) }
        nextButton?.text = page?.buttonTextRes?.let { getString(it) }
        // Runs after bindViews so the loader and button exist when the state is applied.
        updateNavigationState()
        dotsIndicator?.attachTo((activity as BaseOnboardingActivity).viewPager)
    }
}

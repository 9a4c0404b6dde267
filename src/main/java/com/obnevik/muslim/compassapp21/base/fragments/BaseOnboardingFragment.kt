/*
 * Base class for one onboarding step: after the view is created, a tap anywhere on it calls
 * goToNext, which casts the host to BaseOnboardingActivity and calls nextPage, so any other host
 * type throws ClassCastException.
 */
package com.obnevik.muslim.compassapp21.base.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.base.activities.BaseOnboardingActivity
import java.io.Serializable

/**
 * A fragment representing a single step in the onboarding
 */
abstract class BaseOnboardingFragment : Fragment(), Serializable {

    // Next-step click listener
    fun goToNext() {
        (activity as BaseOnboardingActivity).nextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { goToNext() }
    }

    /**
     * The host calls this so the page can show whether it is the last one and whether navigation
     * is currently allowed.
     */
    abstract fun updateNavigation(isLastPage: Boolean, enableNavigation: Boolean)

}

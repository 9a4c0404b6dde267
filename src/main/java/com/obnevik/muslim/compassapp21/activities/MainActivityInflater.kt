/*
 * Binding factory passed by MainActivity to its base class; it inflates the layout binding from
 * the given inflater.
 */
package com.obnevik.muslim.compassapp21.activities

import android.view.LayoutInflater
import app.ui.binding.FragmentButtonBinding as ActivityMainBinding

object MainActivityInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
}

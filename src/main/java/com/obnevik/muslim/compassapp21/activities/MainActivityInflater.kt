package com.obnevik.muslim.compassapp21.activities

import android.view.LayoutInflater
import com.obnevik.muslim.compassapp21.databinding.ActivityMainBinding

/**
 * Passed as bindingFactory; inflates the main layout without a parent.
 */
object MainActivityInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
}

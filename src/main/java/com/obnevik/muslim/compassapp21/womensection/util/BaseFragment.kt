/*
 * Base fragment that inflates a data-binding layout from its layout id and can optionally add a
 * shared-element enter transition and hold the enter transition until the first draw. onCreate
 * sets the transition, onCreateView builds the binding tied to the view lifecycle, and
 * onViewCreated postpones the enter transition when asked to. A one-shot pre-draw listener then
 * runs PostponedEnterRunnable, which resumes the transition once the view hierarchy is about to
 * draw. Subclasses read binding only after onCreateView has assigned it.
 */
package com.obnevik.muslim.compassapp21.womensection.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.google.android.material.transition.MaterialContainerTransform

abstract class BaseFragment<VDB : ViewDataBinding>(
        private val layoutId: Int,
        private val useSharedElementTransition: Boolean = false,
        private val postponeEnterTransition: Boolean = false
    ) : Fragment() {
    lateinit var binding: VDB
    private val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useSharedElementTransition) {
            // Set during onCreate so the transition is in place before the fragment's enter
            // animation runs.
            setSharedElementEnterTransition(createEnterTransition())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using the view lifecycle makes LiveData bindings stop when the view is destroyed, even
        // if the fragment instance lives on in the back stack.
        binding.lifecycleOwner = getViewLifecycleOwner()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (postponeEnterTransition) {
            // OneShotPreDrawListener removes itself after the first pre-draw, so the transition
            // resumes exactly once per view.
            postponeEnterTransition()
            // Resume the enter transition once the view is about to be drawn
            OneShotPreDrawListener.add(view, PostponedEnterRunnable(view, this))
        }
    }

    class PostponedEnterRunnable(
        private val view: View,
        private val fragment: BaseFragment<*>
    ) : Runnable {
        override fun run() {
            // Only the fragment is used, and the transition it resumes was postponed in
            // onViewCreated.
            fragment.startPostponedEnterTransition()
        }
    }

    companion object {
        private val BASE_TRANSITION_DURATION_MS: Long = 500
        fun createEnterTransition(): MaterialContainerTransform {
            val combinedTransition = MaterialContainerTransform()
            combinedTransition.setDuration(BASE_TRANSITION_DURATION_MS)
            // Color 0 is fully transparent, so the container transform draws no dimming scrim.
            combinedTransition.setScrimColor(0)
            return combinedTransition
        }
    }
}

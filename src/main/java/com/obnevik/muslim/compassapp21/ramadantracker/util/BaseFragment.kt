/*
 * Base for data-binding fragments: the subclass passes a layout id, and onCreateView inflates it
 * into binding. Two optional constructor flags change the enter animation. One sets a 500 ms fade
 * as the shared-element enter transition in onCreate. The other postpones the enter transition in
 * onViewCreated until the view's first pre-draw.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.transition.Fade as FadeTransition

abstract class BaseFragment<VDB : ViewDataBinding>(
        private val layoutId: Int,
        private val sharedElementTransition: Boolean = false,
        private val postponeEnter: Boolean = false
) : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VDB

    protected val simpleName: String = javaClass.simpleName

    fun getSimpleName2(): String {
        return simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (sharedElementTransition) {
            sharedElementEnterTransition = createSharedElementTransition()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // Set lifecycle owner for handling LiveData
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (postponeEnter) {
            postponeEnterTransition()
            val runnable = StartPostponedRunnable(view, this)
            // The listener removes itself after the first pre-draw, so the postponed transition is
            // started exactly once, after layout.
            OneShotPreDrawListener.add(view, runnable)
        }
    }

    companion object {

        fun createSharedElementTransition(): FadeTransition {
            return FadeTransition().apply {
                duration = 500L
                // Combining IN and OUT makes the fade apply both to appearing and disappearing
                // views.
                mode = FadeTransition.IN or FadeTransition.OUT
            }
        }
    }
}

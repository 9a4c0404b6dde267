/*
 * Runnable that starts the given fragment's postponed enter transition when run.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.util

import android.view.View

class StartPostponedRunnable(private val view: View, private val fragment: BaseFragment<*>) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}

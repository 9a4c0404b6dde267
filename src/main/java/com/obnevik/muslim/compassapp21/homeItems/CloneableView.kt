/*
 * Abstract LinearLayout base whose subclasses must be able to build a fresh copy of themselves
 * through cloneView.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.app.Activity
import android.widget.LinearLayout

abstract class CloneableView(activity: Activity?) :
    LinearLayout (activity)
{
    abstract fun cloneView(index: Int): CloneableView
}

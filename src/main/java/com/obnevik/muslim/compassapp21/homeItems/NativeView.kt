/*
 * Keeps a 1px-high placeholder in the home list that follows scrolling of the shared RecyclerView.
 * While attached, each scroll event checks NativeVisibility: when visible, the empty inner
 * container grows to wrap its content and the first and last positions go to positionCallback;
 * when not visible, it shrinks back to 1px.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.activities.MainActivity
import listeners.PositionCallback
import visibility.NativeVisibility

@SuppressLint("ViewConstructor")
class NativeView(val activity: MainActivity?, private val recyclerView: RecyclerView, val page: Int, val withYellowButton: Boolean, val positionCallback: PositionCallback) : CloneableView(activity) {

    /**
     * Clones reuse the same RecyclerView and callback and take the adapter position as their page.
     */
    override fun cloneView(position: Int): CloneableView = NativeView(activity, recyclerView, position, withYellowButton, positionCallback)

    private val scrollListener: RecyclerView.OnScrollListener

    init {
        val container = LinearLayout(activity)
        // Full width and 1px high, collapsed until a scroll makes the view visible.
        container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
        addView(container)

        // This listener is registered on the shared RecyclerView while this instance is attached
        // to the window.
        scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Expand the empty container while this view is visible, collapse it to 1px otherwise
                if (NativeVisibility.isVisible(this@NativeView) && container.childCount == 0) {
                    container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    container.requestLayout()
                } else if (!NativeVisibility.isVisible(this@NativeView)) {
                    container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                }

                // Positions are reported on every scroll event while the view counts as visible,
                // not only when they change.
                if (NativeVisibility.isVisible(this@NativeView)) {
                    val firstPosition = NativeVisibility.getFirstPosition(this@NativeView)
                    val lastPosition = NativeVisibility.getLastPosition(this@NativeView)
                    positionCallback.onPositionChanged(firstPosition, lastPosition)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attached instance, clones included, adds its own listener, and detach removes it so
        // the RecyclerView keeps no detached views.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromWindow()
    }
}

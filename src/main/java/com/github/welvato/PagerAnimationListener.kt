/*
 * Brackets a pager animation with a fake drag, beginning it when the animator starts and ending it
 * when the animator ends, so ViewPager2 settles on a page.
 */
package com.github.welvato

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

internal class PagerAnimationListener(private val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

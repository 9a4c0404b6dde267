/*
 * Base onboarding flow over a ViewPager2 supplied by the subclass. On create it sets up
 * navigation, logs the start, tracks the screen and sends system back to the previous page. Page
 * selections reach the subclass and analytics only while the activity is started, because the
 * callback is registered in onStart and removed in onStop. Next on the last page marks onboarding
 * complete and navigates to the subclass's destination for the app source. On any other page it
 * moves forward with an animated fake drag.
 */
package com.github.welvato

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import ok.ScreenNavigator
import pk.ProgressStore
import pk.ScreenTracker
import rk.AppSource
import yi.Analytics
import yi.Events

abstract class MyOnboarding : AppCompatActivity() {

	abstract fun getDestinationClass(appSource: AppSource): Class<*>
	abstract fun getViewPager(): ViewPager2
	abstract fun onPageSelectedIndex(index: Int)
	abstract fun navigateToPage(index: Int)
	abstract fun getPageCount(): Int

	/**
	 * Lazy, so getViewPager runs once, on the first getPager call, and that pager is reused
	 * afterwards.
	 */
	private val delegate = lazy { getViewPager() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ScreenNavigator.setUp(this)
		Analytics.log(this, Events.Onboarding.Started)
		ScreenTracker(this)
			.trackScreen("onboarding")
		registerBackCallback()
	}

	fun registerBackCallback() {
		val onBackPressedDispatcher = getOnBackPressedDispatcher()
		onBackPressedDispatcher.addCallback(
			this@MyOnboarding,
			object : OnBackPressedCallback(true) {
				// The callback is always enabled, so back never falls through to the default
				// finish. On the first page it just navigates to page 0.
				override fun handleOnBackPressed() {
					goToPreviousPage()
				}
			}
		)
	}

	private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			super.onPageSelected(position)
			onPageSelectedIndex(position)
			Analytics.log(this@MyOnboarding, Events.Onboarding.PageShown(position))
		}
	}

	override fun onStart() {
		super.onStart()
		getPager().registerOnPageChangeCallback(pageChangeCallback)
	}

	override fun onStop() {
		getPager().unregisterOnPageChangeCallback(pageChangeCallback)
		super.onStop()
	}

	fun getPager(): ViewPager2 = delegate.value

	fun goToNextPage(nextIndex: (Int) -> Unit) {
		val currentIndex = getPager().currentItem
		val targetIndex = currentIndex + 1
		// Example: with 4 pages and current item 3, targetIndex 4 equals the count, so the
		// completion branch runs.
		val isLastPage = targetIndex == getPageCount()
		Analytics.log(this, Events.Onboarding.NextClicked(currentIndex, isLastPage))
		if (isLastPage) {
			Analytics.log(this, Events.Onboarding.Completed)
			ProgressStore(this)
				.markCompleted()
			val appSource = ScreenNavigator.getAppSource(this)
			ScreenNavigator.navigate(this, getDestinationClass(appSource), false)
		} else {
			// The subclass is told the target index before the animation starts.
			nextIndex.invoke(targetIndex)
			getPager().animatePagerTo(targetIndex)
		}
	}

	fun goToPreviousPage() {
		val isFirstPage = getPager().currentItem == 0
		Analytics.log(this, Events.Onboarding.BackClicked(getPager().currentItem, isFirstPage))
		when (isFirstPage) {
			true -> navigateToPage(0)
			false -> {
				navigateToPage(getPager().currentItem - 1)
				getPager().animatePagerTo(getPager().currentItem - 1)
			}
		}
	}

	// Moves the pager by fake-dragging it, so the page change runs with the given duration.
	fun ViewPager2.animatePagerTo(index: Int, duration: Long = 600L) {
		// In right-to-left layouts the drag distance is negated.
		val scrollDirection = when (layoutDirection) {
			View.LAYOUT_DIRECTION_RTL -> -1
			else -> 1
		}
		var lastValue = 0
		ValueAnimator
			.ofInt(0, width * (index - currentItem) * scrollDirection)
			.apply {
				addUpdateListener { valueAnimator ->
					val currentValue = valueAnimator.animatedValue as Int
					this@animatePagerTo.fakeDragBy(-(currentValue - lastValue).toFloat())
					lastValue = currentValue
				}
				addListener(PagerAnimationListener(this@animatePagerTo))
				interpolator = AccelerateInterpolator()
				this.duration = duration
			}
			.start()
	}
}

/*
 * Builds a home-screen button from resource ids. The binding is inflated into this view, then
 * either a static icon or a Lottie animation is shown. The text and a generated background are
 * applied, and the click listener is attached to the background view. The constructor values are
 * kept as properties so cloneView can rebuild an identical button.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import extensions.setOnClick
import com.obnevik.muslim.compassapp21.R
import databinding.SingleButtonBinding
import uihelpers.BackgroundFactory
import uihelpers.ColorResolver

/**
 * The view has no (Context, AttributeSet) constructor, so it can only be created from code and not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class SingleButtonView(
    val activity: FragmentActivity?,
    val iconRes: Int,
    val bgRes: Int,
    val textRes: Int,
    val lottieRes: Int?,
    val clickListener: View.OnClickListener
): CloneableView(activity = activity) {

    @JvmField
    var binding: SingleButtonBinding? = null

    init {
        binding = SingleButtonBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.apply {
            // With an animation, the icon is hidden and the label gets a fixed 20dp size in the
            // primary color; otherwise only the icon image is set and the text keeps its layout
            // styling.
            if (lottieRes != null) {
                icon.visibility = View.GONE
                lottie.visibility = View.VISIBLE
                // Setting the animation is queued as a later main-thread message rather than done
                // inside the constructor.
                Handler(Looper.getMainLooper()).post { lottie.setAnimation(lottieRes) }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tv.setTextColor(
                    ColorResolver.getColor(
                        tv.context,
                        R.color.colorPrimary
                    )
                )
            } else {
                icon.setImageResource(iconRes)
            }
            // With a null activity the text becomes null, and the background factory also receives
            // null.
            tv.text = activity?.getString(textRes)
            background.background =
                BackgroundFactory.createBackground(activity, bgRes)

            background.setOnClick(clickListener)
        }
    }

    constructor(
        activity: FragmentActivity?,
        iconRes: Int,
        bgRes: Int,
        textRes: Int,
        clickListener: View.OnClickListener
    ): this(
        activity = activity,
        iconRes = iconRes,
        bgRes = bgRes,
        textRes = textRes,
        lottieRes = null,
        clickListener = clickListener
    )

    /**
     * The copy is built from the same stored values, including the same listener instance, and
     * inflates its own binding.
     */
    override fun cloneView(index: Int): SingleButtonView {
        return SingleButtonView(
            activity = activity,
            iconRes = iconRes,
            bgRes = bgRes,
            textRes = textRes,
            lottieRes = lottieRes,
            clickListener = clickListener
        )
    }
}

package com.obnevik.muslim.compassapp21.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.R
import databinding.OnboardingPageBinding
import onboardingpages.OnboardingData
import viewhelpers.centerVertically

class OnboardingPageFragment : Fragment() {

    private lateinit var binding: OnboardingPageBinding

    var onboardingData: OnboardingData? = null

    private fun startScaleAnimation() {
        // Initial state: original view scale; the animation itself supplies the "zoom in" effect

        binding.image.scaleX = 1.0f
        binding.image.scaleY = 1.0f

        // Use ScaleAnimation to define the relative values
        val scaleAnimation = ScaleAnimation(
            1.3f, // fromX: Start scale X
            1.0f, // toX: End scale X (1.0f is the original size)
            1.3f, // fromY: Start scale Y
            1.0f, // toY: End scale Y
            Animation.RELATIVE_TO_SELF, // Pivot X center
            0.5f,
            Animation.RELATIVE_TO_SELF, // Pivot Y center
            0.5f
        )

        // The zoom takes 800 ms, slowing towards the end.
        scaleAnimation.apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            fillAfter = true // Keeps the end state after the animation ends
        }


        // Start the scale animation on the image
        binding.image.startAnimation(scaleAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null instead of throwing when the argument is missing or of another type; the
        // key must match newInstance.
        onboardingData = arguments?.getSerializable("onboarding_data") as? OnboardingData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate using the generated Binding class
        binding = OnboardingPageBinding.inflate(inflater, container, false)

        // Set the data model for the layout
        binding.setData(onboardingData)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and message stay hidden until onResume finds the view visible and slides them in.
        binding.title.visibility = View.INVISIBLE
        binding.message.visibility = View.INVISIBLE
        // Returning true lets drawing proceed; the listener is never removed, so centering runs
        // before every draw of the title.
        binding.title.viewTreeObserver.addOnPreDrawListener {
            binding.title.centerVertically()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // A null view gives a null visibility, which skips the animations.
        val visibility = view?.visibility

        if (visibility == View.VISIBLE) {
            // Runs on every resume, so the zoom and slide replay each time the page returns.
            startScaleAnimation()

            // One Animation instance drives both title and message, so they move in step.
            val slideAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)

            binding.title.startAnimation(slideAnim)
            binding.message.startAnimation(slideAnim)

            binding.title.visibility = View.VISIBLE
            binding.message.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * These adapters take resource ids, not strings or drawables.
         */
        @JvmStatic
        @BindingAdapter("android:onboarding_icon")
        fun setIconImage(imageView: ImageView, iconRes: Int) {
            imageView.setImageResource(iconRes)
        }

        @JvmStatic
        @BindingAdapter("android:onboarding_title")
        fun setTitleText(textView: TextView, titleRes: Int) {
            textView.setText(titleRes)
        }

        @JvmStatic
        @BindingAdapter("android:onboarding_message")
        fun setMessageText(textView: TextView, messageRes: Int) {
            textView.setText(messageRes)
        }

        /**
         * The data travels in the arguments under "onboarding_data", the same key onCreate reads.
         */
        fun newInstance(data: OnboardingData): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            val args = Bundle().apply {
                putSerializable("onboarding_data", data)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

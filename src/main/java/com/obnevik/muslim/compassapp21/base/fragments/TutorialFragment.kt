/*
 * Tutorial page fragment: reads a TutorialPage from its arguments, picks one of two layouts by a
 * remote config flag, binds the views, reorders image and text by another remote config value, and
 * fills up to four texts from string resource ids, hiding each whose id is 0. A tap anywhere calls
 * BaseTutorialActivity.navigateNext, so the host must be of that type. The lateinit designTutorial
 * must be assigned before onViewCreated runs.
 */
package com.obnevik.muslim.compassapp21.base.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.base.activities.BaseTutorialActivity
import com.obnevik.muslim.compassapp21.base.configurations.TutorialPage
import remoteconfig.RemoteConfig

/**
 * A fragment representing a single tutorial page
 */
class TutorialFragment : Fragment() {

    /**
     * Null when there are no arguments or the stored value is not a TutorialPage; all four texts
     * are then hidden.
     */
    var page: TutorialPage? = null
    lateinit var designTutorial: DesignTutorial


    /**
     * Both layouts must contain these ids: findViewById would return null, and Kotlin rejects null
     * when assigning to these non-null properties.
     */
    lateinit var pageRootLayout: LinearLayout
    lateinit var textLayout: LinearLayout
    /**
     * Optional views; a layout without one of these ids leaves it null, and it is then skipped.
     */
    var text1: TextView? = null
    var text2: TextView? = null
    var text3: TextView? = null
    var text4: TextView? = null
    var lottieView: LottieAnimationView? = null
    lateinit var image: ImageView

    /**
     * Runs once per view creation, before applyButtonLocation, which needs pageRootLayout, image
     * and textLayout.
     */
    private fun bindViews(view: View) {
        pageRootLayout = view.findViewById(R.id.tutorial_page_container)
        textLayout = view.findViewById(R.id.tutorial_text_layout)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
        text4 = view.findViewById(R.id.tutorial_text_4)
        lottieView = view.findViewById(R.id.tutorial_lottie_view)
    }

    // Puts the image first and the text second when the remote config places the button at the top
    @SuppressLint("RtlHardcoded")
    fun applyButtonLocation() {
        // Any value other than "top_right" or "top_left", including an empty one, keeps the order
        // from the layout XML.
        val textPosition = RemoteConfig.instance.config().getString("tutorial_button_location")

        if (textPosition == "top_right" || textPosition == "top_left") {
            // Each view is removed before being re-added because addView throws
            // IllegalStateException for a view that still has a parent.
            pageRootLayout.removeView(image)
            pageRootLayout.addView(image, 0)

            // With the image now at index 0, putting the text at index 1 places it directly below
            // the image.
            pageRootLayout.removeView(textLayout)
            pageRootLayout.addView(textLayout, 1)
        }
    }

    // Next-step click listener
    fun goToNext() {
        (activity as BaseTutorialActivity).navigateNext()
    }

    /**
     * The layout is chosen per view creation, so a changed remote flag applies the next time the
     * view is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Same version split as getParcelable in the onboarding fragment: the typed call from API
        // 33, otherwise an untyped call plus a safe cast.
        if (arguments != null) {
            val bundle = requireArguments()
            page = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("tutorialPage", TutorialPage::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("tutorialPage") as? TutorialPage
            }
        }

        return when {
            // true picks the layout without the native block; false or an unset key picks
            // fragment_base_tutorial.
            RemoteConfig.instance.config().getBoolean("tutorial_without_native") ->
                inflater.inflate(R.layout.fragment_base_tutorial_without_native, container, false)
            else -> inflater.inflate(R.layout.fragment_base_tutorial, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the root view, so taps on child views that consume clicks do not advance.
        view.setOnClickListener { goToNext() }

        bindViews(view)
        (activity as BaseTutorialActivity).tutorialAdConfig
        // Must follow bindViews because it reads lateinit views.
        applyButtonLocation()

        // Fill the screen with text page
        text1?.text = page?.text1Res?.takeIf { it != 0 }?.let { getString(it) }
        // Example: text2Res = 0 leaves the text null, and the line below sets it GONE; a nonzero
        // id resolves through getString and the view becomes VISIBLE.
        text2?.text = page?.text2Res?.takeIf { it != 0 }?.let { getString(it) }
        text3?.text = page?.text3Res?.takeIf { it != 0 }?.let { getString(it) }
        text4?.text = page?.text4Res?.takeIf { it != 0 }?.let { getString(it) }
        // "?: 0" treats a null page the same as a 0 id, so the view is hidden.
        text1?.visibility = if ((page?.text1Res ?: 0) != 0) View.VISIBLE else View.GONE
        text2?.visibility = if ((page?.text2Res ?: 0) != 0) View.VISIBLE else View.GONE
        text3?.visibility = if ((page?.text3Res ?: 0) != 0) View.VISIBLE else View.GONE
        text4?.visibility = if ((page?.text4Res ?: 0) != 0) View.VISIBLE else View.GONE

        // Throws while designTutorial has not been set
        designTutorial
    }

    companion object {
    }
}

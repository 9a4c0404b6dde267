/*
 * Renders one tutorial page from a TutorialPage in the arguments, choosing the layout and the
 * order of its views from remote config values. onCreateView reads the page and picks the layout;
 * onViewCreated binds the views, reorders them, fills up to four texts and adjusts the fourth
 * text's weight depending on the host BaseTutorialActivity's design.
 */
package com.obnevik.muslim.compassapp21.core.fragments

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
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.core.activities.BaseTutorialActivity
import com.obnevik.muslim.compassapp21.core.configurations.TutorialPage
import app.remoteconfig.RemoteConfigHelper

class TutorialFragment : Fragment() {
    private var page: TutorialPage? = null

    /**
     * These lateinit views are assigned in bindViews, so applyButtonLocation must run after it.
     */
    private lateinit var pageRootLayout: LinearLayout
    private lateinit var textLayout: LinearLayout
    private var text1: TextView? = null
    private var text2: TextView? = null
    private var text3: TextView? = null
    private var text4: TextView? = null
    private lateinit var image: ImageView
    companion object Factory

    @SuppressLint("RtlHardcoded")
    private fun applyButtonLocation() {
        // For "top_right" or "top_left" the image moves to index 0 and the text block to index 1
        // of the container, putting both ahead of any remaining children; any other value keeps
        // the layout's own order.
        val buttonLocation = RemoteConfigHelper.getConfig().getString("tutorial_button_location")
        if (buttonLocation == "top_right" || buttonLocation == "top_left") {
            pageRootLayout.removeView(image)
            pageRootLayout.addView(image, 0)

            pageRootLayout.removeView(textLayout)
            pageRootLayout.addView(textLayout, 1)
        }
    }

    private fun bindViews(view: View) {
        pageRootLayout = view.findViewById(R.id.tutorial_page_container)
        textLayout = view.findViewById(R.id.tutorial_text_layout)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
        text4 = view.findViewById(R.id.tutorial_text_4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.run {
            val bundle = requireArguments()
            // The typed getter only exists from API 33 on
            page = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("tutorialPage", TutorialPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("tutorialPage") as? TutorialPage
            }
        }
        // tutorial_without_native false picks fragment_base_tutorial, and true picks
        // fragment_base_tutorial_without_native.
        return if (!RemoteConfigHelper.getConfig().getBoolean("tutorial_without_native")) {
            inflater.inflate(R.layout.fragment_base_tutorial, container, false)
        } else {
            inflater.inflate(R.layout.fragment_base_tutorial_without_native, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // The host must be a BaseTutorialActivity, otherwise the cast throws.
        val designTutorial = (activity as BaseTutorialActivity).getDesign()
        applyButtonLocation()
        // A resource id of 0 means no text: the view gets null text and is set GONE, while nonzero
        // ids are shown; e.g. text4Res = 0 hides the fourth line.
        text1?.text = page?.text1Res?.takeIf { it != 0 }?.let { getString(it) }
        text2?.text = page?.text2Res?.takeIf { it != 0 }?.let { getString(it) }
        text3?.text = page?.text3Res?.takeIf { it != 0 }?.let { getString(it) }
        text4?.text = page?.text4Res?.takeIf { it != 0 }?.let { getString(it) }
        text1?.visibility = if (page?.text1Res?.takeIf { it != 0 } != null) View.VISIBLE else View.GONE
        text2?.visibility = if (page?.text2Res?.takeIf { it != 0 } != null) View.VISIBLE else View.GONE
        text3?.visibility = if (page?.text3Res?.takeIf { it != 0 } != null) View.VISIBLE else View.GONE
        if ((page?.text4Res?.takeIf { it != 0 }) != null) {
            text4?.visibility = View.VISIBLE
        } else {
            text4?.visibility = View.GONE
        }
        // Only when the design does not provide the image is text4 given a weight of 0.9 within
        // its parent; the cast requires that parent to be a LinearLayout.
        if (!designTutorial.isImageProvidedByDesign()) {
            text4?.let {
                val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 0.9f
                it.layoutParams = layoutParams
            }
        }
    }
}

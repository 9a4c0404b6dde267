/*
 * Shows the selected content as pages in a ViewPager2, with Back, Previous and Next controls. The
 * pager starts with a single empty placeholder page. Once that page's text view is laid out, the
 * content from the activity-scoped view model is split to fit that view, and the pages are
 * submitted to the adapter. A page-change callback shows or hides Previous and Next by position.
 * Previous and Next clicks are wrapped in the activity's runAfterInterstitial and move one page.
 */
package com.obnevik.muslim.compassapp21.womensection.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obnevik.muslim.compassapp21.womensection.R
import com.obnevik.muslim.compassapp21.womensection.WomenSectionActivity
import com.obnevik.muslim.compassapp21.womensection.util.BaseFragment
import ui.PageTransitions
import extensions.hide
import extensions.show
import extensions.setOnClick
import databinding.WomensContentBinding
import ui.TextPager

class WomensContentFragment : BaseFragment<WomensContentBinding>(R.layout.ws_fragment_womens_content) {

    /**
     * Scoped to the activity, so this screen reads the same instance where the menu screen stored
     * the selection.
     */
    private val viewModel: WomenSectionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        PageTransitions.applyDefault(binding.btnBackImageV)
        PageTransitions.applyDefault(binding.btnPreviousImageV)
        PageTransitions.applyDefault(binding.btnNextImageView)

        binding.btnBackLayout.setOnClick { findNavController().navigateUp() }

        // Casting requires the hosting activity to be a WomenSectionActivity; any other host
        // throws ClassCastException.
        binding.btnPreviousLayout.setOnClick { (requireActivity() as WomenSectionActivity).runAfterInterstitial { movePage(-1) } }
        binding.btnNextLayout.setOnClick { (requireActivity() as WomenSectionActivity).runAfterInterstitial { movePage(1) } }

        val pager = binding.viewPager
        // One placeholder page makes the pager create a real view holder, whose text view gives
        // the size that the splitter fits the text to.
        val adapter = PagesAdapter(listOf(""))
        pager.adapter = adapter
        // Posting waits until the pager has laid out its children; child 0 of a ViewPager2 is its
        // internal RecyclerView.
        pager.post {
            val recyclerView = pager.getChildAt(0) as RecyclerView
            // Throws if position 0 has no bound holder when this runs.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)!!
            val textView =
                (viewHolder.itemView as ViewGroup).getChildAt(0) as TextView
            // Split the content into pages once the first page's text view has been laid out
            textView.doOnPreDraw {
                // Requires the content to be set before this screen opens; a null value throws
                // here.
                val content = viewModel.contentLiveData.value!!.content
                val pages = TextPager.ContentSplitter.split(content, textView)
                adapter.submitPages(pages)
                // The pager selected page 0 while it held only the placeholder, so a one-page text
                // hides Next here.
                if (pages.size == 1) binding.btnNextLayout.hide()
            }
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // The position 0 case is checked first, so with a single page this branch still
                // shows Next. The handler in the pre-draw block then hides it. Example: total 5,
                // position 4 hides Next and shows Previous; position 2 shows both.
                val total = binding.viewPager.adapter!!.itemCount
                when {
                    position == 0 -> {
                        binding.btnPreviousLayout.hide()
                        binding.btnNextLayout.show()
                    }

                    total == 1 -> {
                        binding.btnPreviousLayout.hide()
                        binding.btnNextLayout.hide()
                    }

                    position == total - 1 -> {
                        binding.btnPreviousLayout.show()
                        binding.btnNextLayout.hide()
                    }

                    else -> {
                        binding.btnPreviousLayout.show()
                        binding.btnNextLayout.show()
                    }
                }
            }
        })
    }

    /**
     * The i argument is a page offset, -1 or +1 from the buttons, and the scroll to the new page
     * is animated.
     */
    private fun movePage(i: Int) {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + i, true)
    }
}

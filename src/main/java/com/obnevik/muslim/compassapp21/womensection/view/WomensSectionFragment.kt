/*
 * Menu screen listing the view model's items, each row showing its title. Tapping a row runs,
 * through the activity's runAfterInterstitial, a step that stores the item in the shared view
 * model and then opens the content screen. A separate button opens the only-for-women screen the
 * same way, and Back goes through the back-pressed dispatcher.
 */
package com.obnevik.muslim.compassapp21.womensection.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.obnevik.muslim.compassapp21.womensection.R
import com.obnevik.muslim.compassapp21.womensection.WomenSectionActivity
import com.obnevik.muslim.compassapp21.womensection.util.BaseFragment
import ui.PageTransitions
import extensions.setOnClick
import databinding.WomensItemBinding
import databinding.WomensSectionBinding
import ui.navigateTo
import ui.setup

class WomensSectionFragment : BaseFragment<WomensSectionBinding>(R.layout.ws_fragment_womens_section) {

    /**
     * Activity-scoped, so the content screen gets this same view model and its selection.
     */
    private val viewModel: WomenSectionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PageTransitions.applyDefault(binding.btnBackImageV)
        PageTransitions.applyDefault(binding.nextIconImageV)

        binding.btnBackLayout.setOnClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.btnOnlyForWomen.setOnClick {
            (requireActivity() as WomenSectionActivity).runAfterInterstitial { navigateTo(R.id.onlyForWomenFragment) }
        }

        // The arguments are the row layout, a binder that sets the title per row, the item list,
        // and a click handler that uses only the item.
        binding.recyclerView.setup(
            R.layout.ws_item_women_section_menu,
            { vb: WomensItemBinding, item, _ -> vb.title.text = item.title; PageTransitions.applyDefault(vb.nextIconImageV) },
            viewModel.items,
            { item, _, _ ->
                (requireActivity() as WomenSectionActivity).runAfterInterstitial {
                    // The selection is made before navigating, because the content screen reads
                    // contentLiveData with !! once its first page is laid out.
                    viewModel.selectContent(item)
                    navigateTo(R.id.womensContentFragment)
                }
            },
        )

    }
}

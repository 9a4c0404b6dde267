/*
 * Shows the backgrounds of one category in a grid that loads more pages as the user scrolls, and
 * opens the details of a tapped background. The category comes from the "category" argument.
 * loadPage sends a zero-based page index and the category to the activity-shared BgViewModel. Each
 * list the view model emits is sorted and appended to the adapter by onBgsLoaded. onViewCreated
 * requests page 1 and relies on onCreateView having already built the adapter. A click shows an
 * interstitial through ColorCallScreenActivity, and its callback opens the details screen.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.KickAdapter
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity
import com.obnevik.muslim.compassapp21.colorcallscreen.models.BgModel
import navigation.NavigationHelper
import app.ads.ActivityUtils
import helpers.BgHelper
import viewmodels.BgViewModel
import listeners.EndlessScrollListener
import listeners.OnItemClickListener
import constants.CcsConstants

class CCSCategoryDetailsFragment : CCSBaseFragment(), OnItemClickListener<BgModel> {

    /**
     * Scoped to the activity, so the background list is shared with other fragments of the same
     * activity rather than owned by this one.
     */
    val viewModel: BgViewModel by activityViewModels()

    private lateinit var recyclerView: RecyclerView

    private var category: String? = null

    private var adapter: KickAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.ccs_fragment_category_detail, container, false)

        recyclerView = rootView.findViewById(R.id.recycler_view)

        // requireArguments throws if no arguments were set; a missing "category" key yields null,
        // which the category!! in loadPage then rejects.
        category = requireArguments().getString("category")

        getColorActivity().setTitle(category)

        adapter = KickAdapter(getColorActivity())
        adapter?.setListener(this)

        val layoutManager = GridLayoutManager(
            context,
            adapter!!.spanCount()
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.setItemViewCacheSize(20)

        val endlessScrollListener: EndlessScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onScrolled(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                requestPage(this@CCSCategoryDetailsFragment, page)
            }
        }
        recyclerView.addOnScrollListener(endlessScrollListener)

        recyclerView.adapter = adapter

        return rootView
    }

    private fun onBgsLoaded(
        fragment: CCSCategoryDetailsFragment,
        bgs: List<BgModel>
    ) {
        val adapter = fragment.adapter!!

        // Existing items are kept and the sorted batch is appended, so pages accumulate until
        // loadPage clears the adapter for page 1.
        val buffer = adapter.items()
        buffer.addAll(BgHelper.sortBgs(bgs))

        adapter.setItems(buffer)
        adapter.notifyDataChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Emptied before observing because LiveData delivers its current value on observe, and a
        // list left from an earlier visit would otherwise be appended again.
        viewModel.getBgs().value = listOf()
        viewModel.getBgs().observe(viewLifecycleOwner) { bgs: List<BgModel> ->
            onBgsLoaded(this, bgs)
        }
        loadPage(1)
    }

    private fun requestPage(
        fragment: CCSCategoryDetailsFragment,
        page: Int
    ) {
        fragment.loadPage(page)
    }

    private fun loadPage(page: Int) {
        Log.d(
            "MYM_ccs_CategoryDtlFrg",
            "PAGE: $page Category: $category"
        )
        // Page 1 or lower starts a fresh load, so the adapter is emptied first; later pages from
        // the scroll listener only append.
        if (page <= 1) {
            adapter!!.clearItems()
        }

        // The view model receives a zero-based index: page 1 becomes 0 and page 3 becomes 2.
        val data = Pair(page - 1, category!!)
        viewModel.loadBgs(data)
    }

    override fun onItemClick(item: BgModel, position: Int) {
        val ccsActivity = activity
        if (ccsActivity is ColorCallScreenActivity) {
            // The details screen opens only from this callback, and clicks in any other activity
            // type are ignored.
            ccsActivity.showInterstitialAds(false, null, Runnable {
                openBgDetails(
                    this,
                    position,
                    item
                )
            })
        }
    }

    private fun openBgDetails(
        fragment: CCSCategoryDetailsFragment,
        position: Int,
        item: BgModel
    ) {
        // The callback may run after the fragment has lost its activity, so it returns before
        // activity!! can throw.
        if (ActivityUtils.isActivityUnavailable(fragment.activity)) {
            return
        }
        val names = CcsConstants.bgNames
        // Indices wrap by modulo, so with 5 names, position 7 uses name index 2.
        val name = names[position % names.size]
        val uri = fragment.buildResourceUri(fragment.activity!!, position)

        if (fragment.activity is ColorCallScreenActivity) {
            val bundle = CCSBgDetailsFragment.createArgs(
                name, uri,
                item, CcsConstants.bgCategories, false
            )
            val activity = fragment.activity as ColorCallScreenActivity?

            NavigationHelper.navigate(activity!!.navController!!,
                R.id.action_categoryDetailsFragment_to_bgDetailsFragment,
                R.id.categoryDetailsFragment,
                bundle
            )
        } else {
            ColorCallScreenActivity.startBgDetails(
                fragment.activity,
                item, position
            )
        }
    }

    private fun buildResourceUri(activity: Activity, position: Int): Uri {
        val pkg = activity.packageName
        val resources = CcsConstants.bgResources
        // Combines the app package with the resource entry picked by position modulo the array
        // size.
        return Uri.parse("android.resource://$pkg/" +
                resources[position % resources.size])
    }
}

/*
 * Shows a grid of backgrounds for the category named in the "category" argument, and asks for more
 * pages as the user scrolls. Each page request goes to the activity-scoped CategoriesViewModel
 * through searchBgs. Its bgs LiveData delivers each result, which is sorted and appended to the
 * adapter's current items. bgs is cleared before observing, so the first delivery adds nothing. A
 * click opens the background's details in ColorCallScreenActivity, either by navigating inside it
 * or by starting it.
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
import app.background.BackgroundFiles
import app.callscreen.RingingAdapter
import app.recycler.EndlessScrollListener
import app.recycler.ItemClickListener
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity
import com.obnevik.muslim.compassapp21.colorcallscreen.model.CategoriesViewModel
import config.AppConfig
import network.BackgroundItem

class CategoryDetailsFragment : BaseFragment(), ItemClickListener<BackgroundItem> {

    /**
     * Read from the arguments in onCreateView. loadPage dereferences it with !!, so it must be set
     * before any page is requested.
     */
    private var category: String? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Created in onCreateView. Every later use goes through !!, so these methods must only run
     * after the view exists.
     */
    private var adapter: RingingAdapter? = null
    private val viewModel: CategoriesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.ccs_fragment_category_detail, container, false)
        recyclerView = root.findViewById(R.id.recycler_view)
        category = requireArguments().getString("category")
        getCallScreenActivity().setTitle(category)
        adapter = RingingAdapter(getCallScreenActivity())
        adapter!!.setClickListener(this)
        // The grid's column count comes from the adapter, so the layout matches however the
        // adapter lays out its cells.
        val lm = GridLayoutManager(context, adapter!!.spanCount)
        recyclerView.layoutManager = lm
        recyclerView.setItemViewCacheSize(20)
        recyclerView.addOnScrollListener(object : EndlessScrollListener(lm) {
            // The first page is not left to the listener: onViewCreated requests page 1 directly.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadPage(page)
            }
        })
        recyclerView.adapter = adapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared with the activity, so bgs may still hold an earlier result.
        // Emptying it means the observer's first delivery appends nothing.
        viewModel.bgs.value = emptyList()
        viewModel.bgs.observe(viewLifecycleOwner) { data: List<BackgroundItem>? -> onBgsLoaded(data ?: emptyList()) }
        // Page 1 becomes searchBgs(Pair(0, category)).
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        Log.d("MYM_ccs_CategoryDtlFrg", "PAGE: $page Category: $category")
        // A loading placeholder is shown until onBgsLoaded refreshes the adapter.
        adapter!!.showLoadingPage()
        // pages are requested zero-based
        viewModel.searchBgs(Pair(page - 1, category!!))
    }

    private fun onBgsLoaded(backgrounds: List<BackgroundItem>) {
        // New results are added to the existing list, not swapped in. For example, 20 shown plus
        // 20 loaded gives 40 items after setItems.
        val items = adapter!!.items
        val bgItems: List<BackgroundItem> = BackgroundFiles.sortBackgrounds(backgrounds)
        items.addAll(bgItems)
        adapter!!.setItems(items)
        adapter!!.refresh()
    }

    override fun onItemClick(item: BackgroundItem?, position: Int) {
        val bgNames: Array<String> = AppConfig.backgroundNames
        // Names repeat by position modulo the array size. With 5 names, position 7 uses index 2.
        // An empty array would throw ArithmeticException.
        val name = bgNames[position % bgNames.size]
        val uri = getResourceUri(activity as Activity, position)
        // Inside ColorCallScreenActivity it navigates in place with the last flag false. Otherwise
        // it launches that activity with the item, position and the app's ad and project config.
        if (activity is ColorCallScreenActivity) {
            val bundle = BgDetailsFragment.newInstance(name, uri, item, AppConfig.detailsConfig, false)
            (activity as ColorCallScreenActivity).navController.navigate(R.id.bgDetailsFragment, bundle)
            (activity as ColorCallScreenActivity).showAdsOnStart()
        } else {
            ColorCallScreenActivity.startWithBackground(activity, item, position, AppConfig.getInstance().adConfig, AppConfig.getInstance().projectId)
        }
    }

    private fun getResourceUri(activity: Activity, i: Int): Uri {
        val pkg = activity.packageName
        val resIds: IntArray = AppConfig.backgroundResIds
        return Uri.parse("android.resource://$pkg/" + resIds[i % resIds.size])
    }

    companion object {
    }
}

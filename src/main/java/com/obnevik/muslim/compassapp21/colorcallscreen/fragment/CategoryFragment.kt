/*
 * Lists categories from the activity-scoped CategoriesViewModel and lets the user import their own
 * image as a background. The categories LiveData carries a Resource whose status decides what the
 * adapter shows: a loading page, the loaded items, or its current items plus an error toast. The
 * import button opens a system chooser for images, with request code 997. copyImageToCache copies
 * a picked image into a new background file. It then opens BgDetailsFragment with a random
 * ringtone resource, passing true as its last flag.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads.ActivityUtils
import app.background.BackgroundFiles
import app.callscreen.CategoryAdapter
import app.callscreen.RingingViewHolder
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import com.obnevik.muslim.compassapp21.colorcallscreen.model.CategoriesViewModel
import config.AppConfig
import network.BackgroundItem
import network.CategoryItem
import network.Resource
import network.Status
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CategoryFragment : BaseFragment() {
    private val viewModel: CategoriesViewModel by activityViewModels()
    private var importImageView: View? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.ccs_fragment_category, container, false)
        getCallScreenActivity().setTitle(getString(R.string.colorCallScreen))
        recyclerView = root.findViewById(R.id.recycler_view)
        importImageView = root.findViewById(R.id.importImage)
        importImageView?.setOnClickListener { view: View -> onImportImageClicked(view) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view and handed to every status callback, so the
        // callbacks always update the list that is currently shown.
        val adapter = CategoryAdapter(activity)
        recyclerView?.adapter = adapter
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed,
        // even though the view model outlives it.
        viewModel.categories.observe(
            viewLifecycleOwner
        ) { listResource: Resource<List<CategoryItem>> -> onCategoriesStateChanged(adapter, listResource) }
    }

    private fun onCategoriesStateChanged(adapter: CategoryAdapter, listResource: Resource<List<CategoryItem>>) {
        when (listResource.status) {
            // Refreshing on error redraws whatever items the adapter already holds, which clears
            // any loading page.
            Status.ERROR -> {
                adapter.refresh()
                Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
            }
            Status.SUCCESS -> {
                adapter.setItems(listResource.data)
                adapter.refresh()
            }
            Status.LOADING -> adapter.showLoadingPage()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home finishes the whole activity instead of going back one fragment, and returns true to
        // consume the event.
        if (id == android.R.id.home) {
            getCallScreenActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onImportImageClicked(view: View) {
        // The click does nothing when the activity is gone, which also keeps getString and the
        // launch below from running without a host.
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return
        }
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        photoPickerIntent.type = "image/*"
        // The request is started on the activity, not the fragment, so the 997 result arrives in
        // the activity's onActivityResult.
        activity?.startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.picture_select)), 997)
    }

    fun copyImageToCache(uri: Uri?) {
        // A fresh item decides the target file. filePath is only assigned after the copy succeeds.
        val bgItem: BackgroundItem = BackgroundItem.create()
        val bgFile: File = BackgroundFiles.getBackgroundFile(context, bgItem)
        try {
            // A null uri throws here, and the outer catch then returns without navigating. A
            // stream that fails to open ends the same way.
            val inputTream = getCallScreenActivity().contentResolver.openInputStream(uri!!)
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(bgFile)
                val bytes = ByteArray(4096)
                var byteRead = -1
                // Copies 4096-byte chunks until read returns -1. Only byteRead bytes of each chunk
                // are written, so a short final read adds no stale bytes.
                while (inputTream!!.read(bytes).also { byteRead = it } != -1) {
                    out.write(bytes, 0, byteRead)
                }
                out.close()
                out.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                inputTream?.close()
                return
            } finally {
                out?.close()
            }
            inputTream?.close()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return
        }
        bgItem.filePath = bgFile.absolutePath
        // One random index picks both the display name and the ringtone URI, so the two always
        // match.
        val resId: Int = RingingViewHolder.randomResourceIndex()
        // The last argument is true here, while CategoryDetailsFragment passes false for built-in
        // backgrounds.
        val bundle = BgDetailsFragment.Companion.newInstance(RingingViewHolder.getResourceName(resId), RingingViewHolder.getRingtoneUri(getCallScreenActivity(), resId), bgItem, AppConfig.detailsConfig, true)
        getNavController().navigate(R.id.bgDetailsFragment, bundle)
    }

    companion object {
    }
}

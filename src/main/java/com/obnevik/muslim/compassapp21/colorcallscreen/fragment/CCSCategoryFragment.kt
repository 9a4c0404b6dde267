/*
 * Shows the call-screen category list and lets the user import their own picture as a background.
 * The list comes from a CategoryViewModel shared with the host activity, and each Resource state
 * it emits drives the adapter's loading indicator, its items or an error toast. A tap on the
 * import button goes through the host's rewarded ad, with the image picker passed in as a
 * runnable. importImageFromUri copies a picked image into a background file and then navigates to
 * the details screen with a random style and the imported category.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.fragment

import adapters.CategoryAdapter
import adapters.StylePicker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity
import com.obnevik.muslim.compassapp21.colorcallscreen.models.BgModel
import com.obnevik.muslim.compassapp21.colorcallscreen.models.CategoryModel
import com.obnevik.muslim.compassapp21.colorcallscreen.models.Resource
import com.obnevik.muslim.compassapp21.colorcallscreen.models.Status
import config.CallScreenConfig
import files.KickAdapter
import navigation.ActionDialog
import app.ads.ActivityUtils
import viewmodels.CategoryViewModel
import java.io.FileOutputStream
import java.io.IOException

class CCSCategoryFragment : CCSBaseFragment() {
    /**
     * Scoped to the activity, so the same ViewModel and its loaded list are shared with the
     * activity's other fragments and survive this fragment being recreated.
     */
    private val viewModel by activityViewModels<CategoryViewModel>()
    var recyclerView: RecyclerView? = null
    /**
     * After onCreateView this holds whichever button is visible, the import button or the
     * configured floating button.
     */
    var floatButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.ccs_fragment_category, container, false)
        // Sets the host activity's title each time the view is built.
        getHostActivity().title = getString(R.string.ccs_islamic_call_screen)
        recyclerView = view.findViewById(R.id.recycler_view)
        floatButton=view.findViewById(R.id.importImage)

        // A configured icon replaces the import button with the floating button
        if (CallScreenConfig.getInstance().floatButtonIcon>0){
            // The import button is hidden and the reference is swapped before the listener is
            // attached, so only the floating button reacts to taps.
            floatButton?.visibility=View.GONE
            floatButton=view.findViewById(R.id.float_button)
            (floatButton as ImageView).setImageResource(CallScreenConfig.getInstance().floatButtonIcon)
        }


        // The click listener goes on whichever button is shown.
        floatButton?.setOnClickListener {
            onImportClick(it)
        }
        return view
    }

    private fun onImportClick(view: View) {
        // Returns early when the activity is gone, so no ad or picker is started for a dead host.
        if (ActivityUtils.isActivityUnavailable(activity)) return
        val runnable = Runnable {
            openImagePicker()
        }
        // Only a ColorCallScreenActivity host can show the ad, so under any other host a tap does
        // nothing. The picker opens only if showRewardedAd runs the runnable.
        val mActivity = activity as? ColorCallScreenActivity
        if (mActivity != null) {
            mActivity.showRewardedAd(false,null,runnable)
        }
    }

    private fun openImagePicker() {
        // GET_CONTENT with the openable category limits the choice to image content that can be
        // opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val parentActivity: ComponentActivity? = activity
        if (parentActivity != null) {
            // The request is started on the activity, so the result reaches the activity's
            // onActivityResult with request code 997, not this fragment's.
            parentActivity.startActivityForResult(
                    Intent.createChooser(intent, getString(R.string.ccs_select_picture)),
                    997
            )
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home finishes the whole host activity instead of popping back one screen.
                getHostActivity().finish()
                true
            }
            else ->{
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Copies the picked image into a file with a random imported name. A null uri throws at the
     * !!, which the outer catch logs; copy failures are logged too, the partial file is removed
     * and no navigation happens.
     */
    fun importImageFromUri(uri: Uri?) {
        val bgModel = BgModel.randomImportedName()
        val file = KickAdapter.getBgFile(context, bgModel)
        try {
            val pictureInputStream = getHostActivity().contentResolver.openInputStream(uri!!)
            var pictureOutputStream: FileOutputStream? = null
            try {
                pictureOutputStream = FileOutputStream(file)
                // Copies in 4 KB chunks until read returns -1. For example, a 10000-byte image is
                // written as 4096, 4096 and 1808 bytes.
                val buff = ByteArray(4096)
                var len: Int
                while (pictureInputStream!!.read(buff).also { len = it } != -1) {
                    pictureOutputStream.write(buff, 0, len)
                }
                pictureOutputStream.close()
                pictureOutputStream.flush()
            } catch (e: IOException) {
                // Closes the input before rethrowing so that the outer catch can delete the
                // partial file.
                pictureInputStream?.close()
                throw e
            } finally {
                pictureOutputStream?.close()
            }
            pictureInputStream?.close()
        } catch (e: Throwable) {
            e.printStackTrace()
            file.delete()
            return
        }
        // The path is set only after a complete copy, so the details screen never gets a
        // half-written file.
        bgModel.image = file.absolutePath
        // One random index picks both the style id and the style, so the two always match.
        val styleIndex = StylePicker.randomIndex()
        val bundle = CCSBgDetailsFragment.newArguments(
                StylePicker.styleId(styleIndex),
                StylePicker.style(getHostActivity(), styleIndex),
                bgModel,
                CallScreenConfig.importedCategory,
                true
        )
        ActionDialog.safeNavigate(
                getNavController(),
                R.id.action_categoryFragment_to_bgDetailsFragment,
                R.id.categoryFragment,
                bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view and filled by the observer below.
        val adapter = CategoryAdapter(activity)
        recyclerView?.adapter=adapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never receives updates twice.
        viewModel.categoryList().observe(viewLifecycleOwner) { categoryModelListResource: Resource<*> ->
            when (categoryModelListResource.status) {
                Status.LOADING -> {
                    adapter.showLoading()
                }
                Status.SUCCESS -> {
                    adapter.setItems(categoryModelListResource.data as List<CategoryModel>?)
                    // The items are set before the loader is hidden, so the list is never shown
                    // empty between the two steps.
                    adapter.hideLoading()
                }
                Status.ERROR -> {
                    adapter.hideLoading()
                    Toast.makeText(
                            context,
                            "error:" + categoryModelListResource.msg,
                            Toast.LENGTH_SHORT
                    )
                            .show()
                }
            }
        }


    }

    companion object
}

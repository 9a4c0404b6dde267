/*
 * A home card that shows a list of strings from the given LiveData through a HomeCardAdapter,
 * labelled by icon and title resources. The observer is built during inflation and registered with
 * observeForever only while the view is attached, so list updates stop once it leaves the window.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import adapters.HomeCardAdapter
import databinding.HomeCardBinding
import extensions.hide
import analytics.trackClick
import listeners.ItemClickListener

@SuppressLint("ViewConstructor")
class HomeRecyclerViewCard(val activity: FragmentActivity?, private val tag: String, val iconRes: Int, val titleRes: Int, private val liveData: LiveData<List<String>>, val clickListener: ItemClickListener) : CloneableView(activity) {

    private var observer: Observer<List<String>>? = null

    private val binding = HomeCardBinding.inflate(LayoutInflater.from(context), this, true).apply {

        // With a null activity nothing is set up and observer stays null, so attach and detach
        // never touch the LiveData.
        if (activity != null) {

            icon.setImageResource(iconRes)

            title.text = activity.getString(titleRes)

            seeAllText.paintFlags = seeAllText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The log key uses the tag parameter. Both clicks pass null
            // to the listener.
            seeAllText.trackClick("clicked_${tag}_see_all") { clickListener.onItemClick(null) }

            root.trackClick("clicked_${tag}_card") { clickListener.onItemClick(null) }

            // Only the card whose tag is exactly stickers gets an editable adapter.
            val adapter = HomeCardAdapter(activity, editable = tag == "stickers", clickListener)
            recyclerView.adapter = adapter

            // An empty list hides the whole card instead of showing an empty row.
            observer = Observer { listItems ->

                if (listItems.isNotEmpty()) { adapter.submitItems(listItems) }

                else { root.hide() }
            }
        }
    }

    override fun cloneView(position: Int) = HomeRecyclerViewCard(activity, tag, iconRes, titleRes, liveData, clickListener)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observer?.let { liveData.observeForever(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.let { liveData.removeObserver(it) }
    }
}

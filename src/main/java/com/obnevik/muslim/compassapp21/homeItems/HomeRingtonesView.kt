/*
 * Uses the same card layout as HomeRecyclerViewCard, filled with ringtones from the
 * RingtoneRepository LiveData through a RingtoneAdapter. Its observer follows that LiveData only
 * between attach and detach, and an empty list hides the card.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone
import adapters.RingtoneAdapter
import databinding.HomeCardBinding
import extensions.hide
import analytics.trackClick
import listeners.ItemClickListener
import repository.RingtoneRepository

@SuppressLint("ViewConstructor")
class HomeRingtonesView(val activity: Activity?, val clickListener: ItemClickListener) : CloneableView(activity) {

    override fun cloneView(position: Int) = HomeRingtonesView(activity, clickListener)

    /**
     * Stays null when activity is null, which also keeps the attach and detach hooks from
     * subscribing.
     */
    private var observer: Observer<List<Ringtone>>? = null

    private val binding: HomeCardBinding = HomeCardBinding.inflate(LayoutInflater.from(context), this, true).apply {

        if (activity != null) {
            icon.setImageResource(R.drawable.ic_islamic_ringtones)
            title.text = activity.getString(R.string.islamic_ringtones)
            seeAllText.paintFlags = seeAllText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The link and the card both call the listener with null, logged under different keys.
            seeAllText.trackClick("clicked_ringtones_see_all") { clickListener.onItemClick(null) }
            root.trackClick("clicked_ringtones_card") { clickListener.onItemClick(null) }

            // Unlike the string card, this adapter is given only the activity, not the click
            // listener.
            val adapter = RingtoneAdapter(activity)
            recyclerView.adapter = adapter

            observer = Observer { listItems ->
                if (listItems.isNotEmpty()) { adapter.submitItems(listItems) }
                else { root.hide() }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // getLiveData is called on both attach and detach; removal only succeeds if it returns the
        // same LiveData both times.
        observer?.let { RingtoneRepository.getLiveData().observeForever(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.let { RingtoneRepository.getLiveData().removeObserver(it) }
    }
}

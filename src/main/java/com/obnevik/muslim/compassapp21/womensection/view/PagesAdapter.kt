/*
 * Shows one page of text per item in a RecyclerView, from a private copy of the page list that
 * submitPages replaces in full.
 */
package com.obnevik.muslim.compassapp21.womensection.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.womensection.R

/** The reader's pages: one text per page, each item a frame whose first child is the text view. */
class PagesAdapter(pages: List<String>) : RecyclerView.Adapter<PagesAdapter.PageViewHolder>() {

    /**
     * A mutable copy, so submitPages can clear it without changing the caller's list.
     */
    private val pages = pages.toMutableList()

    fun submitPages(newPages: List<String>) {
        pages.clear()
        pages.addAll(newPages)
        // This redraws every item, because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ws_item_page, parent, false))

    /**
     * ws_item_page's root has to be a ViewGroup whose first child is a TextView, or these casts
     * throw.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        ((holder.itemView as ViewGroup).getChildAt(0) as TextView).text = pages[position]
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

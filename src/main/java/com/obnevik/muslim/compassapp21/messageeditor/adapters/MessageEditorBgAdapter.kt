/*
 * Shows a list of integer items as images, one per row. Glide loads each item, center-cropped with
 * rounded corners, into the row's `ImageView`. Tapping a row passes that row's integer to
 * `onItemClicked`.
 */
package com.obnevik.muslim.compassapp21.messageeditor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obnevik.muslim.compassapp21.messageeditor.R

class MessageEditorBgAdapter(
    val itemList: List<Int>,
    val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<MessageEditorBgAdapter.MessageEditorBgHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageEditorBgHolder {
        return MessageEditorBgHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mym_medit_item_message_bg_list, parent, false
            )
        )
    }

    inner class MessageEditorBgHolder(val viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        fun bind(item: Int) {


            val bgIV = viewItem.findViewById<ImageView>(R.id.bgImage)
            Glide.with(bgIV)
                .load(item)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(bgIV)
            // The item is stored in the tag so the click listener reads the value bound last. When
            // a holder is recycled, `bind` overwrites both the tag and the listener.
            viewItem.findViewById<ConstraintLayout>(R.id.mainCL).tag = item
            viewItem.findViewById<ConstraintLayout>(R.id.mainCL).setOnClickListener {
                onItemClicked(it.tag as Int)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MessageEditorBgHolder, position: Int) {
        // Views are looked up with `findViewById` on each bind, because the holder keeps no view
        // references.
        holder.bind(itemList[position])
    }
}

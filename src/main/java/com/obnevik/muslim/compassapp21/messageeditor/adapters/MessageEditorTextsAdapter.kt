/*
 * Lists strings, one text row each with a delete icon. Tapping the text reports the string through
 * `onItemClicked`, and tapping the icon reports it through `onDeleteItemClicked`. The adapter
 * never changes `itemList` itself, so the caller must supply the updated data and notify the
 * adapter.
 */
package com.obnevik.muslim.compassapp21.messageeditor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.messageeditor.R

class MessageEditorTextsAdapter(
    val itemList: List<String>,
    val onItemClicked: (String) -> Unit,
    val onDeleteItemClicked: (String) -> Unit
) : RecyclerView.Adapter<MessageEditorTextsAdapter.MessageEditorItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageEditorItemHolder {
        return MessageEditorItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mym_medit_item_message_editor_texts_list, parent, false
            )
        )
    }

    inner class MessageEditorItemHolder(val viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        fun bind(item: String) {
            val messageTv = viewItem.findViewById<TextView>(R.id.messageTV)
            messageTv.text = item

            // The callbacks receive the string, not the position, so two rows with the same text
            // cannot be told apart.
            messageTv.tag = item
            messageTv.setOnClickListener {
                onItemClicked(it.tag as String)

            }

            // The delete icon carries the same string in its tag, and rebinding a recycled holder
            // replaces both the tag and the listener.
            viewItem.findViewById<ImageView>(R.id.deleteIV).tag = item
            viewItem.findViewById<ImageView>(R.id.deleteIV).setOnClickListener {
                onDeleteItemClicked(it.tag as String)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MessageEditorItemHolder, position: Int) {
        holder.bind(itemList[position])
    }
}

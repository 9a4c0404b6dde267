/*
 * Shows a fixed list of strings in a RecyclerView, each row with a text view and a delete icon,
 * and hands clicks back to the caller. RecyclerView calls onCreateViewHolder to inflate a row,
 * then onBindViewHolder to fill it. bind stores the string in each view's tag so the listeners
 * report the row's current text.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.messageeditor.binding.ItemMessageEditorTextsListBinding

class DeletableListAdapter(
    private val itemList: List<String>,
    private val onItemClicked: ((String) -> Unit),
    private val onDeleteItemClicked: ((String) -> Unit),
) : RecyclerView.Adapter<DeletableListAdapter.DeletableViewHolder>() {

    inner class DeletableViewHolder(val binding: ItemMessageEditorTextsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.messageTV.text = text
            // A recycled row gets its tag overwritten on rebind, so a click reports the string
            // bound last, not the one first shown there.
            binding.messageTV.tag = text
            binding.messageTV.setOnClickListener { v: View ->
                val item: String = v.tag as String
                onItemClicked(item)
            }
            binding.deleteIV.tag = text
            // The adapter never removes the item itself; what deletion does is left entirely to
            // the callback.
            binding.deleteIV.setOnClickListener { v: View ->
                val item: String = v.tag as String
                onDeleteItemClicked(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: DeletableViewHolder ,position: Int) {
        holder.bind(
            itemList[position]
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeletableViewHolder {
        val binding =
            ItemMessageEditorTextsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeletableViewHolder(
            binding
        )
    }
}

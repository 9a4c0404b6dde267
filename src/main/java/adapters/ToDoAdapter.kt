/*
 * Shows a PrtToDoList checklist: each row has the description and a check image, and done items
 * are struck through. Taps go to the listener by position; updateItem puts a replacement item into
 * the list and redraws that row.
 */
package adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtToDoList
import common.OnItemClickListener

/**
 * One checklist. It shows the list it is given (not a copy), so an item changed through getItem is
 * the one in the caller's list.
 */
class ToDoAdapter(
    private val items: List<PrtToDoList>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ToDoAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val checkImage: ImageView = view.findViewById(R.id.check_image)
        val descriptionText: TextView = view.findViewById(R.id.description_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_todo, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // selected is nullable, and only true counts as done.
        val done = item.selected == true
        holder.descriptionText.text = item.description
        // The strike-through bit is set or cleared on the existing paint flags so the other flags
        // stay, and a recycled row that showed a done item loses the strike when bound to an open
        // one.
        holder.descriptionText.paintFlags = if (done) {
            holder.descriptionText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.descriptionText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        holder.checkImage.setImageResource(if (done) R.drawable.prt_ic_checked else R.drawable.prt_ic_unchecked)
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null for -1 or any other position outside the list.
     */
    fun getItem(position: Int): PrtToDoList? = items.getOrNull(position)

    fun updateItem(position: Int, item: PrtToDoList) {
        (items as? MutableList<PrtToDoList>)?.set(position, item)
        notifyItemChanged(position)
    }
}

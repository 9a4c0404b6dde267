/*
 * Shows each PrtBirthType as a title row with an arrow and a bulleted notes block that is visible
 * only while the item is marked opened. Taps go to the listener by position; the caller can read
 * an item with getItem and put back a changed one with update, which redraws just that row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtBirthType
import common.OnItemClickListener

/** Birth types as rows that show their notes while opened. */
class BirthTypeAdapter(
    private val items: List<PrtBirthType>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BirthTypeAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.title_text)
        val arrowImage: ImageView = view.findViewById(R.id.arrow_image)
        val infoText: TextView = view.findViewById(R.id.info_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_birth_type, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // opened is nullable here, and null counts as closed.
        val opened = item.opened == true
        holder.titleText.text = item.title
        // Each note becomes its own bullet line, e.g. ["a", "b"] gives "• a\n• b"; a null list
        // leaves the text empty.
        holder.infoText.text = item.infoList?.joinToString("\n") { "• $it" }
        holder.infoText.visibility = if (opened) View.VISIBLE else View.GONE
        holder.arrowImage.setImageResource(if (opened) R.drawable.prt_ic_list_close else R.drawable.prt_ic_list_open)
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): PrtBirthType = items[position]

    /**
     * The item is replaced only when the constructor's list is a MutableList; the row is refreshed
     * either way, so the stored item's opened flag decides whether the notes show.
     */
    fun update(position: Int, item: PrtBirthType) {
        (items as? MutableList<PrtBirthType>)?.set(position, item)
        notifyItemChanged(position)
    }
}

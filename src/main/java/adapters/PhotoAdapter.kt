/*
 * Shows an album's PrtPhoto items as image tiles with the date each carries, loading every image
 * from its URI string through Glide, and reports taps by position to the listener. setItems
 * replaces the whole list and redraws every tile.
 */
package adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtPhoto
import common.OnItemClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/** The photos of one album with the day each was added. */
class PhotoAdapter(
    private var items: List<PrtPhoto>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PhotoAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val photoImage: ImageView = view.findViewById(R.id.photo_image)
        val dateText: TextView = view.findViewById(R.id.date_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_photo, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The default album cover shows while Glide loads, so a recycled tile does not keep
        // showing the previous photo in the meantime.
        Glide.with(holder.photoImage).load(Uri.parse(item.photoUriString))
            .placeholder(R.drawable.prt_album_cover_default).into(holder.photoImage)
        // dateInMs is shown as day, short month and year in the device locale.
        holder.dateText.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(item.dateInMs)
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null for -1 or any other position outside the list.
     */
    fun getItem(position: Int): PrtPhoto? = items.getOrNull(position)

    /** A null list shows no photos. */
    fun setItems(photos: List<PrtPhoto>?) {
        items = photos ?: emptyList()
        notifyDataSetChanged()
    }
}

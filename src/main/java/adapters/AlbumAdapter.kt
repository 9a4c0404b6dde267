/*
 * Binds PrtAlbum items to album tiles in a RecyclerView and reports taps by position to the
 * OnItemClickListener, which can read the tapped album back through getItem. The cover comes from
 * the album's photo URI through Glide when one is set, otherwise from its drawable id or a default
 * cover. setItems swaps the whole list and redraws every row.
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
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum
import common.OnItemClickListener

/** Album tiles: the cover (the picked image, else the album's drawable), name and photo count. */
class AlbumAdapter(
    private var items: List<PrtAlbum>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AlbumAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.cover_image)
        val nameText: TextView = view.findViewById(R.id.name_text)
        val countText: TextView = view.findViewById(R.id.count_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_album, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // An empty URI string means no picked image; a drawable id of 0 then falls back to the
        // default cover.
        if (item.photoUriString.isNotEmpty()) {
            Glide.with(holder.coverImage).load(Uri.parse(item.photoUriString)).into(holder.coverImage)
        } else {
            holder.coverImage.setImageResource(
                if (item.photoDrawable != 0) item.photoDrawable else R.drawable.prt_album_cover_default
            )
        }
        holder.nameText.text = item.name
        // The photo count picks the plural form and is also passed as the format argument that
        // fills it.
        holder.countText.text = holder.itemView.context.resources
            .getQuantityString(R.plurals.prt_photos, item.photoList.size, item.photoList.size)
        // bindingAdapterPosition is read at tap time, so the reported position follows the row's
        // current place; it can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * getOrNull turns an out-of-range position, such as -1 from a click on a row being removed,
     * into null.
     */
    fun getItem(position: Int): PrtAlbum? = items.getOrNull(position)

    fun setItems(albums: List<PrtAlbum>) {
        items = albums
        notifyDataSetChanged()
    }
}

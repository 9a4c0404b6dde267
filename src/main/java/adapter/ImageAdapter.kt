/*
 * Shows a list of drawable resource ids as rounded, center-cropped thumbnails and reports the id
 * of a tapped thumbnail. RecyclerView inflates rows through onCreateViewHolder and fills them
 * through onBindViewHolder. onBindViewHolder hands each id to bind, which loads the image with
 * Glide and wires the click.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.messageeditor.binding.ItemMessageBgListBinding

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageAdapter(
    private val itemList: List<Int>,
    private val onItemClicked: (Int) -> Unit,
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: ItemMessageBgListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imgID: Int) {
            Glide.with(binding.bgImage)
                .load(imgID)
                .transform(
                    CenterCrop(), RoundedCorners(10)
                )
                .into(binding.bgImage)
            // The image id travels in the tag so the click handler can report it
            binding.rootLayout.tag = imgID
            // Setting the listener on each bind replaces the one left on a recycled row.
            binding.rootLayout.setOnClickListener { v: View ->
                val clickedImgID: Int = v.tag as Int
                onItemClicked(clickedImgID)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder ,position: Int) {
        holder.bind(
            itemList[position]
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val binding =
            ItemMessageBgListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(
            binding
        )
    }
}

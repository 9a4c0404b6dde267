/*
 * Shows wallpapers as a list of thumbnails: the row layout is handed to the base section adapter,
 * and createViewHolder wraps each row view in a ViewHolder. Binding loads the item's thumbnail
 * with Glide and sets a click listener that asks SpecialWPActivity to show an ad first. When that
 * callback runs, the wallpaper's url goes in a bundle to the preview destination, and a toast
 * reports failure if the activity has no NavController.
 */
package com.obnevik.muslim.compassapp21.special_wp.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import android.view.ViewGroup
import app.recycler.BasicSectionAdapter as BaseAdapter
import app.recycler.BindableViewHolder
import com.obnevik.muslim.compassapp21.special_wp.R
import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity
import com.obnevik.muslim.compassapp21.special_wp.model.WallPaper

class WpAdapter(act: Activity?) : BaseAdapter<WallPaper, WpAdapter.ViewHolder>(act, R.layout.mym_special_wp_item_wp) {

    override fun createViewHolder(parent: ViewGroup, viewType: Int, view: View): ViewHolder {
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BindableViewHolder<WallPaper>(itemView) {
        private val wpThumbnail: ImageView

        init {
            wpThumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)
        }

        /**
         * With a null activity nothing is bound, neither the image nor the click listener.
         */
        override fun bind(activity: Activity?, paper: WallPaper?, position: Int) {
            if (activity != null) {

                Glide.with(activity).load(paper?.thumbnail).into(wpThumbnail)

                // The activity is cast to SpecialWPActivity, so this row only works inside that
                // activity; in any other activity the cast throws when the row is clicked.
                itemView.setOnClickListener {
                    (activity as SpecialWPActivity).showAdThen {
                        paper?.let {
                            val bundle = Bundle()
                            bundle.putString("url", paper.url)
                            // A missing NavController leaves navigate() unevaluated, so the result is null
                            if ((activity as SpecialWPActivity).navController?.navigate(
                                    R.id.action_walPaperFragment_to_previewFragment, bundle
                                ) == null
                            ) {
                                Toast.makeText(
                                    activity, R.string.mym_special_wp_something_went_wrong, Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}

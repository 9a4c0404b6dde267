package com.obnevik.muslim.compassapp21.tasbeeh.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every pager page by the given number of pixels left and right, so that one bead sits in
 * the middle and the page transformer pulls its neighbours in beside it.
 */
class PageMarginDecoration(private val horizontalMarginPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}

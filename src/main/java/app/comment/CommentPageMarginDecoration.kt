package app.comment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a horizontal margin (a dimension resource) on both sides of each review page, so the
 * neighbouring pages peek in.
 */
class CommentPageMarginDecoration(context: Context, @DimenRes horizontalMarginRes: Int) : RecyclerView.ItemDecoration() {
    private val horizontalMargin = context.resources.getDimension(horizontalMarginRes).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalMargin
        outRect.left = horizontalMargin
    }
}

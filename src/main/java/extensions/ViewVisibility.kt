package extensions

import android.view.View

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

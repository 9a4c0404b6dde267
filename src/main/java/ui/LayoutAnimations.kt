package ui

import android.view.View

/** Fades the view in and makes it visible. */
fun animateShowLayout(view: View) {
    view.animate().cancel()
    if (view.visibility != View.VISIBLE) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
    }
    view.animate().alpha(1f).setDuration(200).start()
}

/** Fades the view out, then removes it from the layout (GONE). */
fun animateHideLayout(view: View) {
    view.animate().cancel()
    if (view.visibility != View.VISIBLE) return
    view.animate().alpha(0f).setDuration(200).withEndAction {
        view.visibility = View.GONE
        view.alpha = 1f
    }.start()
}

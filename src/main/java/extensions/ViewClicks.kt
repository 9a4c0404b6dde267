package extensions

import android.view.View

/** Sets a plain click listener (no analytics event). */
fun View.setOnClick(onClickListener: View.OnClickListener?) {
    setOnClickListener(onClickListener)
}

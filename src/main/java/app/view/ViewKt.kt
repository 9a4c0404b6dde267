package app.view

import android.view.View
import android.view.ViewGroup
import app.view.b3_2

/**
 * Yields this view first and, if it is a [ViewGroup], then the views of that group.
 */
public fun View.allViews(): Sequence<View> = sequence {
    // The receiver is always yielded first, before any views of the group.
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(b3_2.b(this@allViews))
    }
}

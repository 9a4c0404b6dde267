package app.ads

import android.app.Activity
import android.widget.LinearLayout

/**
 * A native ad slot: bound to the screen that hosts it, gated by its remote config key (adKey) and
 * shown into a container through the process-wide native ad listener (AdManager).
 */
open class Callbacks<T> {
    /** Marks the owner a slot is bound to. */
    interface Callback

    var callback: Callback? = null
        private set

    fun bind(callback: Callback): Callbacks<T> {
        this.callback = callback
        return this
    }

    /** The remote config key that enables this slot; null when the slot is not gated. */
    open fun adKey(): String? = null

    open fun show(activity: Activity?, container: LinearLayout?) {
        AdManager.showNative(activity, container)
    }
}

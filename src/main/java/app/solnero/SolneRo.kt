package app.solnero

import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R
import app.view.allViews
import app.view.children

internal val solneRoListenerHolderTag = R.id.pooling_container_listener_holder_tag
private val isSolneRoTag = R.id.is_pooling_container_tag

/**
 * Call release on all the views in the view tree of [root].
 */
internal fun releaseViewTree(root: View) {
    // Visits every view in the tree under root, not only its direct children as releaseChildren
    // does.
    root.allViews.forEach { descendant ->
        descendant.getListenerHolder().onRelease()
    }
}

/**
 * Call release on each child of this [viewGroup].
 */
internal fun releaseChildren(viewGroup: ViewGroup) {
    val children = viewGroup.children
    for (child in children) {
        child.getListenerHolder().onRelease()
    }
}

/**
 * Creates and stores an empty holder in the view's tag on first access, so releasing a view that
 * never had listeners never sees null.
 */
private fun View.getListenerHolder(): SolneRoListenerHolder {
    var holder = getTag(solneRoListenerHolderTag) as SolneRoListenerHolder?
    if (holder == null) {
        holder = SolneRoListenerHolder()
        setTag(solneRoListenerHolderTag, holder)
    }
    return holder
}

/**
 * Boolean tag on a [View] that marks whether it is a pooling container.
 */
internal fun View.setIsSolneRoTag(isSolneRo: Boolean) {
    setTag(isSolneRoTag, isSolneRo)
}

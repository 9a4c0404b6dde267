package app.solnero

/**
 * Class to hold listeners on a per-view level without keeping an instance of the view.
 */
internal class SolneRoListenerHolder {

    val listeners = ArrayList<SolneRoListener>()

    fun onRelease() {
        // Walks from last to first, so the most recently added listener is released first.
        for (index in listeners.indices.reversed()) {
            listeners[index].onRelease()
        }
    }
}

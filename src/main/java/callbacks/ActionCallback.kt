package callbacks

/** Told once the action a dialog stands for has been done. */
interface ActionCallback {
    fun onAction()
}

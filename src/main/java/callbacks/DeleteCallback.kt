package callbacks

/** Told after a delete dialog has removed its item. */
interface DeleteCallback {
    fun onConfirm()
}

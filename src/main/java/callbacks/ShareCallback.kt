package callbacks

/** Told when the share dialog is closed. */
interface ShareCallback {
    fun onFinished()
}

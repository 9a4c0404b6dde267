package callbacks

/** The answer to a yes/no dialog. */
interface ConfirmCallback {
    fun onCancel()
    fun onConfirm()
}

package yh

/**
 * Answer of the tasbeeh "target reached" dialog (wh.ConfirmDialog).
 */
interface ConfirmCallback {
    fun onConfirm()
    fun onCancel()
}

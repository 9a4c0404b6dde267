package listeners

/** Told when a dialog's OK button is pressed, after the dialog has saved its input. */
interface OnConfirmListener {
    fun onConfirm()
}

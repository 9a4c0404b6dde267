package com.obnevik.muslim.compassapp21.tasbeeh.dialog

/**
 * Answer of the tasbeeh "target reached" dialog (ConfirmDialog).
 */
interface ConfirmCallback {
    fun onConfirm()
    fun onCancel()
}

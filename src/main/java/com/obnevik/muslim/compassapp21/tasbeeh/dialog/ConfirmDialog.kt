/*
 * Shows the target-reached dialog and passes the button chosen to a ConfirmCallback, which can be
 * set before or after the dialog is shown.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.obnevik.muslim.compassapp21.tasbeeh.R

/**
 * Asked when the count reaches the target: save (onConfirm) or go on counting (onCancel).
 */
class ConfirmDialog(activity: Activity) : Dialog(activity) {
    private var callback: ConfirmCallback? = null

    fun setCallback(callback: ConfirmCallback?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mym_tasbeeh_dialog_confirm)
        // Back and outside taps cannot close the dialog, so it closes only through its two
        // buttons.
        setCancelable(false)
        findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
            // The dialog closes before the callback runs. With no callback set, a press only
            // closes the dialog.
            dismiss()
            callback?.onConfirm()
        }
        findViewById<View>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
    }
}

package com.obnevik.muslim.compassapp21.tasbeeh.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obnevik.muslim.compassapp21.tasbeeh.R

/**
 * Shows the count of a free (unsaved) counting session when the counter is closed; Close ends
 * the screen.
 */
class ResetResultDialog(private val activity: Activity, private val count: Int) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mym_tasbeeh_dialog_result)
        findViewById<TextView>(R.id.txtResult)?.text =
            activity.getString(R.string.mym_tasbeeh_result, count)
        findViewById<View>(R.id.btnClose)?.setOnClickListener {
            dismiss()
            activity.finish()
        }
    }
}

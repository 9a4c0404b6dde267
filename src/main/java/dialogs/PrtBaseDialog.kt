package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obnevik.muslim.compassapp21.pregnancytracker.R

/**
 * The tracker's dialogs share one layout: a title, a message, and a date picker, text field or
 * picture that each dialog shows when it needs it, above a negative and a positive button.
 */
abstract class PrtBaseDialog(val activity: Activity) : Dialog(activity) {
    lateinit var titleText: TextView
    lateinit var messageText: TextView
    lateinit var datePicker: DatePicker
    lateinit var inputEdit: EditText
    lateinit var previewImage: ImageView
    lateinit var negativeButton: Button
    lateinit var positiveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.prt_dialog_base)
        window?.setLayout(
            (activity.resources.displayMetrics.widthPixels * 0.9f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleText = findViewById(R.id.title_text)
        messageText = findViewById(R.id.message_text)
        datePicker = findViewById(R.id.date_picker)
        inputEdit = findViewById(R.id.input_edit)
        previewImage = findViewById(R.id.preview_image)
        negativeButton = findViewById(R.id.negative_button)
        positiveButton = findViewById(R.id.positive_button)
        setupViews()
    }

    /** Fills the shared views; unused ones stay gone. */
    abstract fun setupViews()

    fun showOnly(vararg views: View) {
        for (view in views) view.visibility = View.VISIBLE
    }
}

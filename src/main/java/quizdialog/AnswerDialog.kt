/*
 * Full-screen, untitled, non-cancelable dialog that shows a correct or wrong result picture and
 * text, and reports back when the user taps the picture. onCreate inflates the layout, styles the
 * window and fills in the result from correctAnswer. A tap hides the dialog and calls the supplied
 * dismiss listener.
 */
package quizdialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import app.quiz.ui.DialogResultBinding
import com.obnevik.muslim.compassapp21.quiz.R

class AnswerDialog(
    private val activity: Activity,
    private val correctAnswer: String?,
    private val dismissListener: DialogInterface.OnDismissListener
) : Dialog(activity, R.style.full_screen_dialog) {
    private lateinit var binding: DialogResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -1 is MATCH_PARENT for both width and height, and colour 0 makes the window background
        // transparent.
        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        // Back presses and outside touches do not close the dialog, so tapping the image is the
        // only way out.
        setCancelable(false)
        showAnswerResult(correctAnswer)
        binding.backgroundImage.setOnClickListener { view: View ->
            dismissOnClick(
                view
            )
        }
    }

    //region utilizer
    private fun dismissOnClick(view: View) {
        //dismiss
        hide()
        // hide() does not fire dismiss listeners, so the listener is called directly with this
        // dialog.
        dismissListener.onDismiss(this)
    }
    //endregion

    //region public api
    fun showAnswerResult(correctAnswer: String?) {
        // A null correctAnswer counts as a right answer; any non-null value switches to the
        // wrong-answer picture and text. This reads binding, so it must run after onCreate.
        var correctAnimationReference = R.drawable.qm_bg_correct_answer
        var name = R.string.qm_correct
        if (correctAnswer != null) {
            correctAnimationReference = R.drawable.qm_bg_wrong_answer
            name = R.string.qm_wrong
        }
        binding.backgroundImage.setImageDrawable(
            ResourcesCompat.getDrawable(activity.resources, correctAnimationReference, null)
        )
        binding.resultText.text = activity.getString(name)
    }
    //endregion
}

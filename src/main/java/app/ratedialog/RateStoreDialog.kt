/*
 * Shows a follow-up dialog with the given star rating and yes/no buttons. Yes opens the store page
 * for this app's package, registers the stored activity lifecycle callbacks, and dismisses the
 * popup dialog, and any click closes this dialog. Callers should show it through showWithCallbacks
 * so those references are set. It shares the submit background stored in PopupRateConfig with
 * RatePopupDialog.
 */
package app.ratedialog

import android.annotation.SuppressLint
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import app.ads.ActivityUtils
import app.util.DrawableUtils

import com.obnevik.muslim.compassapp21.popuprate.R
import com.google.android.material.button.MaterialButton
import com.willy.ratingbar.ScaleRatingBar

import rate.PopupRateConfig

class RateStoreDialog(private val context: Context, private val rating: Float) : Dialog(context),
    View.OnClickListener {
    private var yesButton: MaterialButton? = null
    private var noButton: MaterialButton? = null
    /**
     * Like the two fields after it, this stays null until showWithCallbacks runs and is read only
     * in onClick.
     */
    private var application: Application? = null
    private var popupDialog: RatePopupDialog? = null
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    fun showWithCallbacks(
        application: Application?, popupDialog: RatePopupDialog?,
        lifecycleCallbacks: Application.ActivityLifecycleCallbacks?
    ) {
        // show runs onCreate before the fields are set, which is fine because only a later click
        // reads them.
        super.show()
        this.application = application
        this.popupDialog = popupDialog
        this.lifecycleCallbacks = lifecycleCallbacks
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rate_yes) {
            ActivityUtils.openStorePage(context, context.packageName)
            application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            popupDialog?.dismiss()
        }
        // Runs for every click, so "no" simply closes the dialog.
        dismiss()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_popup_rate_to_store)
        yesButton = findViewById<MaterialButton>(R.id.rate_yes)
        noButton = findViewById<MaterialButton>(R.id.rate_no)
        val ratingWidget = findViewById<ScaleRatingBar>(R.id.rate_stars)
        ratingWidget?.rating = rating
        yesButton?.setOnClickListener(this)
        noButton?.setOnClickListener(this)
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val instance = PopupRateConfig.getInstance()
        // Whichever dialog builds the default gradient first decides its corner radius, because
        // the result is stored on the shared config.
        if (instance?.submitButtonBg == null && instance != null) {
            instance.submitButtonBg = DrawableUtils.createGradient(
                context, 100f, R.color.mym_popup_rate_dialog_submit_bg_color_1, R.color.mym_popup_rate_dialog_submit_bg_color_2
            )
        }
        if (instance?.submitButtonBg != null) {
            // A mutated copy keeps changes to this button's background from reaching the shared
            // drawable; the shared instance is used when it offers no constant state.
            yesButton?.background =
                instance.submitButtonBg?.constantState?.newDrawable()?.mutate() ?: instance.submitButtonBg
        }
        if (instance?.noButtonBg != null) {
            noButton?.background = instance.noButtonBg
        }
    }
}

/*
 * Shows a full-screen rating popup that cannot be cancelled and styles itself from the shared
 * PopupRateConfig singleton. onCreate runs three steps in order: it inflates the layout, binds the
 * views and their listeners, then applies the config overrides, and it dismisses itself if no
 * config exists. Each rating change swaps the header image, sets the yes button's label and
 * opacity against the minimum rate limit, and forwards the change to the RateDialogCallbacks
 * listener. applyStyle may write a default submit background into the shared config, and
 * RateStoreDialog later reads that same value.
 */
package app.ratedialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util.DimensionResolver
import app.util.DrawableUtils

import com.obnevik.muslim.compassapp21.popuprate.R
import com.google.android.material.button.MaterialButton
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

import rate.PopupRateConfig
import rateimages.RatingImages
import ratelistener.RateDialogCallbacks

class RatePopupDialog(private val context: Context, private val listener: RateDialogCallbacks?) :
    AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen), View.OnClickListener,
    BaseRatingBar.OnRatingChangeListener,
    Animation.AnimationListener {
    /**
     * Indexed by the whole-star part of the rating, so 3.5 stars reads index 3; applyStyle reads
     * index 5 for the first image.
     */
    private var ratingImages: IntArray

    var dialogView: View? = null
    var ratingImage: ImageView? = null
    var titleView: TextView? = null

    var noButton: MaterialButton? = null
    var yesButton: MaterialButton? = null
    var closeButton: ImageView? = null
    var ratingBar: ScaleRatingBar? = null
    /**
     * Becomes nonzero once a single header is configured, and from then on rating changes leave
     * the header image as it is.
     */
    var imageStyle = 0

    init {
        ratingImages = RatingImages.defaultImages()
        // Back presses and outside touches do nothing, so the dialog closes only through the close
        // button or the listener's own handling.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindViews looks up views, and bindViews must fill the
        // fields before applyStyle uses them.
        inflateLayout()
        bindViews()
        applyStyle()
    }

    fun inflateLayout() {
        val instance = PopupRateConfig.getInstance()
        // With no config, the layout is never set, and the safe calls that follow put up with
        // views that were not found.
        if (instance != null) {
            setContentView(R.layout.dialog_popup_rate)
        }
    }

    fun bindViews() {
        ratingImage = findViewById<ImageView>(R.id.rate_img)
        titleView = findViewById<TextView>(R.id.rate_title)
        ratingBar = findViewById<ScaleRatingBar>(R.id.rate_stars)
        yesButton = findViewById<MaterialButton>(R.id.rate_yes)
        noButton = findViewById<MaterialButton>(R.id.rate_no)
        closeButton = findViewById<ImageView>(R.id.rate_close)
        dialogView = findViewById<View>(R.id.rate_dialog)



        noButton?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        yesButton?.setOnClickListener(this)
        ratingBar?.setOnRatingChangeListener(this)
    }

    @SuppressLint("RestrictedApi")
    fun applyStyle() {
        val instance = PopupRateConfig.getInstance()
        if (instance == null) {
            // Missing config: applyStyle only logs and closes the dialog, and skips every styling
            // step below.
            Log.e("MYM","init Rate module in Application class")
            dismiss()
        } else {
            val anim = AnimationUtils.loadAnimation(context, R.anim.mym_pop_rate_zoom_in)
            anim.setAnimationListener(this)
            // The listener is this dialog, so when the zoom-in ends, onAnimationEnd starts the
            // zoom-out.
            ratingBar?.startAnimation(anim)
            // Throughout this block, a zero resource id or a null value means "not configured" and
            // leaves the layout's default in place.
            if (instance.desc != 0) {
                titleView?.setText(instance.desc)
            }
            if (instance.dialogBg != 0) {
                dialogView?.setBackgroundResource(instance.dialogBg)
            }
            if (instance.emptyStar != 0) {
                ratingBar?.setEmptyDrawableRes(instance.emptyStar)
            }
            if (instance.filledStar != 0) {
                ratingBar?.setFilledDrawableRes(instance.filledStar)
            }
            if (instance.headers != null) {
                ratingImages = instance.headers!!
            }
            if (instance.submitButtonBg == null) {
                // Builds the default gradient only once and stores it on the shared config, so
                // later dialogs find it already set.
                instance.submitButtonBg = DrawableUtils.createGradient(
                    context, DimensionResolver.dimenToDp(
                        context, R.dimen.popup_rate_button_corner_radius
                    ), R.color.mym_popup_rate_dialog_submit_bg_color_1, R.color.mym_popup_rate_dialog_submit_bg_color_2
                )
            }
            if (instance.submitButtonBg != null) {
                // Assigns the shared drawable object itself, while RateStoreDialog assigns a
                // mutated copy of it.
                yesButton?.background = instance.submitButtonBg
            }
            if (instance.noButtonBg != null) {
                noButton?.background = instance.noButtonBg
            }
            if (instance.descTextColor != 0) {
                titleView?.setTextColor(
                    ContextCompat.getColor(
                        context, instance.descTextColor
                    )
                )
            }
            if (instance.singleHeader != 0) {
                imageStyle = instance.singleHeader
                ratingImage?.setImageResource(instance.singleHeader)
            }
            if (instance.singleHeader == 0) {
                // With no single header, the dialog starts on the image at index 5 until the user
                // rates.
                ratingImage?.setImageResource(ratingImages[5])
            }
        }
        if (window != null) {
            // A transparent window background lets the layout's own background and rounded shapes
            // show through the full-screen window.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // With no listener only the close button acts, so the user can still close this
        // non-cancelable dialog.
        if (listener == null) {
            if (id == R.id.rate_close) {
                dismiss()
            }
            return
        }
        // The "no" button only notifies the listener and does not dismiss, so closing is up to the
        // listener.
        if (id == R.id.rate_no) {
            listener.onDialogDismissed()
        } else if (id == R.id.rate_yes) {
            listener.onRatePressed()
        } else if (id == R.id.rate_close) {
            dismiss()
        }
    }

    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        val index = rating.toInt()
        if (imageStyle == 0) {
            ratingImage?.setImageResource(ratingImages[index])
        }
        // Example with a limit of 4: a user rating of 4.0 gives the submit text at full opacity,
        // 3.0 gives the feedback text at half opacity, and any change not made by the user always
        // gives feedback at 0.5.
        val resId =
            if (fromUser && rating >= PopupRateConfig.getMinRateLimit()) R.string.mym_popup_rate_submit else R.string.mym_popup_rate_feedback
        val alpha = if (fromUser && rating >= PopupRateConfig.getMinRateLimit()) 1.0f else 0.5f
        Log.i("ADM_rate","rate from remote ->" +PopupRateConfig.getMinRateLimit())
        yesButton?.setText(resId)
        yesButton?.alpha = alpha
        // The yes button is passed along so the listener can change it further.
        listener?.onRatingChanged(ratingBar, rating, fromUser, yesButton)
    }

    override fun onStart() {
        super.onStart()
        // Repeats the window setup on every start, so it holds on each later show as well.
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // No listener is set on the zoom-out, so the in-then-out sequence runs once each time
        // applyStyle runs.
        val anim = AnimationUtils.loadAnimation(context, R.anim.mym_pop_rate_zoom_out)
        ratingBar?.startAnimation(anim)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

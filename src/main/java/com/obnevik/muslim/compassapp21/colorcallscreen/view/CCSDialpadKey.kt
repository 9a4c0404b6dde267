/*
 * A vertical dialpad key with a large bold digit label above a small letters label. Assigning
 * digit writes the digit text and, for 0 to 9, * and #, also picks the matching KeyEvent key code
 * and letters string, so keyCode follows what the key shows. The constructor must create both
 * child TextViews before the digit setter runs, because the setter writes to both. It then styles
 * the container and finally reads the digit attribute from XML and passes it through that setter.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import colors.ContextColors
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import ui.ViewUtils
import app.ads.ActivityUtils

@SuppressLint("Recycle", "CustomViewStyleable")
class CCSDialpadKey : LinearLayout {

    /**
     * Reads back from digitView rather than from a backing field, so the value is whatever the
     * label currently displays.
     */
    var digit: String?
        get() = digitView.text.toString()
        set(value) {
            digitView.text = value

            // Any other value, including null or a multi-character string, updates only the digit
            // text and leaves keyCode and the letters label as they were; for example, "5" yields
            // KEYCODE_5 with the ccs_dialpad_5_letters string.
            when (value) {
                "0" -> {
                    keyCode = KeyEvent.KEYCODE_0
                    lettersView.text = context.getString(R.string.ccs_dialpad_0_letters)
                }
                "1" -> {
                    keyCode = KeyEvent.KEYCODE_1
                    lettersView.text = context.getString(R.string.ccs_dialpad_0_letters)
                }
                "2" -> {
                    keyCode = KeyEvent.KEYCODE_2
                    lettersView.text = context.getString(R.string.ccs_dialpad_2_letters)
                }
                "3" -> {
                    keyCode = KeyEvent.KEYCODE_3
                    lettersView.text = context.getString(R.string.ccs_dialpad_3_letters)
                }
                "4" -> {
                    keyCode = KeyEvent.KEYCODE_4
                    lettersView.text = context.getString(R.string.ccs_dialpad_4_letters)
                }
                "5" -> {
                    keyCode = KeyEvent.KEYCODE_5
                    lettersView.text = context.getString(R.string.ccs_dialpad_5_letters)
                }
                "6" -> {
                    keyCode = KeyEvent.KEYCODE_6
                    lettersView.text = context.getString(R.string.ccs_dialpad_6_letters)
                }
                "7" -> {
                    keyCode = KeyEvent.KEYCODE_7
                    lettersView.text = context.getString(R.string.ccs_dialpad_7_letters)
                }
                "8" -> {
                    keyCode = KeyEvent.KEYCODE_8
                    lettersView.text = context.getString(R.string.ccs_dialpad_8_letters)
                }
                "9" -> {
                    keyCode = KeyEvent.KEYCODE_9
                    lettersView.text = context.getString(R.string.ccs_dialpad_9_letters)
                }
                "*" -> {
                    keyCode = KeyEvent.KEYCODE_STAR
                    lettersView.text = context.getString(R.string.ccs_dialpad_star_letters)
                }
                "#" -> {
                    keyCode = KeyEvent.KEYCODE_POUND
                    lettersView.text = context.getString(R.string.ccs_dialpad_pound_letters)
                }
            }
        }
    /**
     * Stays 0, the value of KeyEvent.KEYCODE_UNKNOWN, until a recognised digit is assigned.
     */
    var keyCode: Int = 0

    /**
     * Both labels are assigned at the start of the three-argument constructor, and the digit
     * accessor reads or writes them.
     */
    lateinit var digitView: TextView
    lateinit var lettersView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Passing the key's own attrs and defStyleAttr lets each label read text attributes from
        // the same XML set; the explicit calls that follow then override alignment, size and
        // colour.
        digitView = TextView(context, attrs, defStyleAttr)
        digitView.let {
            it.gravity = Gravity.CENTER_HORIZONTAL
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
            // Keeps the label's current font family and only switches it to bold.
            it.setTypeface(it.typeface, Typeface.BOLD)
            it.setTextColor(ContextColors.getColor(context, R.color.mym_ccs_import_text))
            addView(it)
        }
        lettersView = TextView(context, attrs, defStyleAttr)
        lettersView.let {
            it.gravity = Gravity.CENTER_HORIZONTAL
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            it.setTextColor(
                ContextColors.getColor(context, R.color.admCCsColorWriteMessageBg)
            )
            addView(it)
        }

        orientation = VERTICAL
        // Width wraps the two labels and height fills the parent; a parent that passes its own
        // layout parameters to addView replaces these.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        background = ViewUtils.background(context)
        // 2 dp is converted to pixels for the device density and applied on all four sides.
        val padding = ActivityUtils.dpToPx(context, 2f).toInt()
        setPadding(padding, padding, padding, padding)

        // getString returns null when the layout gives no digit attribute, which leaves keyCode at
        // 0 and the letters label empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdmCC_DialpadKey)
        val digitValue = typedArray.getString(R.styleable.AdmCC_DialpadKey_digit)
        digit = digitValue
        // Recycling after the single read returns the TypedArray to the framework for reuse, so it
        // must not be read afterwards.
        typedArray.recycle()
    }

}

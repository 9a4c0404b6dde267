/*
 * Builds one dialpad button as a vertical stack of a large bold digit above a small line of
 * letters, with both views created in code. At the end of init the digit is read from a styleable
 * attribute. Assigning digit sets the digit text, picks the letters string and sets keyCode
 * together, so those three stay in step.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import ui.ViewUtils
import app.ads.ActivityUtils

/**
 * A custom view for a key in the dialpad.
 */
@SuppressLint("Recycle", "CustomViewStyleable")
class DialpadKey(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var digitView: TextView
    lateinit var lettersView: TextView
    /**
     * This initializer runs before the init block, because Kotlin runs initializers in the order
     * they appear. The value that the digit setter assigns during init is therefore not reset to
     * 0.
     */
    var keyCode = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The getter returns the shown text, so after a null assignment it gives "" and not null.
     */
    var digit: String?
        get() = digitView.text.toString()
        set(digit) {
            digitView.text = digit
            // The numbers match Android KeyEvent codes: KEYCODE_0 is 7, KEYCODE_1 to KEYCODE_9 are
            // 8 to 16, KEYCODE_STAR is 17 and KEYCODE_POUND is 18. Any other value, including
            // null, updates only the digit text and leaves keyCode and the letters as they were.
            when (digit) {
                "1" -> {
                    keyCode = 8
                    lettersView.text = context.getString(R.string.admcc_dialpad_0_letters)
                }

                "2" -> {
                    keyCode = 9
                    lettersView.text = context.getString(R.string.admcc_dialpad_2_letters)
                }

                "3" -> {
                    keyCode = 10
                    lettersView.text = context.getString(R.string.admcc_dialpad_3_letters)
                }

                "4" -> {
                    keyCode = 11
                    lettersView.text = context.getString(R.string.admcc_dialpad_4_letters)
                }

                "5" -> {
                    keyCode = 12
                    lettersView.text = context.getString(R.string.admcc_dialpad_5_letters)
                }

                "6" -> {
                    keyCode = 13
                    lettersView.text = context.getString(R.string.admcc_dialpad_6_letters)
                }

                "7" -> {
                    keyCode = 14
                    lettersView.text = context.getString(R.string.admcc_dialpad_7_letters)
                }

                "8" -> {
                    keyCode = 15
                    lettersView.text = context.getString(R.string.admcc_dialpad_8_letters)
                }

                "9" -> {
                    keyCode = 16
                    lettersView.text = context.getString(R.string.admcc_dialpad_9_letters)
                }

                "0" -> {
                    keyCode = 7
                    lettersView.text = context.getString(R.string.admcc_dialpad_0_letters)
                }

                "#" -> {
                    keyCode = 18
                    lettersView.text = context.getString(R.string.admcc_dialpad_pound_letters)
                }

                "*" -> {
                    keyCode = 17
                    lettersView.text = context.getString(R.string.admcc_dialpad_star_letters)
                }
            }
        }

    init {
        // Both children are built from the key's own attribute set and default style, so styling
        // from XML reaches them. The explicit size, typeface and colour calls below then override
        // it.
        digitView = TextView(context, attrs, defStyleAttr)
        digitView.gravity = Gravity.CENTER_HORIZONTAL
        digitView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        digitView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        digitView.setTypeface(digitView.typeface, Typeface.BOLD)
        digitView.setTextColor(ContextCompat.getColor(context, R.color.mym_ccs_import_text))
        addView(digitView)

        lettersView = TextView(context, attrs, defStyleAttr)
        lettersView.gravity = Gravity.CENTER_HORIZONTAL
        lettersView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lettersView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        lettersView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        lettersView.setTextColor(ContextCompat.getColor(context, R.color.admCCsColorWriteMessageBg))
        addView(lettersView)

        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        background = ViewUtils.background(context)
        // The pixel value is truncated by toInt, so 5.25 px becomes 5 on every side.
        val padding = ActivityUtils.dpToPx(context, 2f).toInt()
        setPadding(padding, padding, padding, padding)
        // With the code-only constructor, attrs is null, so getString returns null. The key then
        // shows no digit and keyCode stays 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdmCC_DialpadKey)
        // This must come after both TextViews are created, because the setter writes to both
        // lateinit fields.
        digit = typedArray.getString(R.styleable.AdmCC_DialpadKey_digit)
        // The TypedArray is released only after the digit has been read from it.
        typedArray.recycle()
    }
}

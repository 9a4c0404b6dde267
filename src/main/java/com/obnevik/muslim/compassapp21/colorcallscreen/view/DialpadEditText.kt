/*
 * A single-line phone-number field that keeps its cursor and selection but pushes the soft
 * keyboard away. After each focus change and each touch, once the base class has handled the
 * event, the keyboard is hidden if the input method is serving this view. The digits are read back
 * through numbers, which strips formatting.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

class DialpadEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Keeps only characters for which isDigit is true, so "+1 (555) 0*#" gives "15550". Plus, star
     * and pound are dropped.
     */
    val numbers : String
        get() = text?.filter { it.isDigit() }.toString()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only while the input method is attached to this view, so another
        // field's keyboard is left alone.
        if (imm.isActive(this)) {
            imm.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Super runs first so that cursor placement and selection still happen, and its result is
        // returned unchanged.
        val result = super.onTouchEvent(event)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive(this)) {
            imm.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
        return result
    }

    init {
        maxLines = 1
        setSingleLine(true)
        isCursorVisible = true
        setShowSoftInputOnFocus(true)
        isFocusableInTouchMode = true
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        inputType = InputType.TYPE_CLASS_PHONE
        // The no-suggestions flag is added on top of the phone class rather than replacing it.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        setTextIsSelectable(true)
        setBackgroundColor(Color.TRANSPARENT)
        canScrollHorizontally(1)
    }
}

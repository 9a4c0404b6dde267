/*
 * A single-line, centred phone-number field that shows a cursor and allows text selection. After
 * each focus change and each touch, it hides the soft keyboard if the input method is active for
 * it, so the system keyboard does not stay open over the field. The two shorter constructors
 * delegate to the three-argument one, which applies all of the input configuration, and getNumbers
 * reads back only the digits.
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
import java.io.IOException

class CCSDialpadEditText : AppCompatEditText {

    @Throws(IOException::class)
    fun getNumbers(): String {
        // Keeps only characters for which isDigit is true, so text "+1 (555) 01#" gives "155501";
        // isDigit also accepts non-ASCII Unicode digits.
        return text?.filterTo(StringBuilder()) {
            it.isDigit()
        }.toString()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        maxLines = 1
        isSingleLine = true
        isCursorVisible = true
        showSoftInputOnFocus = true
        isFocusableInTouchMode = true

        textAlignment = View.TEXT_ALIGNMENT_CENTER
        inputType = InputType.TYPE_CLASS_PHONE
        // ORing the flag into the value set on the line above keeps the phone input class while
        // turning off suggestions.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        setTextIsSelectable(true)

        setBackgroundColor(Color.TRANSPARENT)

        canScrollHorizontally(1)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding is skipped when this view is not the input method's active target, so focus
        // moving to another field does not close that field's keyboard.
        if (imm.isActive(this)) {
            imm.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base handling runs first so cursor placement and selection still happen, and its
        // result is returned unchanged after the keyboard is hidden.
        val isConsumed = super.onTouchEvent(event)
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive(this)) {
            imm.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
        return isConsumed
    }

}

package common

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast placed by gravity and offsets, e.g. Gravity.CENTER (17) for the middle.
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, text: CharSequence, duration: Int, gravity: Int, xOffset: Int, yOffset: Int): Toast {
        val toast = Toast.makeText(context, text, duration)
        toast.setGravity(gravity, xOffset, yOffset)
        toast.show()
        return toast
    }
}

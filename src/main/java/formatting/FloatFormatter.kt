package formatting

import java.text.DecimalFormat

/** A weight or other measure with at most one decimal: 62.0 -> "62", 62.46 -> "62.5". */
object FloatFormatter {
    @JvmStatic
    fun format(value: Float): String {
        return DecimalFormat("0.#").format(value.toDouble())
    }
}

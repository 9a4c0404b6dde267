package formatters

import java.util.Formatter
import java.util.Locale

/**
 * Formats elapsed milliseconds as "mm:ss", or "h:mm:ss" from one hour on. The text is built in one
 * reused buffer while a timer screen ticks; reset() drops it when the screen is left.
 */
object DurationFormatter {
    private var builder: StringBuilder? = null
    private var formatter: Formatter? = null

    @JvmStatic
    fun format(elapsedMs: Long): String {
        val sb = builder ?: StringBuilder().also { builder = it }
        val f = formatter ?: Formatter(sb, Locale.getDefault()).also { formatter = it }
        sb.setLength(0)
        val totalSeconds = (if (elapsedMs < 0) 0 else elapsedMs) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        if (hours > 0) f.format("%d:%02d:%02d", hours, minutes, seconds)
        else f.format("%02d:%02d", minutes, seconds)
        return sb.toString()
    }

    @JvmStatic
    fun reset() {
        builder = null
        formatter = null
    }
}

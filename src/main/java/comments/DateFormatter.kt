package comments

import java.text.DateFormat
import java.util.Date

/** A review's date as the user's locale writes a medium date, e.g. "Mar 4, 2024". */
object DateFormatter {
    @JvmStatic
    fun format(dateMillis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(dateMillis))
}

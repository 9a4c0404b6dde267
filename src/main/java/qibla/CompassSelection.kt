package qibla

/**
 * The compass style the user picked in the style picker (0 to 3), read by the compass screen
 * when it draws the dial and needle. Kept for the life of the process.
 */
object CompassSelection {

    private var selected = 0

    @JvmStatic
    fun select(index: Int) {
        selected = index
    }

    @JvmStatic
    fun selected(): Int = selected
}

package qibla

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Direction of the Qibla: the initial great-circle bearing from a place to the Kaaba in Mecca.
 */
object QiblaCalculator {

    private const val KAABA_LATITUDE = 21.422487
    private const val KAABA_LONGITUDE = 39.826206

    /**
     * Degrees clockwise from true north, in 0 until 360: about 119 from London, 58 from New York.
     */
    @JvmStatic
    fun calculate(latitude: Double, longitude: Double): Float {
        val from = Math.toRadians(latitude)
        val to = Math.toRadians(KAABA_LATITUDE)
        val deltaLongitude = Math.toRadians(KAABA_LONGITUDE - longitude)
        val y = sin(deltaLongitude) * cos(to)
        val x = cos(from) * sin(to) - sin(from) * cos(to) * cos(deltaLongitude)
        val bearing = Math.toDegrees(atan2(y, x))
        return ((bearing + 360.0) % 360.0).toFloat()
    }
}

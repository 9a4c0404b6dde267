package compass

import android.hardware.GeomagneticField

/**
 * Magnetic declination at a place today: how far magnetic north lies east (positive) or west
 * (negative) of true north, in degrees, from the World Magnetic Model at sea level.
 */
object DeclinationCalculator {

    @JvmStatic
    fun calculate(latitude: Double, longitude: Double): Float {
        return GeomagneticField(
            latitude.toFloat(),
            longitude.toFloat(),
            0f,
            System.currentTimeMillis()
        ).declination
    }
}

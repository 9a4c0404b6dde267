package compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * The device heading from the accelerometer and the magnetic sensor: degrees clockwise from
 * magnetic north, in 0 until 360. Each new heading goes to the listener together with the one
 * before it. Without either sensor the device is reported as not supported.
 */
class OrientationManager(context: Context) : SensorEventListener {

    interface Listener {
        fun onOrientationChanged(oldAngle: Float, newAngle: Float, notSupported: Boolean)
    }

    private val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private var listener: Listener? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    private var previousAngle = 0f
    private var angle = 0f

    val isSupported: Boolean
        get() = accelerometer != null && magnetometer != null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Starts listening to both sensors. */
    fun start() {
        if (!isSupported) return
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    /** Reports the last heading (or that the device is not supported) again, at once. */
    fun update() {
        listener?.onOrientationChanged(previousAngle, angle, !isSupported)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(event.values, 0, gravity, 0, 3)
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                hasGeomagnetic = true
            }
            else -> return
        }
        if (!hasGravity || !hasGeomagnetic) return
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        SensorManager.getOrientation(rotation, orientation)
        val heading = ((Math.toDegrees(orientation[0].toDouble()) + 360.0) % 360.0).toFloat()
        previousAngle = angle
        angle = heading
        listener?.onOrientationChanged(previousAngle, angle, false)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}

/*
 * Turns accelerometer and magnetometer events into heading. Each event copies its three readings
 * into gravity or geomagnetic. Once both sensors have reported, a rotation matrix gives the
 * azimuth, which is posted in degrees from 0 to 360. A sensor field is null on a device without
 * that sensor.
 */
package compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The compass heading in degrees (0 = north, clockwise) from the accelerometer and the
 * magnetometer; the screen registers it for both sensors.
 */
class CompassSensorListener(val sensorManager: SensorManager) : SensorEventListener {
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * These stay false until each sensor's first event, so no heading comes from an empty buffer.
     */
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    private val _heading = MutableLiveData<Float>()
    val heading: LiveData<Float> = _heading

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
        // getRotationMatrix returns false when the readings give no usable matrix, and then
        // nothing is posted.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation)
            val degrees = Math.toDegrees(orientation[0].toDouble()).toFloat()
            // The azimuth arrives in -180 to 180, so -90 becomes 270 and 90 stays 90.
            _heading.value = (degrees + 360f) % 360f
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}

/*
 * Drives CompassActivity under Robolectric with a faked last known GPS fix, a granted or withheld
 * fine-location permission and shadow sensors, then reads its text views and the intents its
 * buttons start. open() sets the permission and provider state before setup, so the activity finds
 * them while starting. It then idles the main looper so posted location work is done before any
 * check. Sensor readings are pushed straight to the registered listeners, and clicks are judged by
 * the next started activity.
 */
package com.renviria.metalscanner.compass

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.renviria.metalscanner.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(LocationManager::class.java)

    private fun open(fix: Location? = null, granted: Boolean = true): CompassActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A null fix leaves no last known location, the case in which the activity shows the
        // failure toast.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun place(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; speed = 2.5f; time = System.currentTimeMillis()
    }

    private fun CompassActivity.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()

    private fun CompassActivity.clickOpens(id: Int): Intent {
        findViewById<View>(id)!!.performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun locationShowsInDegreesMinutesSeconds() {
        // Degrees, minutes and seconds are truncated, not rounded: 48.8584 gives 48°, 0.8584 × 60
        // = 51.504 gives 51', and 0.504 × 60 = 30.24 gives 30".
        open(place(48.8584, 2.2945)).run {
            assertEquals("48° 51' 30\"", text(R.id.txtLattVal))
            assertEquals("2° 17' 40\"", text(R.id.txtLongVal))
            assertEquals("2.5", text(R.id.txtSpeed))
        }
        open(place(-22.9519, -43.2105)).run {
            // A negative coordinate keeps its sign in every part: -22.9519 gives -22°, -0.9519 ×
            // 60 = -57.114 gives -57', and -0.114 × 60 = -6.84 gives -6"; for -43.2105 the seconds
            // 37.8 are cut to -37.
            assertEquals("-22° -57' -6\"", text(R.id.txtLattVal))
            assertEquals("-43° -12' -37\"", text(R.id.txtLongVal))
        }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun withoutLocationThePermissionIsAskedAndTheFailureToastShows() {
        val activity = open(place(48.8584, 2.2945), granted = false)
        // Nothing is read before the permission is granted.
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals("", activity.text(R.id.txtLattVal))
        // Granted from the permission dialog, the location shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result is delivered by hand with the request code that the test later denies with.
        // The shadow permission is granted first, so the activity's own permission check passes
        // when it reads the fix.
        activity.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("48° 51' 30\"", activity.text(R.id.txtLattVal))
        // The permission asked for when the screen opened is fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // A denied result only raises the denial toast; a later open with no known fix raises the
        // failure toast instead.
        activity.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permission denied. Cannot get location.", ShadowToast.getTextOfLatestToast())
        open()
        assertEquals("Failed to retrieve location", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sensorReadingsGiveTheAngleAndDirection() {
        // Both sensors are added before the activity opens, so it can find them and register for
        // them while starting.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val activity = open()
        fun read(sensor: Sensor, vararg values: Float) =
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())
        // With gravity straight along the z axis the device lies flat, and a field along +y, then
        // along -x, is expected to read as 0° N, then 90° E, in all three heading views.
        read(accelerometer, 0f, 0f, 9.81f)
        read(magnetometer, 0f, 22f, -40f)
        assertEquals(listOf("0°", "N", "0° N"), listOf(R.id.txtAngle, R.id.txtDirection, R.id.txtHeading).map { activity.text(it) })
        read(magnetometer, -22f, 0f, -40f)
        assertEquals(listOf("90°", "E", "90° E"), listOf(R.id.txtAngle, R.id.txtDirection, R.id.txtHeading).map { activity.text(it) })
    }

    @Test
    fun mapButtonSendsTheShownCoordinates() {
        val activity = open(place(48.8584, 2.2945))
        val intent = activity.clickOpens(R.id.ivMap)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent targets the maps app package directly. Its saddr parameter carries the
        // latitude and longitude text exactly as shown on screen, joined by a comma and
        // percent-encoded in the URI.
        assertEquals("com.google.android.apps.maps", intent.`package`)
        assertEquals("http://maps.google.com/maps?f=d&hl=en&dirflg=r&saddr=48%C2%B0%2051'%2030%22%2C2%C2%B0%2017'%2040%22&daddr=", intent.data.toString())
        assertEquals("48° 51' 30\",2° 17' 40\"", intent.data!!.getQueryParameter("saddr"))
    }

    @Test
    fun settingsAndMeasureButtonsOpenTheirScreens() {
        val activity = open()
        // nextStartedActivity returns and removes each click's intent, so the two checks each see
        // their own intent.
        assertEquals(SettingActivityCompass::class.java.name, activity.clickOpens(R.id.settingBtn).component!!.className)
        assertEquals(CompassSensor::class.java.name, activity.clickOpens(R.id.measureBtn).component!!.className)
    }
}

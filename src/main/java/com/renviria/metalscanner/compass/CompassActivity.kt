/*
 * Compass screen that shows a native ad, binds the heading texts published by CompassViewModel and
 * shows the device position in degree-minute-second form. Location comes from two sources. One is
 * a single fused-provider lastLocation read made in onCreate when permission is already held. The
 * other is the LocationViewModel stream, observed either at once or after the runtime permission
 * is granted. The compass sensor listener lives in the view model; this activity only registers it
 * in onResume and unregisters it in onPause, so readings flow only while the screen is in the
 * foreground. Several buttons open the compass settings or the measuring screen.
 */
package com.renviria.metalscanner.compass

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.AdManager
import base.BaseActivity
import com.google.android.gms.location.LocationServices
import com.renviria.metalscanner.R
import compasscore.CompassViewModel
import compasscore.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CompassBinding
import kotlinx.coroutines.launch

@Keep
@AndroidEntryPoint
class CompassActivity : BaseActivity() {

    private val binding by lazy { CompassBinding.inflate(layoutInflater) }
    private val compassViewModel: CompassViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * Request code matched in onRequestPermissionsResult to tell this location request apart from
     * any other.
     */
    private val locationRequestCode = 1001

    /**
     * The lastLocation call below has its own permission check, which lint does not see, so the
     * warning is suppressed for the whole method.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showNativeAd(AdManager.isPremium, binding.frameMain, false, getString(R.string.native_compass), false, "Compass")
        // The three texts are LiveData observed with this activity as owner, so updates stop when
        // it is destroyed and resume with the latest value on return.
        compassViewModel.angleText.observe(this) { binding.txtAngle.text = it }
        compassViewModel.directionText.observe(this) { binding.txtDirection.text = it }
        compassViewModel.headingText.observe(this) { binding.txtHeading.text = it }
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Checked once at creation. Both the observer choice below and the one-shot lastLocation
        // read depend on this single value.
        val locationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (locationGranted) {
            observeLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationRequestCode
            )
        }
        // lastLocation yields null when no fix is cached, which shows the "Failed" toast. The
        // listeners run on the main thread, so the views can be set directly. Without the
        // permission it is not asked; once granted, observeLocation shows the coordinates.
        if (locationGranted) lifecycleScope.launch {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val latt = location.latitude
                        val lon = location.longitude
                        // Speed is shown raw, as the float the Location object reports, in metres
                        // per second.
                        val speed = location.speed

                        // Longitude and latitude go through the same DMS formatter used by the
                        // observer, so both sources render identically.
                        binding.txtLongVal.setText(toDegreesMinutesSeconds(lon))
                        binding.txtLattVal.setText(toDegreesMinutesSeconds(latt))
                        binding.txtSpeed.text = speed.toString()
                    }
                    else {
                        Toast.makeText(
                            this@CompassActivity,
                            "Failed to retrieve location",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }.addOnFailureListener { e ->
                    Toast.makeText(this@CompassActivity, "FAILED ${e.message}", Toast.LENGTH_SHORT).show()
                }
        }
        binding.ivMap.setOnClickListener {
            // The source address is taken from the displayed degree-minute-second text, not the
            // raw decimal coordinates, encoded for the URI.
            val uri = "http://maps.google.com/maps?f=d&hl=en&dirflg=r&saddr=" +
                    Uri.encode(binding.txtLattVal.text.toString() + "," +
                    binding.txtLongVal.text.toString()) + "&daddr=" + Uri.encode(binding.txtDirection.text.toString())
            // Limiting the intent to the Maps package makes it open the directions there instead
            // of showing a chooser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        }
        // The compass image, the settings button and the settings icon all open the same settings
        // screen.
        binding.imgCompass.setOnClickListener {
            startActivity(
                Intent(
                    this, SettingActivityCompass::class.java
                )
            )
        }
        binding.settingBtn.setOnClickListener {
            startActivity(
                Intent(
                    this, SettingActivityCompass::class.java
                )
            )
        }
        binding.measureBtn.setOnClickListener {
            startActivity(
                Intent(
                    this, CompassSensor::class.java
                )
            )
        }
        binding.ivCompassSetting.setOnClickListener {
            startActivity(
                Intent(
                    this, SettingActivityCompass::class.java
                )
            )
        }
    }

    /**
     * May be called from onCreate or after the permission grant; each call adds another observer
     * on currentLocation. A null location leaves the previous text in place.
     */
    private fun observeLocation() {
        locationViewModel.currentLocation.observe(this) { location ->
            if (location != null) {
                binding.txtLattVal.text = toDegreesMinutesSeconds(location.latitude)
                binding.txtLongVal.text = toDegreesMinutesSeconds(location.longitude)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode) {
            // An empty result array, which can come from a cancelled request, is handled like a
            // denial, and only the first entry is checked because only one permission was asked
            // for.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                observeLocation()
                return
            }
            Toast.makeText(this, "Permission denied. Cannot get location.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener object belongs to the view model, so the same instance is registered here
        // and unregistered in onPause, and it survives configuration changes.
        val sensorListener = compassViewModel.sensorListener
        val sensorManager = sensorListener.sensorManager
        val accelerometer = sensorListener.accelerometer
        // Each sensor is registered only if the device has it; a missing accelerometer or
        // magnetometer is skipped without error.
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
        val magnetometer = sensorListener.magnetometer
        if (magnetometer != null) {
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        val sensorListener = compassViewModel.sensorListener
        // Unregisters the listener from every sensor at once, so the pair registered in onResume
        // needs no separate calls.
        sensorListener.sensorManager.unregisterListener(sensorListener)
    }

    /**
     * Truncates toward zero at each step. For example, 12.75 gives degrees 12, minutes 0.75 × 60 =
     * 45.0 and seconds 0.0, and so the text 12° 45' 0". For a negative input the minus sign
     * appears on every part.
     */
    fun toDegreesMinutesSeconds(decimalDegrees: Double): String {
        val degrees = decimalDegrees.toInt()
        val minutes = (decimalDegrees - degrees) * 60
        val seconds = (minutes - minutes.toInt()) * 60
        val minutesInt = minutes.toInt()
        val secondsInt = seconds.toInt()
        // Формируем строку с градусами, минутами и секундами
        return "$degrees° $minutesInt' $secondsInt\""
    }
}

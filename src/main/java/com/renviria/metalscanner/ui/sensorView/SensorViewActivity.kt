/*
 * Reads the magnetic field sensor, shows each axis and the field magnitude, and maps the magnitude
 * to a status message chosen by sensorType, with optional vibration and a looping tone. The
 * landing-screen bundle sets sensorType; onResume registers the listener, onPause and onStop
 * unregister it, and onSensorChanged does all threshold work. The MediaPlayer is replaced after
 * each stop so it can start again, and onDestroy releases it. If there is no magnetometer, a
 * non-cancelable dialog appears whose only button finishes the activity.
 */
package com.renviria.metalscanner.ui.sensorView

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import ads.nativead.NativeAdManager
import analytics.AnalyticsLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renviria.metalscanner.R
import app.ui.AdManager
import databinding.SensorViewBinding
import detector.DetectorBaseActivity
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class SensorViewActivity : DetectorBaseActivity(), SensorEventListener {

    val binding by lazy { SensorViewBinding.inflate(layoutInflater) }

    private lateinit var sensorManager: SensorManager
    private lateinit var vibrator: Vibrator
    private var magnetometer: Sensor? = null

    /**
     * Toggled in onResume; because onPause always resets it to false, a normal pause and resume
     * cycle registers the listener again.
     */
    private var isListening = false
    /**
     * Holds a copy of the latest reading, so later events cannot change it.
     */
    private var lastSensorValues = FloatArray(3)
    /**
     * Exposed as a plain Java field instead of through getter and setter.
     */
    @JvmField var sensorType: Int = 0
    var sensorTypePosition: Int = 0

    private lateinit var mediaPlayer: MediaPlayer

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The interstitial's callback finishes the activity once the ad flow completes.
     */
    override fun loadAds() {
        interstitialController.showHomeAd(
            activity,
            AdManager.sensorInterstitialId,
            { finish() },
            AdManager.sensorInterstitialEnabled,
            "SensorView"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (AdManager.sensorNativePreloadEnabled) {
            NativeAdManager.preloadAd(
                activity,
                getString(R.string.native_sensor_view),
                myPref,
                internetController
            )
        }
        sensorManager = activity.getSystemService(SENSOR_SERVICE) as SensorManager
        // May be null; onResume then skips registration, and the no-sensor dialog below blocks the
        // screen.
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        vibrator = activity.getSystemService(VIBRATOR_SERVICE) as Vibrator

        // If the nested bundle is missing, sensorType and sensorTypePosition stay 0, so the gold
        // texts are used.
        intent?.extras?.let { bundle ->
            bundle.getBundle("fromLandingScreen")?.let { data ->
                sensorTypePosition = data.getInt("isTypePosition")
                sensorType = data.getInt("IsType")
                // Any sensorType other than 0 or 1 logs the EMF launch event.
                when (sensorType) {
                    0 -> AnalyticsLogger.logEvent("Gold_Sensor_Launch")
                    1 -> AnalyticsLogger.logEvent("Metal_Sensor_Launch")
                    else -> AnalyticsLogger.logEvent("Emf_Sensor_Launch")
                }
            }
        }
        showNativeAd(AdManager.sensorNativeEnabled, binding.adContainer, true, getString(R.string.native_sensor_view), false, "SensorViewActivity")
        // Must be set before stopAlarm, onSensorChanged or onDestroy run, because the field is
        // lateinit.
        mediaPlayer = MediaPlayer.create(activity, R.raw.tone)
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            MaterialAlertDialogBuilder(activity).setTitle("No Magnet Sensor!")
                .setMessage("Sorry but it looks like your device doesn't have a Magnetometer sensor. You cannot use this app.")
                .setIcon(R.drawable.ic_launcher_background)
                .setNegativeButton("Exit") { _, _ -> finish() }
                .setCancelable(false)
                .show()
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnGraph.setOnClickListener(actions.OnBoardingClickAction(2, this))

    }


    /**
     * A stopped MediaPlayer cannot simply start again, so it is released and replaced by a fresh
     * one; when nothing is playing the current player is kept.
     */
    fun stopAlarm() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.release()
            mediaPlayer = MediaPlayer.create(activity, R.raw.tone)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Locks on the activity while the reading is copied and the three axis texts are written.
        synchronized(activity) {
            lastSensorValues = event!!.values.clone()
            binding.xValueText.text = lastSensorValues[0].roundToInt().toString()
            binding.yValueText.text = lastSensorValues[1].roundToInt().toString()
            binding.zValueText.text = lastSensorValues[2].roundToInt().toString()
        }


        if (event != null) {
            if (event.sensor != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Euclidean length of the three axes; for example (30, 40, 0) gives sqrt(900 +
                // 1600 + 0) = 50.
                val magnitude = (sqrt(
                    event.values[0].toDouble().pow(2.0) + event.values[1]
                        .toDouble().pow(2.0) + event.values[2].toDouble().pow(2.0)
                ))

                // A zero magnitude leaves the previous number on screen.
                if (magnitude > 0) {
                    binding.magnitudeText.text = magnitude.toInt().toString()
                }
                // Later checks overwrite earlier ones: 60 shows the warning, 80 shows warning then
                // detected, 200 shows far then detected, and 450 shows far then detected from the
                // over-400 check. A sensorType outside 0 to 2 leaves the status text unchanged.
                if (magnitude > 50 && magnitude < 100) {
                    when (sensorType) {

                        0 -> {
                            binding.statusText.text = getString(R.string.gold_warning)
                        }

                        1 -> {
                            binding.statusText.text = getString(R.string.metal_warning)
                        }

                        2 -> {
                            binding.statusText.text = getString(R.string.emf_warning)
                        }
                    }
                } else {
                    when (sensorType) {
                        0 -> {
                            binding.statusText.text = getString(R.string.gold_far)
                        }

                        1 -> {
                            binding.statusText.text = getString(R.string.metal_far)
                        }

                        2 -> {
                            binding.statusText.text = getString(R.string.emf_far)
                        }
                    }
                }
                if (magnitude > 70 && magnitude < 400) {
                    when (sensorType) {
                        0 -> {
                            binding.statusText.text = getString(R.string.gold_detected)
                        }

                        1 -> {
                            binding.statusText.text = getString(R.string.metal_detected)
                        }

                        2 -> {
                            binding.statusText.text = getString(R.string.emf_detected)
                        }
                    }

                }

                // While vibration is on, each event above 70 triggers a fresh 100 ms pulse, so the
                // buzzing lasts as long as events keep arriving; at 70 or below any pulse is
                // cancelled.
                if (myPref.isVibrationEnabled()) {
                    if (magnitude > 70) {
                        if (vibrator.hasVibrator()) {


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(
                                    VibrationEffect.createOneShot(
                                        100,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                vibrator.vibrate(100)
                            }
                        }
                    } else {
                        vibrator.cancel()

                    }
                }

                // The tone loops once the magnitude passes 70, and dropping to 70 or below stops
                // it and replaces the player.
                if (myPref.isSoundEnabled()) {

                    if (magnitude > 70) {
                        mediaPlayer.isLooping = true
                        if (!mediaPlayer.isPlaying) {
                            mediaPlayer.start()
                        }


                    } else {


                        stopAlarm()
                    }
                }




                // Check for strong magnetic fields
                if (magnitude > 400) {
                    // From this check on, values above 400, and again above 800, keep the detected
                    // text for the current sensorType.
                    when (sensorType) {
                        0 -> {
                            binding.statusText.text = getString(R.string.gold_detected)
                        }

                        1 -> {
                            binding.statusText.text = getString(R.string.metal_detected)
                        }

                        2 -> {
                            binding.statusText.text = getString(R.string.emf_detected)
                        }
                    }
                }
                if (magnitude > 800) {
                    when (sensorType) {
                        0 -> {
                            binding.statusText.text = getString(R.string.gold_detected)
                        }

                        1 -> {
                            binding.statusText.text = getString(R.string.metal_detected)
                        }

                        2 -> {
                            binding.statusText.text = getString(R.string.emf_detected)
                        }
                    }
                }
            }

        }

    }

    /**
     * Stops the tone and then releases the current player, so no audio resources stay held after
     * the activity is gone.
     */
    override fun onDestroy() {
        vibrator.cancel()
        stopAlarm()
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        val accuracyValue = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> getString(R.string.accuracy_low)
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> getString(R.string.accuracy_medium)
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> getString(R.string.accuracy_high)

            else -> getString(R.string.accuracy_unknown)
        }
        sensor!!.type
        // An unreliable magnetometer reading opens a calibration dialog that only its OK button
        // can dismiss.
        if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD && accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            val calibDialogView: View =
                View.inflate(activity, R.layout.layout_calib, null)
            MaterialAlertDialogBuilder(activity).setTitle(getString(R.string.Sensor_Accuracy))
                .setIcon(R.drawable.ic_launcher_background).setMessage(
                    getString(R.string.calibrate_message)
                ).setView(calibDialogView).setCancelable(false).setPositiveButton(
                    getString(R.string.ok)
                ) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    /**
     * Silences sound and vibration, unregisters the listener and clears isListening, so the next
     * onResume registers again.
     */
    override fun onPause() {
        super.onPause()

        stopAlarm()
        vibrator.cancel()
        // If you registered the sensor earlier, unregister it here
        sensorManager.unregisterListener(this)
        isListening = false
    }


    override fun onResume() {
        super.onResume()


        // Set to true even when no magnetometer exists and nothing was registered.
        isListening = if (isListening) {
            sensorManager.unregisterListener(this)
            false
        } else {
            magnetometer?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
            }
            true
        }
    }

    /**
     * Unregisters again after onPause has done so.
     */
    override fun onStop() {
        super.onStop()
        sensorManager.unregisterListener(this)
    }
}

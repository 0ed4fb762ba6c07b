/*
 * Drives one magnetic-field meter screen for gold, metal or EMF, chosen by the IsType value in the
 * launch intent. onCreate gets the sensor and vibrator services and the alarm MediaPlayer, and
 * loads the screen native ad. onResume registers for magnetometer updates at SENSOR_DELAY_GAME,
 * while onPause and onStop unregister them. Each reading in onSensorChanged updates the axis
 * readouts, the gauge and a status message chosen by strength bands. If enabled in
 * consentChecker(), it also drives vibration and a looping alarm above 70 μT. An unreliable
 * accuracy report raises a calibration dialog, and back goes through the interstitial manager.
 */
package com.renviria.metalscanner.ui.meterView

import adcallbacks.AdCallback
import analytics.AnalyticsLogger
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import base.BaseActivity
import com.renviria.metalscanner.R
import app.ui.AdManager
import app.ui.CommonUtils
import compat.VibrationCompat
import dialog.DialogBuilder
import dialogactions.SensorDialogAction
import meterscreen.MeterViewBindingProvider
import ads.nativead.NativeAdManager
import kotlin.math.pow
import kotlin.math.sqrt

class MeterViewActivity : BaseActivity(), SensorEventListener {
    /**
     * 0 selects the gold texts, 1 metal and 2 EMF; it stays 0 if the intent has no
     * fromLandingScreen bundle.
     */
    private var meterType: Int = 0
    private var meterTypePosition: Int = 0
    private lateinit var sensorManager: SensorManager
    private var magnetometer: Sensor? = null
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Tracks whether this activity is registered with sensorManager.
     */
    private var isListening = false
    private lateinit var vibrator: Vibrator
    /**
     * Copy of the latest event's three axis values, replaced on every reading.
     */
    private var sensorValues: FloatArray = FloatArray(3)
    val binding by CommonUtils.unsafeLazy(MeterViewBindingProvider(this, 0))
    /**
     * Back does not finish directly: the interstitial manager uses the enabled flag, the interval
     * and the MeterView key to decide whether to show an ad, and AdCallback handles what follows.
     */
    override fun handleBackPressed() {
        interstitialManager().showInterstitial(
            hostActivity(),
            AdManager.interstitialEnabled,
            AdCallback(6, this),
            AdManager.interstitialInterval,
            "MeterView"
        )

    }

    companion object {
        const val initialValue: Int = 0
    }
    /**
     * A stopped MediaPlayer cannot start again without being prepared, so a playing player is
     * released and replaced by a new one from MediaPlayer.create, which returns it prepared. When
     * nothing is playing, this does nothing.
     */
    fun stopMediaPlayer() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.release()
            mediaPlayer = MediaPlayer.create(hostActivity(), R.raw.metal_alarm)
        }

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Axis values are rounded to the nearest whole number for display, so 12.6 shows as 13 and
        // -3.4 as -3.
        synchronized(hostActivity()) {
            sensorValues = event?.values?.clone()!!
            binding.xValueText.text = Math.round(sensorValues[0]).toString()
            binding.yValueText.text = Math.round(sensorValues[1]).toString()
            binding.zValueText.text = Math.round(sensorValues[2]).toString()
        }

        if (event != null && event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Strength is the vector magnitude sqrt(x² + y² + z²) in microtesla; for axis values
            // 30, 40 and 0 it comes to 50.
            val magneticFieldStrength =
                sqrt(
                    event.values[0].toDouble().pow(2.0)
                            + event.values[1].toDouble().pow(2.0)
                            + event.values[2].toDouble().pow(2.0)
                )

            if (magneticFieldStrength > 0) {
                binding.fieldStrengthText.text = "${magneticFieldStrength.toInt()} \u03BCT"
                binding.speedometer.setUnit("")
                binding.speedometer.speedTo(magneticFieldStrength.toFloat(), 1000L)
            }
            // The band checks run in order, and a later match overwrites earlier text. At 80 the
            // moderate text is set, then replaced by the detected text from the 70 to 140 check.
            // At 150 the no-presence text is set, then replaced by the above-140 check. At 50 only
            // the no-presence text applies. A meterType other than 0, 1 or 2 leaves the previous
            // message.
            if (magneticFieldStrength > 50 && magneticFieldStrength < 100) {
                when (meterType) {
                    0 -> {
                        binding.statusText.text =
                            getString(R.string.gold_moderate)
                    }

                    1 -> {
                        binding.statusText.text =
                            getString(R.string.moderate_metal_presence_continue_scanning)
                    }

                    2 -> {
                        binding.statusText.text =
                            getString(R.string.emf_moderate)
                    }
                }
            } else {
                when (meterType) {
                    0 -> {
                        binding.statusText.text =
                            getString(R.string.meter_no_gold)
                    }

                    1 -> {
                        binding.statusText.text =
                            getString(R.string.meter_no_metal)
                    }

                    2 -> {
                        binding.statusText.text =
                            getString(R.string.meter_no_emf)
                    }
                }
            }
            if (magneticFieldStrength > 70 && magneticFieldStrength < 140) {
                when (meterType) {
                    0 -> {
                        binding.statusText.text =
                            getString(R.string.gold_presence_detected)
                    }

                    1 -> {
                        binding.statusText.text =
                            getString(R.string.metallic_presence_is_detected_continue_scanning)
                    }

                    2 -> {
                        binding.statusText.text =
                            getString(R.string.emf_presence_detected)
                    }
                }
            }
            // Above 70, each reading triggers a vibration: VibrationCompat on Android 8.0 (API 26)
            // and later, a 100 ms Vibrator call before that. At or below 70, any vibration is
            // cancelled.
            if (consentChecker().isVibrationEnabled()) {
                if (magneticFieldStrength > 70) {
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VibrationCompat.vibrate()
                        } else vibrator.vibrate(100L)
                    }
                } else vibrator.cancel()
            }

            // Above 70, the alarm loops and is started only if not already playing, so a run of
            // strong readings keeps one sound going. At or below 70, stopMediaPlayer halts it and
            // leaves a fresh player ready.
            if (consentChecker().isSoundEnabled()) {
                if (magneticFieldStrength > 70) {
                    mediaPlayer.isLooping = true
                    if (!mediaPlayer.isPlaying) mediaPlayer.start()
                } else stopMediaPlayer()
            }

            if (magneticFieldStrength > 140) {
                when (meterType) {
                    0 -> {
                        binding.statusText.text =
                            getString(R.string.gold_presence_detected)
                    }

                    1 -> {
                        binding.statusText.text =
                            getString(R.string.metallic_presence_is_detected_continue_scanning)
                    }

                    2 -> {
                        binding.statusText.text =
                            getString(R.string.emf_presence_detected)
                    }
                }
            }

        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        val accuracyText = when (accuracy) {
            android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> getString(
                R.string.high_accuracy
            )

            android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_LOW -> getString(R.string.low)
            android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> getString(
                R.string.medium
            )

            android.hardware.SensorManager.SENSOR_STATUS_UNRELIABLE -> getString(R.string.unknown)
            else -> getString(R.string.unknown)
        }
        if (sensor!!.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Only a magnetometer report of SENSOR_STATUS_UNRELIABLE opens the calibration dialog,
            // which has a warning icon and a dismiss button handled by SensorDialogAction.
            if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD && accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                val dialogView =
                    View.inflate(hostActivity(), R.layout.calibration_layout, null)
                val alert =
                    DialogBuilder(hostActivity())
                val title = getString(R.string.calibration)
                val alertParams = alert.params
                alertParams.e = title
                alertParams.c = R.drawable.warning
                alertParams.g = getString(R.string.meter_calibration_message)
                alertParams.p = dialogView
                alertParams.l = false
                alert.setPositiveButton(getString(R.string.dismiss), SensorDialogAction(sensor, accuracy, 3))
                alert.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (AdManager.meterPreloadEnabled) NativeAdManager.preloadNativeAd(
            hostActivity(),
            getString(R.string.native_dialog),
            consentChecker(), adConfig()
        )
        sensorManager =
            hostActivity().getSystemService(SENSOR_SERVICE) as SensorManager
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        vibrator = hostActivity().getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (intent != null) {
            if (intent.extras != null) {
                // The meter type arrives in a nested bundle under fromLandingScreen. The launch
                // event names gold for 0, metal for 1 and EMF for any other value.
                val bundle = intent.extras!!.getBundle("fromLandingScreen")
                if (bundle != null) {
                    meterTypePosition = bundle.getInt("isTypePosition")
                    meterType = bundle.getInt("IsType")
                    AnalyticsLogger.logEvent(if (meterType == 0) "Gold_Meter_Launch" else if (meterType == 1) "Metal_Meter_Launch" else "Emf_Meter_Launch")
                }
            }
        }
        loadScreenNativeAd(
            AdManager.meterNativeEnabled,
            binding.nativeAdContainer,
            true,
            getString(R.string.native_home),
            true,
            "MeterViewActivity"
        )
        // Created here because onPause and onDestroy stop and release it without checking whether
        // it exists.
        mediaPlayer = MediaPlayer.create(hostActivity(), R.raw.metal_alarm)
        // Without a magnetometer, magnetometer stays null and onResume registers nothing, leaving
        // handleMissingSensor as the reaction.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
           handleMissingSensor()
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // stopMediaPlayer may swap in a new player, so release runs after it to free whichever
        // instance is current.
        vibrator.cancel()
        stopMediaPlayer()
        mediaPlayer.release()
    }

    override fun onPause() {
        // Sound, vibration and sensor updates all stop while the screen is not in the foreground.
        // Clearing isListening lets the next onResume register again.
        super.onPause()
        stopMediaPlayer()
        vibrator.cancel()
        sensorManager.unregisterListener(this)
        isListening = false
    }

    override fun onResume() {
        super.onResume()
        // onPause resets isListening to false, so each resume registers the listener
        if (isListening) {
            sensorManager.unregisterListener(this)
            isListening = false
        } else {
            // On devices with no magnetometer nothing is registered, but isListening is still set.
            magnetometer?.also {
                sensorManager.registerListener(
                    this,
                    it,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
            isListening = true
        }
    }

    override fun onStop() {
        super.onStop()
        sensorManager.unregisterListener(this)
    }
}

/*
 * Reads the device magnetometer and shows the field strength as a number and a progress value, and
 * beeps and vibrates while the strength is above 70 if the user's preferences allow it. onCreate
 * sets up the screen from the bundle the landing list sends, logs a launch event chosen from two
 * bundle integers, and shows a dialog that exits the whole task when there is no magnetometer.
 * onResume and onPause register and drop the sensor listener, and isListening records which state
 * that pair left behind. The beep player is shared, and stopMediaPlayer swaps in a fresh player
 * whenever it halts one, so onDestroy releases whichever instance is current.
 */
package com.renviria.metalscanner.ui

import ads.nativead.NativeAdManager
import analytics.AnalyticsLogger
import app.ui.AdManager
import app.databinding.ProgressBinding
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renviria.metalscanner.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.pow
import kotlin.math.sqrt

@AndroidEntryPoint
class CalibrationActivity : BaseActivity(), SensorEventListener {
    // initializing variables for sensor manager
    private lateinit var sensorManager: SensorManager
    /**
     * Null on devices without a magnetic field sensor, in which case onResume registers nothing.
     */
    private var magnetometer: Sensor? = null
    /**
     * A value of 1 marks a launch from calibration and anything else a launch from the magnetic
     * screen; it picks both the analytics event names and the interstitial label used on back.
     */
    private var fromLandingType = DEFAULT_TYPE
    private var calibrationType = DEFAULT_TYPE
    private var typePosition = DEFAULT_TYPE

    /**
     * stopMediaPlayer replaces this every time it stops playback, so other code must read the
     * field rather than keep its own reference.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator
    /**
     * True between a registration in onResume and the next onPause.
     */
    private var isListening = false

    private val binding: ProgressBinding by lazy {
        ProgressBinding.inflate(layoutInflater)
    }

    override fun handleBackPress() {
        // finish() is passed as the ad's completion callback, so the screen closes only after the
        // ad manager hands control back.
        adManager().showInterstitialAd(
                activity(),
                AdManager.interstitialEnabled,
                { finish() },
                AdManager.interstitialAdId,
                if (fromLandingType == 1) "Calibration" else "Magnetic"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (AdManager.nativeCalibrationEnabled) {
            NativeAdManager.preloadAd(
                activity(),
                getString(R.string.native_calibration),
                appPreferences(),
                adLoader()
            )
        }

        sensorManager = activity().getSystemService(SENSOR_SERVICE) as SensorManager
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        vibrator = activity().getSystemService(VIBRATOR_SERVICE) as Vibrator

        showBanner(
            AdManager.bannerCalibrationEnabled, binding.container, false,
            getString(R.string.banner_main), false, "Calibration"
        )

        mediaPlayer = MediaPlayer.create(activity(), R.raw.beep_1)

        // The dialog cannot be cancelled, and its only button ends every activity in the task,
        // because no readings can be taken without this sensor.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            MaterialAlertDialogBuilder(activity())
                .setTitle("No Magnet Sensor!")
                .setMessage("Sorry but it looks like your device doesn't have a Magnetometer sensor. You cannot use this app.")
                .setIcon(R.drawable.ic_sensor)
                .setCancelable(false)
                .setNegativeButton("Exit") { _, _ -> finishAffinity() }
                .show()
        }

        // A key missing from this bundle reads as 0. A launch that leaves out IsTypeFrom therefore
        // logs the Magntc names, and with no toolbar string, position 4 is titled gmc and every
        // other position calibration.
        intent?.extras?.getBundle("fromLandingScreen")?.let { bundle ->
            typePosition = bundle.getInt("isTypePosition")
            binding.toolbar.title = bundle.getString("toolbar")
                ?: if (typePosition == 4) activity().getString(R.string.gmc) else activity().getString(R.string.calibration)
            calibrationType = bundle.getInt("IsType")
            fromLandingType = bundle.getInt("IsTypeFrom")
            if (fromLandingType == 1) {
                AnalyticsLogger.logEvent(
                    when (calibrationType) {
                        0 -> "Gold_Cali_Launch"
                        1 -> "Metal_Cali_Launch"
                        else -> "Emf_Cali_Launch"
                    }
                )
            } else {
                AnalyticsLogger.logEvent(
                    when (calibrationType) {
                        0 -> "Gold_Magntc_Launch"
                        1 -> "Metal_Magntc_Launch"
                        else -> "Emf_Magntc_Launch"
                    }
                )
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Only the four SensorManager status values change the title; any other accuracy value leaves
     * the previous text in place.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // display a string when magnetic sensor accuracy changes
        when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> {
                binding.title.text = activity().getString(R.string.high_accuracy)
                Log.d("SensorAccuracy", "Sensor accuracy is high")
            }

            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> {
                binding.title.text = activity().getString(R.string.medium_accuracy)
                Log.d("SensorAccuracy", "Sensor accuracy is medium")
            }

            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> {
                binding.title.text = activity().getString(R.string.low_accuracy)
                Log.d("SensorAccuracy", "Sensor accuracy is low")
            }

            SensorManager.SENSOR_STATUS_UNRELIABLE -> {
                binding.title.text = activity().getString(R.string.unreliable)
                Log.d("SensorAccuracy", "Sensor accuracy is unreliable")
            }
        }
    }

    override fun onDestroy() {
        vibrator.cancel()
        stopMediaPlayer()
        // stopMediaPlayer may create a new player, so release runs after it so that the instance
        // it leaves behind is freed too.
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
        vibrator.cancel()
        sensorManager.unregisterListener(this)
        // the listener is gone, so the next onResume has to register it again
        isListening = false
    }

    override fun onResume() {
        super.onResume()
        // onPause resets isListening to false, so every resume takes the else branch and registers
        // again; the first branch runs only if onResume repeats with no onPause in between.
        if (isListening) {
            sensorManager.unregisterListener(this)
            isListening = false
        } else {
            magnetometer?.also { sensor ->
                sensorManager.registerListener(
                    this, sensor, SensorManager.SENSOR_DELAY_GAME
                )
            }
            isListening = true
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Android reports the field in microtesla on three axes, and the strength is the vector
        // length. For example, (50, 50, 20) gives sqrt(5400), about 73.5, which is shown as 73.
        if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // getting strength of magnetic sensor
            val mag = sqrt(
                event.values[0].toDouble().pow(2.0) +
                        event.values[1].toDouble().pow(2.0) +
                        event.values[2].toDouble().pow(2.0)
            )
            // A zero reading leaves the last number and progress bar unchanged.
            if (mag > 0) {
                binding.subtitle.text = mag.toInt().toString()
                binding.progress.progress = mag.toInt()
            }

            if (appPreferences().isVibrationEnabled()) {
                // In the example above, 73.5 passes the limit of 70, so each event starts a 100 ms
                // pulse; a reading of 50 cancels any vibration instead.
                if (mag > 70) {
                    if (vibrator.hasVibrator()) {
                        // Devices below API 26 have no VibrationEffect, so they use the older call
                        // that takes only a duration.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    100L, VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        } else vibrator.vibrate(100L)
                    }
                } else {
                    vibrator.cancel()
                }
            }

            if (appPreferences().isSoundEnabled()) {
                if (mag > 70) {
                    // Looping keeps the beep going between sensor events. start is skipped while
                    // the beep is already playing, so the sound does not restart on every reading.
                    mediaPlayer.isLooping = true
                    if (!mediaPlayer.isPlaying) {
                        mediaPlayer.start()
                    }
                } else {
                    stopMediaPlayer()
                }
            }
        }
    }

    private fun stopMediaPlayer() {
        // A stopped MediaPlayer cannot start again until it is prepared, so the stopped one is
        // released and a newly created player takes its place for the next start.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.apply {
                stop()
                release()
                mediaPlayer = MediaPlayer.create(
                    activity(), R.raw.beep_1
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The listener is dropped here too; onPause has normally done this already.
        sensorManager.unregisterListener(this)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/*
 * Reads the magnetometer to show the rounded raw axis values, the total field strength and a
 * status line whose wording depends on a mode value (0, 1 or 2) taken from the launch bundle.
 * Above 70 it also vibrates and loops an alarm sound. onCreate sets up the sensor manager,
 * vibrator and media player. When enabled, it preloads a native ad and starts
 * initTelvaRioCoroutine in the lifecycle scope. onResume registers for magnetic-field events, and
 * onPause, onStop and onDestroy unregister. Pressing back goes through interstitialAdManager, and
 * the activity finishes only in its completion callback.
 */
package com.renviria.metalscanner.ui.telvaRio

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import app.ui.AdManager
import analytics.AnalyticsLogger
import base.BaseActivity
import com.renviria.metalscanner.R
import app.databinding.DetailsBinding
import handlers.AccuracyDialogListener
import ads.nativead.NativeAdManager
import dialog.DialogBuilder
import kotlin.math.sqrt
import androidx.lifecycle.lifecycleScope
import app.telvario.initTelvaRioCoroutine
import kotlinx.coroutines.launch
import util.VibrationHelper

class TelvaRioActivity : BaseActivity(), SensorEventListener {
    private val binding by lazy {
        DetailsBinding.inflate(layoutInflater)
    }
    lateinit var mediaPlayer: MediaPlayer
    lateinit var vibrator: Vibrator
    var listening: Boolean = false
    /**
     * This starts at defaultType (0) and is replaced in onCreate from the launch bundle.
     * Bundle.getInt returns 0 for a missing key, so a bundle without "IsType" also gives mode 0.
     */
    var type: Int = defaultType
    var typePosition: Int = 0

    lateinit var sensorManager: SensorManager
    var magneticSensor: Sensor? = null
    var sensorValues: FloatArray = FloatArray(3)


    override fun handleBackPressed() {
        // finish runs inside the callback, so the activity stays open until the interstitial
        // manager invokes it.
        interstitialAdManager().showInterstitial(
            currentActivity(), AdManager.telvaRioBackAdEnabled,
            {
                finish()
            },
            AdManager.telvaRioBackAdUnit, "TelvaRio"
        )


    }

    companion object {
        const val defaultType = 0
    }

    /**
     * This only acts while playing: it stops and releases the player, then creates a prepared one
     * that can be started again. An idle player is kept.
     */
    private fun resetMediaPlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop()
            mediaPlayer.release()
            mediaPlayer = MediaPlayer.create(currentActivity(), R.raw.metal_alarm)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        val status = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> getString(R.string.low)
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> getString(R.string.high)
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> getString(R.string.medium)
            else -> getString(R.string.unknown)
        }

        // The sensor!! throws on a null sensor. Only an unreliable magnetic-field reading shows
        // the dialog, and it passes 1 to AccuracyDialogListener where MetalDetectorActivity passes
        // 0.
        when (sensor!!.type) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                    val view: View = View.inflate(currentActivity(), R.layout.dialog_view, null)
                    val builder = DialogBuilder(currentActivity())
                    val params = builder.params
                    params.e = getString(R.string.help_for_calibrating_your_compass)
                    params.c = R.drawable.errorimg
                    params.g = getString(R.string.your_compass_is_currently, status)
                    params.p = view
                    params.l = false
                    builder.setPositiveButton(
                        getString(R.string.ok),
                        AccuracyDialogListener(sensor, accuracy, 1)
                    )
                    builder.show()

                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        if (AdManager.telvaRioNativePreloadEnabled) {
            NativeAdManager.preloadAd(
                currentActivity(),
                getString(R.string.native_digital_view),
                appPreferences(), adsHelper()
            )
        }
        sensorManager = currentActivity().getSystemService(SENSOR_SERVICE) as SensorManager
        // This is null without a magnetometer, and onResume then registers nothing.
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        vibrator = currentActivity().getSystemService(VIBRATOR_SERVICE) as Vibrator
        loadAd(
            AdManager.telvaRioAdEnabled,
            binding.adLayout,
            true,
            getString(R.string.banner_home_foorter),
            false,
            "TelvaRio",
        )

        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            // Values are read only when the extras hold a "fromLandingScreen" bundle. Otherwise
            // type keeps 0 and no launch event is logged.
            val fromLandingScreen: Bundle? =
                launchIntent.getExtras()?.getBundle("fromLandingScreen")
            if (fromLandingScreen != null) {
                this.typePosition = fromLandingScreen.getInt("isTypePosition")
                type = fromLandingScreen.getInt("IsType")
                // Only 0 and 1 get their own event names; every other value logs the third one.
                AnalyticsLogger.logEvent(if (type == 0) "Gold_Digital_Launch" else if (type == 1)"Metal_Digital_Launch" else "Emf_Digital_Launch")
            }
        }


        mediaPlayer = MediaPlayer.create(currentActivity(), R.raw.metal_alarm)
        // The not-available notice does not stop the rest of onCreate from running.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            showSensorNotAvailable()
        }
        binding.topBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()

        }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { initTelvaRioCoroutine() }
    }

    /**
     * Vibration is cancelled first. resetMediaPlayer replaces a playing player, then release frees
     * whatever player remains, and the listener is unregistered last.
     */
    override fun onDestroy() {
        super.onDestroy()
        vibrator.cancel()
        resetMediaPlayer()
        mediaPlayer.release()
        sensorManager.unregisterListener(this)

    }

    override fun onPause() {
        super.onPause()
        resetMediaPlayer()
        vibrator.cancel()

        sensorManager.unregisterListener(this)
        listening = false
    }

    override fun onResume() {
        super.onResume()

        // onPause resets listening to false, so each resume takes the register branch.
        if (listening) {
            sensorManager.unregisterListener(this)
            listening = false
        } else {
            magneticSensor?.also { magnetic ->
                sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME)
            }
            listening = true
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        synchronized(currentActivity()) {
            this.sensorValues = event?.values!!.clone()
            // Math.round on a Float returns an Int, so -12.6 shows "-13" and 12.5 shows "13".
            binding.tvXAxis.setText(Math.round(sensorValues[0]).toString())
            binding.tvYAxis.setText(Math.round(sensorValues[1]).toString())
            binding.tvZAxis.setText(Math.round(sensorValues[2]).toString())

        }

        if (event != null) {
            if (event.sensor != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {

                // Field strength as the magnitude of the three axis readings
                val xSquared = Math.pow(event.values[0].toDouble(), 2.0)
                val ySquared = Math.pow(event.values[1].toDouble(), 2.0)
                val zSquared = Math.pow(event.values[2].toDouble(), 2.0)
                // Example: axes (30, 40, 0) give 50, and tvMagneticValue shows "50". toInt
                // truncates, so 84.85 shows "84".
                val fieldStrength: Double = sqrt(xSquared + ySquared + zSquared)
                if (fieldStrength > 0.0) {
                    binding.tvMagneticValue.setText(fieldStrength.toInt().toString())
                }
                // The status text is chosen in up to three steps, and later steps overwrite
                // earlier ones. For example, 60 gives "near", 80 gives "near" then "detected", 120
                // gives "no" then "detected", and 150 gives "no" then "detected". At exactly 140,
                // neither later range matches, so "no" stays. At exactly 50, "no" shows. A type
                // outside 0 to 2 leaves tvStatus unchanged.
                if (fieldStrength > 50.0 && fieldStrength < 100.0) {
                    when (type) {
                        0 -> binding.tvStatus.setText(getString(R.string.near_gold))
                        1 -> binding.tvStatus.setText(getString(R.string.near_metal))
                        2 -> binding.tvStatus.setText(getString(R.string.near_emf))
                    }
                } else {
                    when (type) {
                        0 -> binding.tvStatus.setText(getString(R.string.no_gold))
                        1 -> binding.tvStatus.setText(getString(R.string.no_metal))
                        2 -> binding.tvStatus.setText(getString(R.string.no_emf))
                    }
                }
                // Both bounds are strict, so 70 itself stays at "near" and 140 falls through to
                // the else text above.
                if (fieldStrength > 70.0 && fieldStrength < 140.0) {
                    when (type) {
                        0 -> binding.tvStatus.setText(getString(R.string.gold_detectedf))
                        1 -> binding.tvStatus.setText(getString(R.string.metal_detected))
                        2 -> binding.tvStatus.setText(getString(R.string.emf_detected))
                    }
                }
                if (appPreferences().isVibrationEnabled()) {


                    // Each event above 70 starts a new vibration, and any event at or below 70
                    // cancels it. The preference check skips both.
                    if (fieldStrength > 70.0) {
                        if (vibrator.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                VibrationHelper.vibrateOnce()
                            } else {

                                vibrator.vibrate(100)
                            }
                        }
                    } else {
                        vibrator.cancel()
                    }
                }

                // Looping keeps the alarm going across events until the value drops to 70 or
                // below.
                if (appPreferences().isSoundEnabled()) {
                if (fieldStrength > 70.0) {
                    mediaPlayer.setLooping(true)
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start()
                    }
                } else {
                    resetMediaPlayer()
                }
                }
                // Together with the 70 to 140 range this covers everything above 70 except exactly
                // 140.
                if (fieldStrength > 140.0) {
                    when (type) {
                        0 -> binding.tvStatus.setText(getString(R.string.gold_detectedf))
                        1 -> binding.tvStatus.setText(getString(R.string.metal_detected))
                        2 -> binding.tvStatus.setText(getString(R.string.emf_detected))
                    }

                }


            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This repeats the unregistering that onPause already did, and onResume registers again.
        sensorManager.unregisterListener(this)
    }
}

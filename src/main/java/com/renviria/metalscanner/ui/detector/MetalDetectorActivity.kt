/*
 * Turns magnetometer events into an on-screen field strength, and above 70 into vibration and a
 * looping alarm sound, while also feeding a bounded queue that other code can read. onCreate
 * builds the sensor manager, vibrator, graph series and media player, then starts
 * SensorReadingTask on a one-thread executor, passing it this activity and a main-looper handler.
 * onResume registers this activity for magnetic-field events, and onPause and onStop unregister
 * it. onPause also silences the alarm and vibration. onAccuracyChanged shows a calibration dialog
 * when the magnetometer reports unreliable accuracy, and onDestroy frees the player and interrupts
 * the background task.
 */
package com.renviria.metalscanner.ui.detector

import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.view.View
import app.ui.AdManager
import analytics.AnalyticsLogger
import com.jjoe64.graphview.series.DataPointInterface
import com.jjoe64.graphview.series.LineGraphSeries
import com.renviria.metalscanner.R
import databinding.ActivityMetalDetectorBinding
import handlers.AccuracyDialogListener
import app.handlers.MessageHandler
import handlers.MetalBaseActivity
import dialog.DialogBuilder
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.sqrt
import kotlin.properties.Delegates
import tasks.SensorReadingTask
import util.VibrationHelper

class MetalDetectorActivity : MetalBaseActivity(),
    SensorEventListener {
    val binding by lazy {
        ActivityMetalDetectorBinding.inflate(layoutInflater)
    }
    /**
     * Capacity is 10, and the offer in onSensorChanged returns false instead of blocking when the
     * queue is full, so new readings are dropped until space frees up.
     */
    val readings = LinkedBlockingQueue<Double>(10)
    /**
     * Delegates.notNull throws if this is read before onCreate sets it to 0.0.
     */
    var currentX: Double by Delegates.notNull()
    private var sensorValues: FloatArray = FloatArray(3)
    /**
     * A handler on the main looper processes its messages on the UI thread, even when they are
     * sent from the executor thread.
     */
    private val handler: MessageHandler =
        MessageHandler(this, Looper.getMainLooper(), 0)
    lateinit var series: LineGraphSeries<DataPointInterface>
    private lateinit var executor: ThreadPoolExecutor
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator
    private var listening: Boolean = false
    lateinit var sensorManager: SensorManager
    var magneticSensor: Sensor? = null

    override fun handleBackPressed() {
        AnalyticsLogger.logEvent("Metal_Back_btn_click")
        finish()
    }

    /**
     * This only acts while the sound is playing; it then stops it, releases it and creates a new
     * player, because create returns a prepared player that can start again. An idle player is
     * left untouched.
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

        // The sensor!! throws on a null sensor. Only a magnetic-field sensor reporting
        // SENSOR_STATUS_UNRELIABLE opens the dialog, and it uses the status text from above; every
        // other sensor or accuracy does nothing.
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
                        AccuracyDialogListener(sensor, accuracy, 0)
                    )
                    builder.show()

                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsLogger.logEvent("MetalDetector_Launch")
        sensorManager = currentActivity().getSystemService(SENSOR_SERVICE) as SensorManager
        // This is null on devices without a magnetometer, and onResume then registers no listener.
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        vibrator = currentActivity().getSystemService(VIBRATOR_SERVICE) as Vibrator
        series = LineGraphSeries()
        series.color = Color.GREEN
        loadAd(
            AdManager.metalDetectorAdEnabled,
            binding.adLayout,
            false,
            getString(R.string.banner_home_foorter),
            true,
            "MetalDetector",
        )
        binding.graphView.addSeries(series)
        binding.graphView.viewport.isScalable = true
        currentX = 0.0
        // A fixed pool of one thread runs SensorReadingTask by itself, and shutdownNow in
        // onDestroy interrupts it.
        executor = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
        executor.execute(SensorReadingTask(this, handler))
        mediaPlayer = MediaPlayer.create(currentActivity(), R.raw.metal_alarm)
        // The not-available notice does not return early; the rest of onCreate still runs.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            showSensorNotAvailable()
        }
        binding.topBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The order matters: resetMediaPlayer swaps a playing player for a fresh one, release then
     * frees whichever player remains, and shutdownNow interrupts the reading task last.
     */
    override fun onDestroy() {
        super.onDestroy()
        vibrator.cancel()
        resetMediaPlayer()
        mediaPlayer.release()
        executor.shutdownNow()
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
        // The lock is whatever object currentActivity() returns, so this block excludes only other
        // code that synchronizes on that same object.
        synchronized(currentActivity()) {
            sensorValues = event?.values!!.clone()

            val x = sensorValues[0].toDouble()
            val y = sensorValues[1].toDouble()
            val z = sensorValues[2].toDouble()
            // Example: axes (30, 40, 0) sum to 2500, 2500 / 96.17039 ≈ 26.0, and the square root
            // gives ≈ 5.10 offered to the queue.
            val magneticField = sqrt((x * x + y * y + z * z) / 96.17039f)
            readings.offer(magneticField)
        }
        if (event != null) {
            if (event.sensor != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Field strength as the magnitude of the three axis readings
                val xSquared = Math.pow(event.values[0].toDouble(), 2.0)
                val ySquared = Math.pow(event.values[1].toDouble(), 2.0)
                val zSquared = Math.pow(event.values[2].toDouble(), 2.0)
                // Example: (30, 40, 0) gives 50 and shows "50". (60, 60, 0) gives ≈ 84.85, shows
                // "84" because toInt truncates, and passes the 70 threshold below.
                val fieldStrength: Double = sqrt(xSquared + ySquared + zSquared)
                if (fieldStrength > 0.0) {
                    binding.tvFluxMeter.text = fieldStrength.toInt().toString()
                }

                // Each event above 70 triggers a new vibration, and any event at or below 70
                // cancels it. Nothing happens when the preference is off.
                if (appPreferences().isVibrationEnabled()) {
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

                if (appPreferences().isSoundEnabled()) {
                    if (fieldStrength > 70.0) {
                        // Looping keeps the alarm running between events. The isPlaying check
                        // stops each new event above 70 from restarting it.
                        mediaPlayer.setLooping(true)
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start()
                        }
                    } else {
                        resetMediaPlayer()
                    }

                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This unregisters again after onPause already did so, and onResume registers anew.
        sensorManager.unregisterListener(this)
    }
}

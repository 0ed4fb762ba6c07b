/*
 * Runs a live magnetometer screen. Each sensor event's vector length is scaled and offered to a
 * bounded queue, then run through fixed field-strength bands that set a detection message for the
 * chosen mode and drive vibration and a looping alarm. `onCreate` starts a single-thread executor
 * running a `SensorReadingTask`, which is given this activity and a main-looper handler.
 * `onResume` and `onPause` register and unregister the listener. `onAccuracyChanged` shows a
 * calibration dialog when the magnetometer reports unreliable accuracy.
 */
package com.renviria.metalscanner.ui.graph

import actions.OnBoardingClickAction
import app.ui.AdManager
import analytics.AnalyticsLogger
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
import base.BaseActivity
import callbacks.AdCallback
import tasks.SensorReadingTask
import com.jjoe64.graphview.Viewport
import com.jjoe64.graphview.series.DataPointInterface
import com.jjoe64.graphview.series.LineGraphSeries
import com.renviria.metalscanner.R
import dialog.DialogBuilder
import app.databinding.GraphActivityBinding
import app.handlers.MessageHandler
import handlers.SensorDialogAction
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.pow
import kotlin.properties.Delegates
import ads.nativead.NativeAdManager
import vibration.VibrationHelper

class GraphActivity : BaseActivity(), SensorEventListener {

    /**
     * Mode from the launch bundle; 0, 1 and 2 each pick their own detection strings, and any other
     * value leaves the detection text unchanged.
     */
    @JvmField var selectedType: Int = 0
    private var typePosition: Int = 0
    private lateinit var sensorManager: SensorManager
    private var magneticSensor: Sensor? = null
    private lateinit var vibrator: Vibrator
    private lateinit var mediaPlayer: MediaPlayer
    lateinit var liveSeries: LineGraphSeries<DataPointInterface>
    var currentX: Double by Delegates.notNull()

    val binding: GraphActivityBinding by lazy {  GraphActivityBinding.inflate(layoutInflater) }
    private var lastValues = FloatArray(3)

    private lateinit var liveChartExecutor: ThreadPoolExecutor
    /**
     * Capacity 10; `offer` in `onSensorChanged` drops a value instead of blocking when the queue
     * is full.
     */
    val magnitudeQueue: LinkedBlockingQueue<Double> = LinkedBlockingQueue(10)

    /**
     * Bound to the main looper, so whatever the background task posts is handled on the UI thread.
     */
    private val uiHandler: MessageHandler = MessageHandler(this, Looper.getMainLooper(), 1)

    /**
     * Tracks registration so `onResume` knows whether the listener is currently attached.
     */
    private var listening = false

    companion object {
        /** The delegated properties, as Java callers (GraphActivityAction) read them. */
        @JvmField
        val delegatedProperties = arrayOf(reflect.SeriesData(GraphActivity::currentX))
    }

    override fun initAd() {
        adHelper.initBannerAd(
            activity,
            AdManager.graphAdPrimary,
            AdCallback(3, this@GraphActivity),
            AdManager.graphAdSecondary,
            "Graph"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (AdManager.showGraphNative) {
            NativeAdManager.preloadAd(
                activity,
                getString(R.string.full_native_id),
                appPreferences,
                adSettings
            )
        }

        sensorManager =
            activity.getSystemService(SENSOR_SERVICE) as SensorManager
        // This is null on devices without a magnetometer.
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        vibrator = activity.getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Both keys come from the nested "fromLandingScreen" bundle; without it `selectedType`
        // stays 0 and no launch event is logged.
        intent?.extras?.getBundle("fromLandingScreen")?.let { bundle : Bundle ->
            this@GraphActivity.typePosition = bundle.getInt("isTypePosition")
            this@GraphActivity.selectedType = bundle.getInt("IsType")
            AnalyticsLogger.logEvent(  if ((selectedType == 0)) {
                    "Gold_Graph_Launch"
                } else if ((selectedType == 1)) {
                    "Metal_Graph_Launch"
                } else {
                    "Emf_Graph_Launch"
                },)

        }

        loadAdaptiveBanner(
            AdManager.showGraphBanner,
            binding.adLayout,
            false,
            getString(R.string.full_banner_id),
            false,
            "GraphActivity"
        )
        liveSeries = LineGraphSeries()
        liveSeries.color = Color.GREEN
        // Pins the x-axis window to 0..10 so the view does not rescale it while points arrive.
        binding.graphView.viewport.apply {
            isXAxisBoundsManual = true
            xAxisBoundsStatus = Viewport.AxisBoundsStatus.FIX
            setMinX(0.0)
            setMaxX(10.0)
            isScalable = true
        }

        currentX = 0.0

        // One thread, so only the single reading task runs here; `shutdownNow` in `onDestroy`
        // interrupts it.
        liveChartExecutor = Executors.newFixedThreadPool(1) as ThreadPoolExecutor

        liveChartExecutor.execute(
            SensorReadingTask(this, uiHandler)
        )
        mediaPlayer = MediaPlayer.create(activity, R.raw.multimedia);

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            onSensorUnavailable()
        }
        binding.toolbar.setNavigationOnClickListener(
                OnBoardingClickAction(6, this@GraphActivity)
            )
    }

    /**
     * `stopAlarm` may recreate the player, so the release afterwards frees whichever instance is
     * current.
     */
    override fun onDestroy() {
        vibrator.cancel()
        stopAlarm()
        mediaPlayer.release()
        liveChartExecutor.shutdownNow()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        stopAlarm()
        vibrator.cancel();
        sensorManager.unregisterListener(this)
        listening = false
    }

    /**
     * After `onPause` the flag is false, so a normal resume takes the else branch; the flag
     * becomes true even when there is no sensor to register.
     */
    override fun onResume() {
        super.onResume()
        listening = if (listening) {
            sensorManager.unregisterListener(this)
            false
        } else {
            magneticSensor?.let { sensor ->
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
            true
        }
    }

    /**
     * A stopped `MediaPlayer` cannot be started again without preparing it, so it is released and
     * replaced with a freshly created one that `start()` can use later.
     */
    fun stopAlarm() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(activity, R.raw.multimedia);
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        val defaultMessage = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH     -> getString(R.string.accuracy_high)
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM   -> getString(R.string.accuracy_medium)
            SensorManager.SENSOR_STATUS_ACCURACY_LOW      -> getString(R.string.accuracy_low)
            else -> getString(R.string.accuracy_unknown) // default if value is invalid
        }

        // A null sensor throws `NullPointerException` here via `!!`.
        sensor!!.type
        // The dialog appears only for the magnetometer at unreliable accuracy. Each such callback
        // builds and shows a new dialog.
        if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD &&
            accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {

            val dialogView = View.inflate(activity, R.layout.calibration_layout, null)

            val builder = DialogBuilder(activity)
            with(builder) {
                // the builder's dialog parameters are filled in directly
                params.e = getString(R.string.calibration_dialog_title)
                params.c = R.drawable.ic_warning_black
                params.g = getString(R.string.angle_calibrate)
                params.p = dialogView
                params.l = false
                setPositiveButton(getString(R.string.ok), SensorDialogAction(sensor, accuracy, 2))
                show()
            }

        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Locks on `activity` while replacing `lastValues`. A null event or null values throws at
        // `!!`.
        synchronized(activity) {
            // Cloned so the stored array stays independent of the array held by the event.
            lastValues = event?.values?.clone()!!
            with(binding) {
                // vector length sqrt((X² + Y² + Z²) / g²)
                val magnitude = Math.sqrt(
                    (lastValues[0].toDouble() * lastValues[0]
                            + lastValues[1].toDouble() * lastValues[1]
                            + lastValues[2].toDouble() * lastValues[2])
                            / 96.17039f
                )

                // push magnitude to the chart queue
                magnitudeQueue.offer(magnitude)
            }
        }

        // Raw field strength, the plain vector length in the sensor's units, is used for every
        // threshold below, not the scaled magnitude.
        event?.sensor?.takeIf { it.type == Sensor.TYPE_MAGNETIC_FIELD }?.let { sensor ->
            val field = Math.sqrt(
                event.values[0].toDouble().pow(2) +
                        event.values[1].toDouble().pow(2) + event.values[2].toDouble().pow(2))

            // The bands overlap, and later `setText` calls win. At 80 this sets "detecting", then
            // the 70–140 check replaces it with "detected". At 150 it sets "no detection" and
            // nothing overrides it. At 500 it sets "no detection", and the >400 check then sets
            // "detected".
            if (field > 50.0 && field < 100.0){
                if (selectedType != 0) {
                    if (selectedType != 1) {
                        if (selectedType == 2) {
                            binding.detectionTextView.setText(getString(R.string.detecting))
                        }
                    } else {
                        binding.detectionTextView.setText(getString(R.string.detecting1))
                    }
                } else {
                    binding.detectionTextView.setText(getString(R.string.detecting2))
                }
            } else {

                if (selectedType != 0) {
                    if (selectedType != 1) {
                        if (selectedType == 2) {
                            binding.detectionTextView.setText(getString(R.string.no_detection))
                        }
                    } else {
                        binding.detectionTextView.setText(getString(R.string.no_detection2))
                    }
                } else {
                    binding.detectionTextView.setText(getString(R.string.no_detection1))
                }
            }
            if (field > 70.0 && field < 140.0) {
                if (selectedType != 0) {
                    if (selectedType != 1) {
                        if (selectedType == 2) {
                            binding.detectionTextView.setText(getString(R.string.detected))
                        }
                    } else {
                        binding.detectionTextView.setText(getString(R.string.detected1))
                    }
                } else {
                    binding.detectionTextView.setText(getString(R.string.detected2))
                }
            }
            // Vibration follows the same >70 threshold on every event, so it is re-triggered while
            // the field stays high and cancelled once it drops.
            if (appPreferences.vibrateEnabled()) {
                if (field > 70) {
                    if (vibrator.hasVibrator()) {

                        // On API 26+ the helper is used; older devices call the deprecated
                        // `vibrate(long)` for 100 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VibrationHelper.vibrateOnce()
                        } else {
                            vibrator.vibrate(100);

                        }
                    }
                } else {
                    vibrator.cancel();
                }
            }
            if (appPreferences.alarmEnabled()) {
                if (field > 70) {
                    // Looping is set before starting so the alarm keeps sounding until a reading
                    // at or below 70 calls `stopAlarm`.
                    mediaPlayer.isLooping = true
                    if (!mediaPlayer.isPlaying) {
                        mediaPlayer.start();
                    }
                } else {
                    stopAlarm();
                }
            }

            if (field > 400){
                if (selectedType != 0) {
                    if (selectedType != 1) {
                        if (selectedType == 2) {
                            binding.detectionTextView.setText(getString(R.string.detected))
                        }
                    } else {
                        binding.detectionTextView.setText(getString(R.string.detected1))
                    }
                } else {
                    binding.detectionTextView.setText(getString(R.string.detected2))
                }
            }

        }

    }

    /**
     * Unregisters again even though `onPause` already did.
     */
    override fun onStop() {
        super.onStop()
        sensorManager.unregisterListener(this)
    }
}

/*
 * Starts each detector screen the way the landing screen does, with a fromLandingScreen bundle
 * holding the tool type and position, and feeds it magnetometer readings through the shadow
 * SensorManager. Every MediaPlayer the screens create is collected through Robolectric's create
 * listener. Alarm sound is judged by any collected player playing, and vibration by the shadow
 * Vibrator. Readings carry z = 0, so the strength shown is √(x² + y²): 30, 40 gives 50 and 60, 80
 * gives 100, below and above the level at which the tests expect alarms. Further tests cover
 * dialogs, muting settings, re-registration after a pause, and release of players and reading
 * threads on close.
 */
package com.renviria.metalscanner.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.graph.GraphActivity
import com.renviria.metalscanner.ui.meterView.MeterViewActivity
import com.renviria.metalscanner.ui.sensorView.SensorViewActivity
import com.renviria.metalscanner.ui.telvaRio.TelvaRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The detector screens, each started as Landing starts it and fed magnetometer readings. */
@RunWith(RobolectricTestRunner::class)
class DetectorScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(SensorManager::class.java)!!
    private val magnetometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
    /**
     * The create listener set up in setUp adds each new player here, across every screen a test
     * opens.
     */
    private val players = ArrayList<MediaPlayer>()

    @Before
    fun setUp() {
        // Gives every player a fake 300 ms media with no preparation delay, so alarm sounds can be
        // prepared and started without real audio data.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    private fun <T : Activity> open(cls: Class<T>, type: Int, withSensor: Boolean = true): ActivityController<T> {
        // Only the no-sensor dialog test skips adding the magnetometer; the sensor must exist
        // before setup so that the screen can register for it while starting.
        if (withSensor) shadowOf(sensorManager).addSensor(magnetometer)
        val landing = Bundle().apply { putInt("IsType", type); putInt("isTypePosition", 0) }
        return Robolectric.buildActivity(cls, Intent(context, cls).putExtra("fromLandingScreen", landing)).setup()
    }

    private fun <T : Activity> start(cls: Class<T>, type: Int, withSensor: Boolean = true): T = open(cls, type, withSensor).get()

    private fun feed(x: Float, y: Float) {
        // The looper is idled after each event, so UI updates the screen posts in response are
        // done before the test reads its views.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(x, y, 0f)).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun alarmPlaying() = players.any { it.isPlaying }
    private fun vibrating() = shadowOf(context.getSystemService(android.os.Vibrator::class.java)).isVibrating

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun metalDetectorShowsStrengthAndAlarmsAbove70() {
        val screen = start(MetalDetectorActivity::class.java, 1)
        feed(30f, 40f)
        assertEquals("50", screen.text(R.id.txtGaus))
        // At 50 neither the alarm nor vibration runs; at 100 both start, and a later reading back
        // at 50 stops both.
        assertFalse(alarmPlaying() || vibrating())
        feed(60f, 80f)
        assertEquals("100", screen.text(R.id.txtGaus))
        assertTrue(alarmPlaying() && vibrating())
        feed(30f, 40f)
        assertFalse(alarmPlaying() || vibrating())
    }

    @Test
    fun sensorViewShowsAxesStatusAndOpensGraph() {
        val screen = start(SensorViewActivity::class.java, 1)
        feed(30f, 40f)
        // Each axis shows as a whole number, with z at 0 and the magnitude at 50.
        assertEquals(listOf("30", "40", "0", "50"), listOf(R.id.xValueText, R.id.yValueText, R.id.zValueText, R.id.magnitudeText).map { screen.text(it) })
        assertEquals(screen.getString(R.string.metal_far), screen.text(R.id.statusText))
        feed(60f, 80f)
        assertEquals(screen.getString(R.string.metal_detected), screen.text(R.id.statusText))
        assertTrue(alarmPlaying() && vibrating())
        // The graph screen receives the same tool type, and this screen finishes, so the graph
        // replaces it.
        screen.requireViewById<android.view.View>(R.id.btnGraph).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(GraphActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getBundleExtra("fromLandingScreen")!!.getInt("IsType"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun graphGetsAPointPerReadingAndOpensCalibration() {
        val screen = start(GraphActivity::class.java, 0)
        feed(60f, 80f)
        feed(30f, 40f)
        val deadline = System.currentTimeMillis() + 5000
        // Points may reach the series after the events are handled, so the test sleeps and idles
        // until a point at x ≥ 1 exists or five seconds pass. The two readings should then give
        // exactly two points for x from 0 to 10.
        while (screen.liveSeries.highestValueX < 1.0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, screen.liveSeries.getValues(0.0, 10.0).asSequence().count())
        assertEquals(screen.getString(R.string.no_detection1), screen.text(R.id.countDown))
        // The toolbar's first child opens the calibration screen.
        screen.binding.toolbar.getChildAt(0).performClick()
        assertEquals(CalibrationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun digitalViewShowsStrengthAndStatusPerMode() {
        // With type 2 the status text switches from no_emf to emf_detected as the strength goes
        // from 50 to 100.
        val screen = start(TelvaRioActivity::class.java, 2)
        feed(30f, 40f)
        assertEquals("50", screen.text(R.id.subtitle))
        assertEquals(screen.getString(R.string.no_emf), screen.text(R.id.title))
        feed(60f, 80f)
        assertEquals("100", screen.text(R.id.subtitle))
        assertEquals(screen.getString(R.string.emf_detected), screen.text(R.id.title))
        assertTrue(alarmPlaying())
    }

    @Test
    fun digitalViewShowsToolInfoWhoseCancelLeaves() {
        val screen = start(TelvaRioActivity::class.java, 0)
        // With type 0 the tool-info dialog appears after a short delay, so 100 ms of clock are run
        // first; its deny button then closes both the dialog and the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.tool_info_detector), dialog.findViewById<TextView>(R.id.toolInfoText)!!.text.toString())
        dialog.findViewById<android.view.View>(R.id.toolInfoDeny)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun meterViewShowsGaugeStrengthAndStatus() {
        val screen = start(MeterViewActivity::class.java, 0)
        feed(30f, 40f)
        assertEquals("50 μT", screen.text(R.id.fieldStrengthText))
        assertEquals(screen.getString(R.string.meter_no_gold), screen.text(R.id.statusText))
        feed(60f, 80f)
        assertEquals("100 μT", screen.text(R.id.fieldStrengthText))
        assertEquals(screen.getString(R.string.gold_presence_detected), screen.text(R.id.statusText))
        assertTrue(alarmPlaying())
        // The gauge needle is animated toward the value, so two seconds of clock are run before
        // its current speed is expected at 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(100f, screen.binding.speedometer.currentSpeed, 0.01f)
    }

    @Test
    fun calibrationShowsStrengthProgressAndBeeps() {
        val screen = start(CalibrationActivity::class.java, 0)
        feed(60f, 80f)
        assertEquals("100", screen.text(R.id.subtitle))
        assertEquals(100, screen.requireViewById<android.widget.ProgressBar>(R.id.progress).progress)
        assertTrue(alarmPlaying())
        feed(30f, 40f)
        assertFalse(alarmPlaying())
    }

    @Test
    fun settingsSwitchesOffSilenceAlarmAndVibration() {
        // the keys that Settings' sound (switchOne) and vibration (switchThree) switches write
        util.MyPref(context).getSharedPrefs().edit().putBoolean("isBeepEnable", false).putBoolean("isVibration", false).commit()
        // Both flags set false are expected to silence sound and vibration even for a reading of
        // 100 on the calibration screen.
        start(CalibrationActivity::class.java, 0)
        feed(60f, 80f)
        assertFalse(alarmPlaying() || vibrating())
    }

    @Test
    fun unreliableAccuracyOpensCalibrationHelp() {
        val screen = start(MetalDetectorActivity::class.java, 0)
        // Reporting unreliable accuracy directly to the screen opens the calibration help dialog,
        // which is identified by its title.
        screen.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_UNRELIABLE)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.help_for_calibrating_your_compass), dialog.title())
    }

    @Test
    fun noMagnetometerShowsNoSensorDialogWhoseExitCloses() {
        val screen = start(CalibrationActivity::class.java, 0, withSensor = false)
        val dialog = latestDialog()
        assertEquals("No Magnet Sensor!", dialog.title())
        // On the no-sensor dialog the negative button is the exit; the looper is idled so any
        // posted work completes before the finishing check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun detectorScreensReadAgainAfterLeavingAndComingBack() {
        for (cls in listOf(MetalDetectorActivity::class.java, GraphActivity::class.java, MeterViewActivity::class.java, TelvaRioActivity::class.java)) {
            // After a pause and resume the screen must be registered as a listener again; the
            // class name is the assertion message, so a failure names the screen.
            val screen = open(cls, 0).pause().resume().get()
            assertTrue(cls.simpleName, shadowOf(sensorManager).hasListener(screen as android.hardware.SensorEventListener))
        }
    }

    @Test
    fun detectorScreensReleaseTheirPlayersWhenClosed() {
        val screens = listOf(MetalDetectorActivity::class.java, SensorViewActivity::class.java, GraphActivity::class.java,
            MeterViewActivity::class.java, TelvaRioActivity::class.java, CalibrationActivity::class.java)
        for (cls in screens) {
            val screen = open(cls, 0)
            // the alarm sounds, then the screen is closed while it still sounds
            feed(60f, 80f)
            screen.pause().stop().destroy()
        }
        // The non-empty check stops the state check from passing with no players at all. Every
        // player, including those still sounding at destroy, must end in END, the state after
        // release.
        assertTrue(players.isNotEmpty())
        assertEquals(emptyList<State>(), players.map { shadowOf(it).state }.filter { it != State.END })
    }

    @Test
    fun metalDetectorEndsItsReadingThreadWhenClosed() {
        // Reading threads are counted as live threads with SensorReadingTask on their stack; the
        // count taken before opening is the baseline, so threads already running are not counted.
        fun readers() = Thread.getAllStackTraces().count { (thread, trace) -> thread.isAlive && trace.any { it.className == "tasks.SensorReadingTask" } }
        fun awaitReaders(count: Int) {
            val deadline = System.currentTimeMillis() + 5000
            // Threads start and end asynchronously, so the count is polled every 20 ms for up to
            // five seconds before the assertion.
            while (readers() != count && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(count, readers())
        }
        val before = readers()
        val screen = open(MetalDetectorActivity::class.java, 0)
        awaitReaders(before + 1)
        screen.pause().stop().destroy()
        awaitReaders(before)
    }
}
